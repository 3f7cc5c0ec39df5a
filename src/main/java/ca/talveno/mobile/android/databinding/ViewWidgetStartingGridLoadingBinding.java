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
 * Loading placeholder for the starting grid, driven by a view model and a lifecycle owner wrapper,
 * both nullable.
 */
public abstract class ViewWidgetStartingGridLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * No observable local fields; both variables are handled by setters.
   */
  protected ViewWidgetStartingGridLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewWidgetStartingGridLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetStartingGridLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetStartingGridLoadingBinding)bind(component, view, R.layout.view_widget_starting_grid_loading);
  }

  @NonNull
  public static ViewWidgetStartingGridLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingGridLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetStartingGridLoadingBinding)inflateInternal(inflater, R.layout.view_widget_starting_grid_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStartingGridLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetStartingGridLoadingBinding)inflateInternal(inflater, R.layout.view_widget_starting_grid_loading, null, false, component);
  }

  /**
   * Null until a value is set through setLifecycleOwnerWrapper.
   */
  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null until a value is set through setViewModel.
   */
  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation must mark its flag and request a rebind, or the shimmer keeps stale state.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);
}
