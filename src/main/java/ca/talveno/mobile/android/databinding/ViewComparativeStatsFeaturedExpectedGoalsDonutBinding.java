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

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the donut layout: percentage and value text views around a
 * ComparativeStatsDonutView, bound from a FeaturedExpectedGoalsSideViewModel.
 */
public abstract class ViewComparativeStatsFeaturedExpectedGoalsDonutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView percentage;
    @NonNull
    public final ca.talveno.mobile.android.widgets.ComparativeStatsDonutView statDonut;
    @NonNull
    public final android.widget.TextView value;
    /**
     * Bindable fields are assigned only by the subclass setters, which also mark them dirty.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass passes; the donut
     * implementation passes 0.
     */
    protected ViewComparativeStatsFeaturedExpectedGoalsDonutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView percentage
        , ca.talveno.mobile.android.widgets.ComparativeStatsDonutView statDonut
        , android.widget.TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.percentage = percentage;
        this.statDonut = statDonut;
        this.value = value;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.expectedgoals.FeaturedExpectedGoalsSideViewModel viewModel);

    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDonutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * An explicit binding component picks an alternate set of binding adapters; the overload
     * without one uses the default component.
     */
    @Deprecated
    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDonutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only when the layout inflated is this donut layout, which the resource id
        // fixes.
        return (ViewComparativeStatsFeaturedExpectedGoalsDonutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_donut, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDonutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewComparativeStatsFeaturedExpectedGoalsDonutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent with attachToRoot false returns a detached root view.
        return (ViewComparativeStatsFeaturedExpectedGoalsDonutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_comparative_stats_featured_expected_goals_donut, null, false, bindingComponent);
    }
    public static ViewComparativeStatsFeaturedExpectedGoalsDonutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewComparativeStatsFeaturedExpectedGoalsDonutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from the donut layout; a view from another layout does not
        // give this type.
        return (ViewComparativeStatsFeaturedExpectedGoalsDonutBinding)bind(bindingComponent, view, R.layout.view_comparative_stats_featured_expected_goals_donut);
    }
}
