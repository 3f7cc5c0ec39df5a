package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.BindableSpinner;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;

import com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_shots_chart layout; exposes the views that carry ids and holds the
 * two bindable variables that drive them.
 */
public abstract class ViewWidgetShotsChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout drawingZone;

  @NonNull
  public final BindableSpinner periodSpinner;

  @NonNull
  public final BindableSpinner playersSpinner;

  @NonNull
  public final RecyclerView playsCarousel;

  @NonNull
  public final BindableSpinner shotType;

  @NonNull
  public final DynamicTabTabLayout tabLayout;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ShotsChartWidgetViewModel mViewModel;

  /**
   * Each view argument is stored as-is; the subclass passes them in from the bindings array it
   * built by mapping the inflated layout.
   */
  protected ViewWidgetShotsChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, FrameLayout drawingZone, BindableSpinner periodSpinner,
      BindableSpinner playersSpinner, RecyclerView playsCarousel, BindableSpinner shotType,
      DynamicTabTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.drawingZone = drawingZone;
    this.periodSpinner = periodSpinner;
    this.playersSpinner = playersSpinner;
    this.playsCarousel = playsCarousel;
    this.shotType = shotType;
    this.tabLayout = tabLayout;
  }

  /**
   * Setting this marks the wrapper dirty, so the next rebind pushes it to every picker, list and
   * included layout that observes the view model.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Passing null is allowed: the rebind then hands null down to every view and included layout.
   */
  public abstract void setViewModel(@Nullable ShotsChartWidgetViewModel viewModel);

  @Nullable
  public ShotsChartWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetShotsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the inflated binding shares the app's binding
    // adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViewWidgetShotsChartBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetShotsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout params are not resolved until it is attached.
    return ViewDataBinding.<ViewWidgetShotsChartBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart, null, false, component);
  }

  public static ViewWidgetShotsChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)} which doesn't require a component
   */
  @Deprecated
  public static ViewWidgetShotsChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_widget_shots_chart.
    return (ViewWidgetShotsChartBinding)bind(component, view, R.layout.view_widget_shots_chart);
  }
}
