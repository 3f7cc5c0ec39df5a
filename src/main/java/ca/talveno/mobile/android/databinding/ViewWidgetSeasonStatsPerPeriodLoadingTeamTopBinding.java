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
 * Abstract binding for the top loading layout, which exposes four placeholder views and no
 * variables.
 */
public abstract class ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding extends ViewDataBinding {
    @NonNull
    public final View logo;
    @NonNull
    public final View position;
    @NonNull
    public final View ratio;
    @NonNull
    public final View value;

    /**
     * The views are stored as passed, in the order logo, position, ratio, value.
     */
    protected ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View logo, View position, View ratio, View value) {
        super(_bindingComponent, _root, _localFieldCount);

        this.logo = logo;
        this.position = position;
        this.ratio = ratio;
        this.value = value;
    }

    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding bind(@NonNull View view) {
        // Returns null when the view was not inflated from the top loading layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends up here with the top layout id.
        return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading_team_top, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding inflate(
            @NonNull LayoutInflater inflater,  @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading_team_top, null, false, component);
    }
    @Nullable
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views from the top loading layout.
        return (ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_season_stats_per_period_loading_team_top);
    }
}
