package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_bio_loading layout, exposing the guideline and six placeholder label
 * views.
 */
public abstract class ViewWidgetBioLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide;

  @NonNull
  public final View label1;

  @NonNull
  public final View label2;

  @NonNull
  public final View label3;

  @NonNull
  public final View label4;

  @NonNull
  public final View label5;

  @NonNull
  public final View label6;

  /**
   * Written only by the subclass setter; read back in executeBindings.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The seven views come from the bindings array built by the subclass, each cast to its field
   * type.
   */
  protected ViewWidgetBioLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, View label1, View label2, View label3, View label4, View label5,
      View label6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Takes a LoadingViewModel, unlike the bio info binding, which takes a label list item model.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetBioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetBioLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetBioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the parent means the returned root is detached and must be added by the
    // caller.
    return ViewDataBinding.<ViewWidgetBioLoadingBinding>inflateInternal(inflater, R.layout.view_widget_bio_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetBioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the inflater to attach the view.
    return ViewDataBinding.<ViewWidgetBioLoadingBinding>inflateInternal(inflater, R.layout.view_widget_bio_loading, root, attachToRoot, component);
  }

  public static ViewWidgetBioLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetBioLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the view does not come from view_widget_bio_loading.
    return (ViewWidgetBioLoadingBinding)bind(component, view, R.layout.view_widget_bio_loading);
  }
}
