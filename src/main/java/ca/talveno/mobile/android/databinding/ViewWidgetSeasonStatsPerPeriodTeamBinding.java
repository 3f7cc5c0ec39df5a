package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodTeamViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract binding for a team row that shows an icon and a position label from
 * SeasonStatsPerPeriodTeamViewModel.
 */
public abstract class ViewWidgetSeasonStatsPerPeriodTeamBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView position;
    @NonNull
    public final View ratio;
    @NonNull
    public final Guideline ratioEnd;
    @NonNull
    public final Guideline ratioStart;
    @NonNull
    public final TextView value;
    /**
     * Both fields are null until their setters run, and executeBindings must cope with either
     * being null.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected SeasonStatsPerPeriodTeamViewModel mViewModel;

    /**
     * Callers pass the views in the order logo, position, ratio, ratioEnd, ratioStart, value.
     */
    protected ViewWidgetSeasonStatsPerPeriodTeamBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView logo, TextView position, View ratio, Guideline ratioEnd,
            Guideline ratioStart, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);

        this.logo = logo;
        this.position = position;
        this.ratio = ratio;
        this.ratioEnd = ratioEnd;
        this.ratioStart = ratioStart;
        this.value = value;
    }

    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodTeamBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static ViewWidgetSeasonStatsPerPeriodTeamBinding bind(@NonNull View view) {
        // Returns null if the view does not belong to the team layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodTeamBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodTeamBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this method with the team layout id.
        return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodTeamBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_team, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodTeamBinding inflate(
            @NonNull LayoutInflater inflater,  @Nullable Object component) {
        // Inflates detached, with no parent.
        return ViewDataBinding.<ViewWidgetSeasonStatsPerPeriodTeamBinding>inflateInternal(inflater, R.layout.view_widget_season_stats_per_period_team, null, false, component);
    }
    @Nullable
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodTeamBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewWidgetSeasonStatsPerPeriodTeamBinding)ViewDataBinding.bind(component, view, R.layout.view_widget_season_stats_per_period_team);
    }
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    /**
     * Subclasses must set the dirty bit and ask for a rebind, or the change is never bound.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public SeasonStatsPerPeriodTeamViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The model may be null, and then the logo and position are bound with null values.
     */
    public abstract void setViewModel(@Nullable SeasonStatsPerPeriodTeamViewModel viewModel);
}
