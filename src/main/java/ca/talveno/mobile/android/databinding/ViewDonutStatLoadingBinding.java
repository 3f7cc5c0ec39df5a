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
 * Abstract base for a single donut stat placeholder. It holds only the loading view model and the
 * wrapper, with no view fields.
 */
public abstract class ViewDonutStatLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LoadingViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewDonutStatLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass supplies the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewDonutStatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDonutStatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDonutStatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDonutStatLoadingBinding>inflateInternal(inflater, R.layout.view_donut_stat_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDonutStatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDonutStatLoadingBinding>inflateInternal(inflater, R.layout.view_donut_stat_loading, null, false, component);
  }

  /**
   * The view must be the root of view_donut_stat_loading, because the result is cast to this type.
   */
  public static ViewDonutStatLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDonutStatLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDonutStatLoadingBinding)bind(component, view, R.layout.view_donut_stat_loading);
  }
}
