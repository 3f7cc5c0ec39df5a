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
 * Layout binding for the player details loading state. It holds the two bindable variables, and
 * the concrete subclass implements the setters.
 */
public abstract class ViewWidgetPlayerDetailsLoadingBinding extends ViewDataBinding {
  public static ViewWidgetPlayerDetailsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerDetailsLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The implementation
   * passes 0.
   */
  protected ViewWidgetPlayerDetailsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * The cast assumes the view was inflated from view_widget_player_details_loading. A view from
   * another layout fails here.
   */
  @Deprecated
  public static ViewWidgetPlayerDetailsLoadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewWidgetPlayerDetailsLoadingBinding)bind(bindingComponent, view, R.layout.view_widget_player_details_loading);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDetailsLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ViewWidgetPlayerDetailsLoadingBinding)inflateInternal(inflater, R.layout.view_widget_player_details_loading, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerDetailsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated with no parent and not attached, so its root gets no layout params from
    // a container.
    return (ViewWidgetPlayerDetailsLoadingBinding)inflateInternal(inflater, R.layout.view_widget_player_details_loading, null, false, bindingComponent);
  }
}
