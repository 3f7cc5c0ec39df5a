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

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_leaders_loading layout. It exposes no child views, only the two
 * variables.
 */
public abstract class ViewWidgetLeadersLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The local field count is the number of observable fields the binding watches.
   */
  protected ViewWidgetLeadersLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Implementations must mark the variable dirty and request a rebind. null is accepted.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_widget_leaders_loading, optionally attaching the result to root.
    return ViewDataBinding.<ViewWidgetLeadersLoadingBinding>inflateInternal(inflater, R.layout.view_widget_leaders_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with root null and attachToRoot false.
    return ViewDataBinding.<ViewWidgetLeadersLoadingBinding>inflateInternal(inflater, R.layout.view_widget_leaders_loading, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_widget_leaders_loading layout.
   */
  public static ViewWidgetLeadersLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetLeadersLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetLeadersLoadingBinding)bind(component, view, R.layout.view_widget_leaders_loading);
  }
}
