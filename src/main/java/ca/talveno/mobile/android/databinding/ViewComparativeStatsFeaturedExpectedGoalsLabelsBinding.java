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

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the expected-goals labels layout: four included double-text bindings, two per side,
 * one for open plays and one for set plays, fed by a shared list item view model.
 */
public abstract class ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding extends ViewDataBinding {
  @NonNull
  public final ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding leftOpenPlaysText;

  @NonNull
  public final ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding leftSetPlaysText;

  @NonNull
  public final ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding rightOpenPlaysText;

  @NonNull
  public final ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding rightSetPlaysText;

  /**
   * Read by executeBindings and pushed into every included binding, so the four children share one
   * wrapper.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Only its left and right sides are read; each side supplies the open-play and set-play labels
   * for its column.
   */
  @Bindable
  protected FeaturedExpectedGoalsListItemViewModel mViewModel;

  /**
   * The four included bindings come from mapBindings slots 1 to 4 in the subclass, in the order
   * left open, left set, right open, right set.
   */
  protected ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding leftOpenPlaysText,
      ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding leftSetPlaysText,
      ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding rightOpenPlaysText,
      ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBinding rightSetPlaysText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftOpenPlaysText = leftOpenPlaysText;
    this.leftSetPlaysText = leftSetPlaysText;
    this.rightOpenPlaysText = rightOpenPlaysText;
    this.rightSetPlaysText = rightSetPlaysText;
  }

  /**
   * Implementations mark the wrapper dirty and request a rebind rather than updating children at
   * once.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed and clears all four included labels on the next rebind.
   */
  public abstract void setViewModel(@Nullable FeaturedExpectedGoalsListItemViewModel viewModel);

  @Nullable
  public FeaturedExpectedGoalsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here, so the layout resource is named in one place per inflate
    // path.
    return ViewDataBinding.<ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_labels, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns an unattached root view.
    return ViewDataBinding.<ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_labels, null, false, component);
  }

  public static ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout; bind checks the layout id given here.
    return (ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding)bind(component, view, R.layout.view_comparative_stats_featured_expected_goals_labels);
  }
}
