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
 * Binding for the loading placeholder of the double-text row. title and value are plain Views with
 * no text binding. Only the LoadingViewModel on the root receives data.
 */
public abstract class ViewWidgetShotsChartCountDoubleTextLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  @NonNull
  public final View title;

  @NonNull
  public final View value;

  protected ViewWidgetShotsChartCountDoubleTextLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View title, View value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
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
  public static ViewWidgetShotsChartCountDoubleTextLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent. Every overload ends
    // in the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated tree is added to root.
    return ViewDataBinding.<ViewWidgetShotsChartCountDoubleTextLoadingBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_double_text_loading, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewWidgetShotsChartCountDoubleTextLoadingBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_double_text_loading, null, false, bindingComponent);
  }

  public static ViewWidgetShotsChartCountDoubleTextLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetShotsChartCountDoubleTextLoadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated view_widget_shots_chart_count_double_text_loading
    // layout.
    return (ViewWidgetShotsChartCountDoubleTextLoadingBinding)bind(bindingComponent, view, R.layout.view_widget_shots_chart_count_double_text_loading);
  }
}
