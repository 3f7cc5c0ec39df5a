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
 * Abstract binding for the middle loading layout, which exposes four plain placeholder views and
 * no bindable variables.
 */
public abstract class ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding extends ViewDataBinding {
    @NonNull
    public final View logo;
    @NonNull
    public final View position;
    @NonNull
    public final View ratio;
    @NonNull
    public final View value;

    /**
     * The view arguments are stored as given; callers must pass them in the order logo, position,
     * ratio, value.
     */
    protected ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View logo, View position, View ratio, View value) {
        super(_bindingComponent, _root, _localFieldCount);

        this.logo = logo;
        this.position = position;
        this.ratio = ratio;
        this.value = value;
    }

    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component so the layout's binding adapters resolve without one being
        // passed in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding bind(@NonNull View view) {
        // Returns null when the view does not come from the middle loading layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so a change to the layout id must be made in this
        // method and in bind.
        return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading_team_middle, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding inflate(
            @NonNull LayoutInflater inflater,  @Nullable Object component) {
        // Passes no parent and false, so the view is returned detached and the caller attaches it.
        return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_loading_team_middle, null, false, component);
    }
    @Nullable
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_season_stats_per_period_loading_team_middle);
    }
}
