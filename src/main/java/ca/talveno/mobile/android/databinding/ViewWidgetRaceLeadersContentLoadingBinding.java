package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Base binding for the loading placeholder of the race leaders widget; it exposes the same
 * variables as the content binding so both can be fed the same view model.
 */
public abstract class ViewWidgetRaceLeadersContentLoadingBinding extends ViewDataBinding {
    @NonNull
    public final DonutChartView donutChart;

    @NonNull
    public final RecyclerView items;

    /**
     * Typed as a plain View rather than a TextView because the loading layout draws a placeholder
     * shape here.
     */
    @NonNull
    public final View lapCount;

    @NonNull
    public final LinearLayout raceLeaders;

    @NonNull
    public final ImageView racingFlag;

    @NonNull
    public final TextView totalLaps;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected RaceLeadersViewModel mViewModel;

    protected ViewWidgetRaceLeadersContentLoadingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DonutChartView donutChart, RecyclerView items, View lapCount,
        LinearLayout raceLeaders, ImageView racingFlag, TextView totalLaps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.donutChart = donutChart;
        this.items = items;
        this.lapCount = lapCount;
        this.raceLeaders = raceLeaders;
        this.racingFlag = racingFlag;
        this.totalLaps = totalLaps;
    }

    /**
     * Implementations record the wrapper and request a rebind; the getter returns the last value
     * set, or null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable RaceLeadersViewModel viewModel);

    @Nullable
    public RaceLeadersViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetRaceLeadersContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetRaceLeadersContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewWidgetRaceLeadersContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the inflated root is not attached; the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_race_leaders_content_loading, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewWidgetRaceLeadersContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_race_leaders_content_loading, root, attachToRoot, component);
    }

    public static ViewWidgetRaceLeadersContentLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetRaceLeadersContentLoadingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Throws if the view was not inflated from view_widget_race_leaders_content_loading.
        return (ViewWidgetRaceLeadersContentLoadingBinding)bind(component, view, R.layout.view_widget_race_leaders_content_loading);
    }
}
