package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the item's image views and its lifecycle owner wrapper and view model. Subclasses decide
 * how a variable change turns into a rebind.
 */
public abstract class ViewWidgetGameFlowChartItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ChartItemViewModel mViewModel;

  /**
   * Bound from the view model's image.
   */
  @NonNull
  public final ImageView itemImage;

  /**
   * Located by its id. Nothing in the bindings writes to it.
   */
  @NonNull
  public final ImageView selectedCircle;

  /**
   * The views are handed in already located, so these fields are never null.
   */
  protected ViewWidgetGameFlowChartItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemImage, ImageView selectedCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.selectedCircle = selectedCircle;
  }

  /**
   * Implementations store the value and schedule a rebind. The getter just returns the last value
   * set.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ChartItemViewModel viewModel);

  @Nullable
  public ChartItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetGameFlowChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetGameFlowChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetGameFlowChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<ViewWidgetGameFlowChartItemBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_game_flow_chart_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetGameFlowChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetGameFlowChartItemBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_game_flow_chart_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_widget_game_flow_chart_item.
   */
  public static ViewWidgetGameFlowChartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetGameFlowChartItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding belongs to that layout.
    return (ViewWidgetGameFlowChartItemBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_game_flow_chart_item);
  }
}
