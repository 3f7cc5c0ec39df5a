package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the linear variant of the home loading screen; it exposes only the event placeholder
 * and the content container.
 */
public abstract class ViewHomeLoadingLinearBinding extends ViewDataBinding {
  @NonNull
  public final ViewLeagueEventLoadingBinding event;

  @NonNull
  public final LinearLayout loadingContent;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The subclass resolves both views from the layout before calling in.
   */
  protected ViewHomeLoadingLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLeagueEventLoadingBinding event, LinearLayout loadingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event = event;
    this.loadingContent = loadingContent;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty and schedules a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_home_loading_linear with the default binding component.
   */
  @NonNull
  public static ViewHomeLoadingLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeLoadingLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeLoadingLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeLoadingLinearBinding>inflateInternal(inflater, R.layout.view_home_loading_linear, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeLoadingLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeLoadingLinearBinding>inflateInternal(inflater, R.layout.view_home_loading_linear, null, false, component);
  }

  /**
   * The view must be the root of view_home_loading_linear or the cast fails.
   */
  public static ViewHomeLoadingLinearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeLoadingLinearBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeLoadingLinearBinding)bind(component, view, R.layout.view_home_loading_linear);
  }
}
