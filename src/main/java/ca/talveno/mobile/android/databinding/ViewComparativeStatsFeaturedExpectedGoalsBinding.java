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

/**
 * Abstract binding for the featured expected-goals item, which holds included label and plot
 * bindings and a bottom text view.
 */
public abstract class ViewComparativeStatsFeaturedExpectedGoalsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Included binding; its views belong to the labels layout and are reached through this field.
   */
  @NonNull
  public final ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding labels;

  @NonNull
  public final ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding plots;

  @NonNull
  public final android.widget.TextView textBottom;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel mViewModel;

  protected ViewComparativeStatsFeaturedExpectedGoalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsLabelsBinding labels,
      ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsPlotsBinding plots,
      android.widget.TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labels = labels;
    this.plots = plots;
    this.textBottom = textBottom;
  }

  /**
   * Implementations record the change and request a rebind rather than updating the views at once.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed by the annotation; what the views show then depends on the
   * generated Impl.
   */
  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedExpectedGoalsListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the expected-goals layout and returns this binding type.
    return ViewDataBinding.<ViewComparativeStatsFeaturedExpectedGoalsBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedExpectedGoalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must attach the root view.
    return ViewDataBinding.<ViewComparativeStatsFeaturedExpectedGoalsBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals, null, false, component);
  }

  public static ViewComparativeStatsFeaturedExpectedGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedExpectedGoalsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view inflated from the expected-goals layout; other views do not yield this
    // binding type.
    return (ViewComparativeStatsFeaturedExpectedGoalsBinding)bind(component, view, R.layout.view_comparative_stats_featured_expected_goals);
  }
}
