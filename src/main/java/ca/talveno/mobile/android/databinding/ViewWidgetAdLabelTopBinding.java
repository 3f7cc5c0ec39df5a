package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_widget_ad_label_top; the ad field is the nested binding for its included ad
 * label layout.
 */
public abstract class ViewWidgetAdLabelTopBinding extends ViewDataBinding {
  @NonNull
  public final AdLabelTopBinding ad;

  /**
   * Bindable fields are written only through the abstract setters so the subclass can mark dirty
   * flags.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected AdWidgetViewModel mViewModel;

  protected ViewWidgetAdLabelTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdLabelTopBinding ad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
  }

  /**
   * The concrete subclass decides how this reaches the nested ad binding.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The concrete subclass decides what part of this model reaches the nested ad binding.
   */
  public abstract void setViewModel(@Nullable AdWidgetViewModel viewModel);

  @Nullable
  public AdWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetAdLabelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetAdLabelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation resolves the concrete subclass through the generated mapper for this layout id.
    return ViewDataBinding.<ViewWidgetAdLabelTopBinding>inflateInternal(inflater, R.layout.view_widget_ad_label_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetAdLabelTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetAdLabelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from a container are not applied.
    return ViewDataBinding.<ViewWidgetAdLabelTopBinding>inflateInternal(inflater, R.layout.view_widget_ad_label_top, null, false, component);
  }

  public static ViewWidgetAdLabelTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewWidgetAdLabelTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error if the view did not come from view_widget_ad_label_top.
    return (ViewWidgetAdLabelTopBinding)bind(component, view, R.layout.view_widget_ad_label_top);
  }
}
