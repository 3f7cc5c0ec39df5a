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
 * Binding base for the count section's loading layout. It exposes three included double-text
 * loading bindings and three plain views. The implementing subclass supplies the setters and the
 * dirty-flag handling.
 */
public abstract class ViewWidgetShotsChartCountSectionLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetShotsChartCountDoubleTextLoadingBinding goals;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewWidgetShotsChartCountDoubleTextLoadingBinding shots;

  @NonNull
  public final ViewWidgetShotsChartCountDoubleTextLoadingBinding shotsOnGoal;

  @NonNull
  public final View spacer;

  @NonNull
  public final View teamName;

  @Bindable
  protected LoadingViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observed local fields. The implementation passes 3, one for
   * each included binding.
   */
  protected ViewWidgetShotsChartCountSectionLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetShotsChartCountDoubleTextLoadingBinding goals,
      ImageView logo, ViewWidgetShotsChartCountDoubleTextLoadingBinding shots,
      ViewWidgetShotsChartCountDoubleTextLoadingBinding shotsOnGoal, View spacer, View teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goals = goals;
    this.logo = logo;
    this.shots = shots;
    this.shotsOnGoal = shotsOnGoal;
    this.spacer = spacer;
    this.teamName = teamName;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. They do not bind the
   * views right away.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewWidgetShotsChartCountSectionLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountSectionLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated tree is added to
    // root. root may be null only with attachToRoot false.
    return ViewDataBinding.<ViewWidgetShotsChartCountSectionLoadingBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_section_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetShotsChartCountSectionLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountSectionLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // somewhere.
    return ViewDataBinding.<ViewWidgetShotsChartCountSectionLoadingBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_section_loading, null, false, component);
  }

  public static ViewWidgetShotsChartCountSectionLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type
   * Object instead of type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewWidgetShotsChartCountSectionLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_widget_shots_chart_count_section_loading, otherwise the
    // cast to this type does not hold.
    return (ViewWidgetShotsChartCountSectionLoadingBinding)bind(component, view, R.layout.view_widget_shots_chart_count_section_loading);
  }
}
