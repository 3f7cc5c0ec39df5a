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
 * Binding for view_widget_stats_table_loading. It exposes only the loadingContent container.
 */
public abstract class ViewWidgetStatsTableLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadingContent;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The last LoadingViewModel set, which may be null. It is bound onto the root view.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * loadingContent is supplied by the subclass from its mapped views.
   */
  protected ViewWidgetStatsTableLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout loadingContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel ViewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetStatsTableLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStatsTableLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWidgetStatsTableLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStatsTableLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_widget_stats_table_loading with the given component, which may be
    // null.
    return ViewDataBinding.<ViewWidgetStatsTableLoadingBinding>inflateInternal(inflater, R.layout.view_widget_stats_table_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStatsTableLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetStatsTableLoadingBinding>inflateInternal(inflater, R.layout.view_widget_stats_table_loading, null, false, component);
  }

  @Deprecated
  public static ViewWidgetStatsTableLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.view_widget_stats_table_loading for the cast to hold.
    return (ViewWidgetStatsTableLoadingBinding)bind(component, view, R.layout.view_widget_stats_table_loading);
  }
}
