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
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;
import ca.talveno.mobile.android.common.view.stats.StatsRecyclerView;

import com.evtara.media.sdk.viewmodel.widgets.scorebyperiod.ScoreByPeriodWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the views and the two bindable variables for view_widget_score_by_period. Subclasses
 * provide the setters that mark bindings dirty.
 */
public abstract class ViewWidgetScoreByPeriodBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final StatsRecyclerView statsTable;
    @NonNull
    public final DynamicTabTabLayout tabLayout;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected ScoreByPeriodWidgetViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable fields this binding tracks.
     */
    protected ViewWidgetScoreByPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, StatsRecyclerView statsTable, DynamicTabTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.statsTable = statsTable;
        this.tabLayout = tabLayout;
    }

    /**
     * This is abstract so the setter can flag a rebind. Writing mLifecycleOwnerWrapper directly
     * skips that.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable ScoreByPeriodWidgetViewModel viewModel);

    @Nullable
    public ScoreByPeriodWidgetViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetScoreByPeriodBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetScoreByPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewWidgetScoreByPeriodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.view_widget_score_by_period. attachToRoot decides whether the result is
     * added to root.
     */
    @Deprecated
    @NonNull
    public static ViewWidgetScoreByPeriodBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetScoreByPeriodBinding>inflateInternal(inflater, R.layout.view_widget_score_by_period, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetScoreByPeriodBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Never attached to a parent, because root is null and attachToRoot is false.
        return ViewDataBinding.<ViewWidgetScoreByPeriodBinding>inflateInternal(inflater, R.layout.view_widget_score_by_period, null, false, component);
    }

    @Deprecated
    public static ViewWidgetScoreByPeriodBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from view_widget_score_by_period.
        return (ViewWidgetScoreByPeriodBinding)bind(component, view, R.layout.view_widget_score_by_period);
    }
}
