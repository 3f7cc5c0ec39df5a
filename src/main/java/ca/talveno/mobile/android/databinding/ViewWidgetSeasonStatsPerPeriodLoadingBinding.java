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

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the loading placeholder layout; exposes its skeleton views and the two bindable
 * variables.
 */
public abstract class ViewWidgetSeasonStatsPerPeriodLoadingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loadingContent;

  @NonNull
  public final ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding middleTeam;

  @NonNull
  public final android.view.View picker;

  @NonNull
  public final android.view.View tab1;

  @NonNull
  public final android.view.View tab2;

  @NonNull
  public final android.view.View tab3;

  @NonNull
  public final android.view.View tab4;

  @NonNull
  public final ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding topTeam;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  protected ViewWidgetSeasonStatsPerPeriodLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout loadingContent,
      ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding middleTeam, View picker, View tab1,
      View tab2, View tab3, View tab4, ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding topTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
    this.middleTeam = middleTeam;
    this.picker = picker;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.topTeam = topTeam;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the loading layout resource and returns its generated binding.
    return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading, null, false, component);
  }

  /**
   * Binds an already-inflated view that must come from the loading layout.
   */
  public static ViewWidgetSeasonStatsPerPeriodLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSeasonStatsPerPeriodLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSeasonStatsPerPeriodLoadingBinding)bind(component, view, R.layout.view_widget_season_stats_per_period_loading);
  }
}
