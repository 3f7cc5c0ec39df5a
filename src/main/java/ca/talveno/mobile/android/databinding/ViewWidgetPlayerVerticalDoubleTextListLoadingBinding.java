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
 * Base binding for the loading placeholder of the double-text list, filled from
 * ListWidgetViewModel.getLoading in the parent binding.
 */
public abstract class ViewWidgetPlayerVerticalDoubleTextListLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  protected ViewWidgetPlayerVerticalDoubleTextListLoadingBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The parent list binding calls this with its own wrapper whenever its wrapper flag or
   * invalidate-all is set.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * May receive null when the parent's view model is null, since the parent then passes no loading
   * model.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @NonNull
  public static ViewWidgetPlayerVerticalDoubleTextListLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerVerticalDoubleTextListLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerVerticalDoubleTextListLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root with attachToRoot true returns a detached view, since there is no parent to
    // attach it to.
    return (ViewWidgetPlayerVerticalDoubleTextListLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_player_vertical_double_text_list_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerVerticalDoubleTextListLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewWidgetPlayerVerticalDoubleTextListLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_player_vertical_double_text_list_loading, null, false, component);
  }

  public static ViewWidgetPlayerVerticalDoubleTextListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerVerticalDoubleTextListLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the double-text list loading layout, or the cast fails.
    return (ViewWidgetPlayerVerticalDoubleTextListLoadingBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_player_vertical_double_text_list_loading);
  }
}
