package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.common.view.stats.StatsRecyclerView;

import com.evtara.media.sdk.viewmodel.widgets.stats.BaseStatsTableWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_widget_stats_table. Setters live in the concrete subclass, and the view fields
 * are fixed at construction.
 */
public abstract class ViewWidgetStatsTableBinding extends ViewDataBinding {
  @NonNull
  public final StatsRecyclerView statsTable;

  @NonNull
  public final TextView statsTableButton;

  @NonNull
  public final LinearLayout statsTableContainer;

  @NonNull
  public final ConstraintLayout statsTableContentContainer;

  @NonNull
  public final DynamicTabTabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Holds the last value passed to setLifecycleOwnerWrapper, which may be null. The subclass reads
   * it when binding.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Holds the last view model set, which may be null. The subclass reads its header, loading,
   * error, button, table and section selector from it.
   */
  @Bindable
  protected BaseStatsTableWidgetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this layout.
   */
  protected ViewWidgetStatsTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatsRecyclerView statsTable, TextView statsTableButton, LinearLayout statsTableContainer,
      ConstraintLayout statsTableContentContainer, DynamicTabTabLayout tabLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statsTable = statsTable;
    this.statsTableButton = statsTableButton;
    this.statsTableContainer = statsTableContainer;
    this.statsTableContentContainer = statsTableContentContainer;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable BaseStatsTableWidgetViewModel ViewModel);

  @Nullable
  public BaseStatsTableWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetStatsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWidgetStatsTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.view_widget_stats_table. root may be null when attachToRoot is false.
    return ViewDataBinding.<ViewWidgetStatsTableBinding>inflateInternal(inflater, R.layout.view_widget_stats_table, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetStatsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetStatsTableBinding>inflateInternal(inflater, R.layout.view_widget_stats_table, null, false, component);
  }

  @Deprecated
  public static ViewWidgetStatsTableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.view_widget_stats_table for the cast to hold.
    return (ViewWidgetStatsTableBinding)bind(component, view, R.layout.view_widget_stats_table);
  }
}
