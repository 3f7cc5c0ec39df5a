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

import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the bio list widget, made of a header, a loading view and a list of items.
 */
public abstract class ViewWidgetBioBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Supplies the header, the loading state and the list items; when null, all of them are bound as
   * null.
   */
  @Bindable
  protected ListWidgetViewModel mViewModel;

  protected ViewWidgetBioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations only set a dirty bit and request a rebind, so the new value is applied on the
   * next pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ListWidgetViewModel viewModel);

  @NonNull
  public static ViewWidgetBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to view_widget_bio; binding a view from another layout fails
    // the cast in bind.
    return ViewDataBinding.<ViewWidgetBioBinding>inflateInternal(inflater, R.layout.view_widget_bio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<ViewWidgetBioBinding>inflateInternal(inflater, R.layout.view_widget_bio, null, false, component);
  }

  public static ViewWidgetBioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetBioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetBioBinding)bind(component, view, R.layout.view_widget_bio);
  }
}
