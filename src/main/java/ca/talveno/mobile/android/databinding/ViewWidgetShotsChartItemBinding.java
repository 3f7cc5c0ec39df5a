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

import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for a single shots chart item. Only selectedCircle is public; the item's image view
 * is bound by the implementation.
 */
public abstract class ViewWidgetShotsChartItemBinding extends ViewDataBinding {
  @NonNull
  public final View selectedCircle;

  @Bindable
  protected ChartItemViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The implementation passes 0 local fields because it observes nothing.
   */
  protected ViewWidgetShotsChartItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View selectedCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCircle = selectedCircle;
  }

  /**
   * Implementations mark the model dirty and schedule a rebind. A null model leaves the image
   * binder with a null image.
   */
  public abstract void setViewModel(@Nullable ChartItemViewModel viewModel);

  @Nullable
  public ChartItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewWidgetShotsChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ViewWidgetShotsChartItemBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetShotsChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ViewWidgetShotsChartItemBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_item, null, false, component);
  }

  public static ViewWidgetShotsChartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewWidgetShotsChartItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_widget_shots_chart_item, otherwise the cast does not hold.
    return (ViewWidgetShotsChartItemBinding)bind(component, view, R.layout.view_widget_shots_chart_item);
  }
}
