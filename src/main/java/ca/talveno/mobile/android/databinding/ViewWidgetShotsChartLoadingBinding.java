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

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the shots chart loading layout. tabLayout is an included binding; the other
 * members are plain views.
 */
public abstract class ViewWidgetShotsChartLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final View periodSpinner;

  @NonNull
  public final View playersSpinner;

  @NonNull
  public final View shotType;

  @NonNull
  public final ViewTabLayoutLoadingBinding tabLayout;

  @Bindable
  protected LoadingViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observed local fields that the implementation passes to
   * ViewDataBinding.
   */
  protected ViewWidgetShotsChartLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, View periodSpinner, View playersSpinner,
      View shotType, ViewTabLayoutLoadingBinding tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.periodSpinner = periodSpinner;
    this.playersSpinner = playersSpinner;
    this.shotType = shotType;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations store the model and schedule a rebind; they do not bind the views immediately.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the wrapper and schedule a rebind. The getter returns whatever was last
   * set, including null.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewWidgetShotsChartLoadingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewWidgetShotsChartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<ViewWidgetShotsChartLoadingBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetShotsChartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ViewWidgetShotsChartLoadingBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_loading, null, false, component);
  }

  public static ViewWidgetShotsChartLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewWidgetShotsChartLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_widget_shots_chart_loading, otherwise the cast to this
    // type does not hold.
    return (ViewWidgetShotsChartLoadingBinding)bind(component, view, R.layout.view_widget_shots_chart_loading);
  }
}
