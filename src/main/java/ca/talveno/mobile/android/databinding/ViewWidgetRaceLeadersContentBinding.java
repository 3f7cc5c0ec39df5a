package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.widgets.DonutChartView;

import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the race leaders content layout: a donut chart, a list of items, lap counters and a
 * flag image.
 */
public abstract class ViewWidgetRaceLeadersContentBinding extends ViewDataBinding {
  @NonNull
  public final DonutChartView donutChart;

  /**
   * RecyclerView is bound by reference only; its adapter is not set by this binding.
   */
  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView lapCount;

  @NonNull
  public final ImageView racingFlag;

  @NonNull
  public final TextView totalLaps;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RaceLeadersViewModel mViewModel;

  /**
   * The local field count comes from the implementing class; the views are passed in already
   * mapped from the inflated tree.
   */
  protected ViewWidgetRaceLeadersContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DonutChartView donutChart, RecyclerView items, TextView lapCount,
      ImageView racingFlag, TextView totalLaps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donutChart = donutChart;
    this.items = items;
    this.lapCount = lapCount;
    this.racingFlag = racingFlag;
    this.totalLaps = totalLaps;
  }

  /**
   * The parent widget binding forwards its wrapper here whenever its own wrapper changes or a full
   * rebind runs.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable
      LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Receives the same RaceLeadersViewModel as the parent widget, not a part read from it.
   */
  public abstract void setViewModel(@Nullable RaceLeadersViewModel viewModel);

  @Nullable
  public RaceLeadersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetRaceLeadersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetRaceLeadersContentBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders_content, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetRaceLeadersContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller decides where to add the root
    // view.
    return ViewDataBinding.<ViewWidgetRaceLeadersContentBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders_content, null, false, component);
  }

  public static ViewWidgetRaceLeadersContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetRaceLeadersContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from view_widget_race_leaders_content, or the cast to this
    // type fails.
    return (ViewWidgetRaceLeadersContentBinding)bind(component, view, R.layout.view_widget_race_leaders_content);
  }
}
