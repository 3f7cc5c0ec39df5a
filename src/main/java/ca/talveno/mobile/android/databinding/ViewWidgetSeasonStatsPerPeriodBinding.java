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
import ca.talveno.mobile.android.common.view.BindableSpinner;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodTeamView;

import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the season stats-per-period widget. It holds three team views, a spinner, a tab
 * layout and the two bindable variables.
 */
public abstract class ViewWidgetSeasonStatsPerPeriodBinding extends ViewDataBinding {
    @NonNull
    public final SeasonStatsPerPeriodTeamView bottomTeam;
    @NonNull
    public final SeasonStatsPerPeriodTeamView referenceTeam;
    @NonNull
    public final BindableSpinner spinner;
    @NonNull
    public final DynamicTabTabLayout tabLayout;
    @NonNull
    public final SeasonStatsPerPeriodTeamView topTeam;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected SeasonStatsPerPeriodWidgetViewModel mViewModel;

    /**
     * The order is bottomTeam, referenceTeam, spinner, tabLayout, topTeam. The three team views
     * share one type, so swapping two of them still compiles but binds the wrong views.
     */
    protected ViewWidgetSeasonStatsPerPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeasonStatsPerPeriodTeamView bottomTeam
        , SeasonStatsPerPeriodTeamView referenceTeam
        , BindableSpinner spinner
        , DynamicTabTabLayout tabLayout
        , SeasonStatsPerPeriodTeamView topTeam
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTeam = bottomTeam;
        this.referenceTeam = referenceTeam;
        this.spinner = spinner;
        this.tabLayout = tabLayout;
        this.topTeam = topTeam;
    }
    /**
     * The subclass must mark this variable dirty and request a rebind. A field write alone does
     * not update the views.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    /**
     * Same rule as the wrapper setter. A null view model is allowed.
     */
    public abstract void setViewModel(@Nullable SeasonStatsPerPeriodWidgetViewModel ViewModel);
    @Nullable
    public SeasonStatsPerPeriodWidgetViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout must produce this binding type, otherwise the cast throws ClassCastException.
        return (ViewWidgetSeasonStatsPerPeriodBinding)inflateInternal(inflater, R.layout.view_widget_season_stats_per_period, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetSeasonStatsPerPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is returned detached.
        return (ViewWidgetSeasonStatsPerPeriodBinding)inflateInternal(inflater, R.layout.view_widget_season_stats_per_period, null, false, bindingComponent);
    }
    public static ViewWidgetSeasonStatsPerPeriodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetSeasonStatsPerPeriodBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_widget_season_stats_per_period, or the cast fails.
        return (ViewWidgetSeasonStatsPerPeriodBinding)bind(bindingComponent, view, R.layout.view_widget_season_stats_per_period);
    }
}
