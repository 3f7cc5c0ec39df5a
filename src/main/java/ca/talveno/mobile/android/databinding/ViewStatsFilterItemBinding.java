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

import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base for the filter item layout. It exposes the spinner and holds the two bindable variables
 * that the subclass pushes into it.
 */
public abstract class ViewStatsFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final BindableSpinner spinner;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected StatisticsFilterItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 0.
     */
    protected ViewStatsFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BindableSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable StatisticsFilterItemViewModel ViewModel);

    @Nullable
    public StatisticsFilterItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewStatsFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStatsFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a view_stats_filter_item layout, because the binding is
     * resolved by that layout id.
     */
    public static ViewStatsFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStatsFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ViewStatsFilterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stats_filter_item, root, attachToRoot, bindingComponent));
    }
    @Deprecated
    @NonNull
    public static ViewStatsFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ViewStatsFilterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_stats_filter_item, null, false, bindingComponent));
    }
    @Deprecated
    public static ViewStatsFilterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewStatsFilterItemBinding)bind(bindingComponent, view, R.layout.view_stats_filter_item);
    }
}
