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
 * Base binding for the news report loading layout; the Impl subclass holds the views and decides
 * how each setter marks work for the next rebind.
 */
public abstract class ViewWidgetPlayerNewsReportLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  protected ViewWidgetPlayerNewsReportLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, so a new wrapper reaches the
   * views on the next frame.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @NonNull
  public static ViewWidgetPlayerNewsReportLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerNewsReportLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing attachToRoot true with a null root has nothing to attach to, so the view comes back
   * detached.
   */
  @NonNull
  @Deprecated
  public static ViewWidgetPlayerNewsReportLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_player_news_report_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerNewsReportLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // inflated view.
    return (ViewWidgetPlayerNewsReportLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_player_news_report_loading, null, false, component);
  }

  public static ViewWidgetPlayerNewsReportLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerNewsReportLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout, because the cast to this binding type fails
    // otherwise.
    return (ViewWidgetPlayerNewsReportLoadingBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_player_news_report_loading);
  }
}
