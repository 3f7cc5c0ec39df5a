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

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the expected-goals plots layout: a donut binding and a team logo per side, driven by
 * the same list item view model as the labels.
 */
public abstract class ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding extends ViewDataBinding {
  @NonNull
  public final ViewComparativeStatsFeaturedExpectedGoalsDonutBinding leftDonut;

  @NonNull
  public final ImageView leftTeamLogo;

  @NonNull
  public final ViewComparativeStatsFeaturedExpectedGoalsDonutBinding rightDonut;

  @NonNull
  public final ImageView rightTeamLogo;

  /**
   * Presumably handed on to the donut bindings; shown here only as a bindable field.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Nullable: the binding can exist before an item is assigned.
   */
  @Bindable
  protected FeaturedExpectedGoalsListItemViewModel mViewModel;

  /**
   * The logos are plain ImageViews and the donuts are nested bindings, so only the donuts take
   * part in nested rebinding.
   */
  protected ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      ViewComparativeStatsFeaturedExpectedGoalsDonutBinding leftDonut, ImageView leftTeamLogo,
      ViewComparativeStatsFeaturedExpectedGoalsDonutBinding rightDonut, ImageView rightTeamLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDonut = leftDonut;
    this.leftTeamLogo = leftTeamLogo;
    this.rightDonut = rightDonut;
    this.rightTeamLogo = rightTeamLogo;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable FeaturedExpectedGoalsListItemViewModel viewModel);

  @Nullable
  public FeaturedExpectedGoalsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflate overloads reach this call with the plots layout resource.
    return ViewDataBinding.<ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_plots, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the root view unattached and without parent layout params.
    return ViewDataBinding.<ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_plots, null, false, component);
  }

  public static ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from the plots layout for this cast to succeed.
    return (ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding)bind(component, view, R.layout.view_comparative_stats_featured_expected_goals_plots);
  }
}
