package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the bottom team loading skeleton; it has no variables and only exposes four
 * placeholder views.
 */
public abstract class ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View logo;

  @NonNull
  public final android.view.View position;

  @NonNull
  public final android.view.View ratio;

  @NonNull
  public final android.view.View value;

  protected ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding(Object _bindingComponent,
      View _root, int _localFieldCount, android.view.View logo, android.view.View position,
      android.view.View ratio, android.view.View value) {
    // The local field count is passed through from the generated implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.position = position;
    this.ratio = ratio;
    this.value = value;
  }

  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the bottom team skeleton layout and returns its generated binding.
    return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading_team_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading_team_bottom, null, false, component);
  }

  /**
   * Binds an already-inflated view; the view must come from the bottom team skeleton layout.
   */
  public static ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBinding)bind(component, view, R.layout.view_widget_season_stats_per_period_loading_team_bottom);
  }
}
