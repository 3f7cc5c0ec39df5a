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
 * Data binding class for the loading placeholder of the starting lineup, with top and bottom
 * player loading views.
 */
public abstract class ViewWidgetStartingLineupLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetPlayerDetailsLoadingBinding bottomPlayer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loadingContent;

  @NonNull
  public final ViewWidgetPlayerDetailsLoadingBinding topPlayer;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The local field count is passed through to the base class, which sizes its observer slots from
   * it.
   */
  protected ViewWidgetStartingLineupLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetPlayerDetailsLoadingBinding bottomPlayer,
      androidx.constraintlayout.widget.ConstraintLayout loadingContent,
      ViewWidgetPlayerDetailsLoadingBinding topPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPlayer = bottomPlayer;
    this.loadingContent = loadingContent;
    this.topPlayer = topPlayer;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetStartingLineupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStartingLineupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWidgetStartingLineupLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingLineupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the starting lineup loading layout; with attachToRoot false the root only supplies
    // layout params.
    return ViewDataBinding.<ViewWidgetStartingLineupLoadingBinding>inflateInternal(inflater, R.layout.view_widget_starting_lineup_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetStartingLineupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetStartingLineupLoadingBinding>inflateInternal(inflater, R.layout.view_widget_starting_lineup_loading, null, false, component);
  }

  @Deprecated
  public static ViewWidgetStartingLineupLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the starting lineup loading layout.
    return (ViewWidgetStartingLineupLoadingBinding)bind(component, view, R.layout.view_widget_starting_lineup_loading);
  }
}
