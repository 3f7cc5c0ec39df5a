package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Layout-backed binding for the statistics filter bottom sheet, with header, title, clear action
 * and group list.
 */
public abstract class ViewStatsFilterBottomSheetBinding extends ViewDataBinding {

    /**
     * All six views are non-null fields passed in by the subclass constructor.
     */
    @NonNull
    public final ca.talveno.mobile.android.common.view.BottomSheetLayout bottomSheetRoot;
    @NonNull
    public final android.widget.TextView clearFilters;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final android.widget.TextView filterTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groups;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;

    /**
     * The wrapper and view model are bindable, so setting them notifies listeners of the property.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected StatisticsFilterBottomSheetViewModel mViewModel;

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel ViewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    @Nullable
    public StatisticsFilterBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldCount gives how many observable fields the subclass tracks.
     */
    protected ViewStatsFilterBottomSheetBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ca.talveno.mobile.android.common.view.BottomSheetLayout bottomSheetRoot
        , @NonNull android.widget.TextView clearFilters
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout content
        , @NonNull android.widget.TextView filterTitle
        , @NonNull androidx.recyclerview.widget.RecyclerView groups
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout header
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetRoot = bottomSheetRoot;
        this.clearFilters = clearFilters;
        this.content = content;
        this.filterTitle = filterTitle;
        this.groups = groups;
        this.header = header;
    }
    @NonNull
    public static ViewStatsFilterBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // These overloads fill in the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStatsFilterBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewStatsFilterBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewStatsFilterBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent false uses the parent only for layout params.
        return (ViewStatsFilterBottomSheetBinding)androidx.databinding.ViewDataBinding.<ViewStatsFilterBottomSheetBinding>inflateInternal(inflater, R.layout.view_stats_filter_bottom_sheet, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewStatsFilterBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewStatsFilterBottomSheetBinding)androidx.databinding.ViewDataBinding.<ViewStatsFilterBottomSheetBinding>inflateInternal(inflater, R.layout.view_stats_filter_bottom_sheet, null, false, bindingComponent);
    }
    @Deprecated
    public static ViewStatsFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the view_stats_filter_bottom_sheet layout.
        return (ViewStatsFilterBottomSheetBinding)bind(bindingComponent, view, R.layout.view_stats_filter_bottom_sheet);
    }
}
