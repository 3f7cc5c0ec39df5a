package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.widgets.DonutChartView;
import ca.talveno.mobile.android.widgets.DonutChartViewKt;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;

/**
 * Loading placeholder binding; it wraps the content in a shimmer frame and includes three copies
 * of the loading list item.
 */
public class ViewWidgetRaceLeadersContentLoadingBindingImpl extends ViewWidgetRaceLeadersContentLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root at 0, bound views at 1 to 5, three included item bindings at 6 to 8, and
        // the racing flag at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All three includes sit inside view slot 5, the raceLeaders LinearLayout.
        sIncludes.setIncludes(5,
            new String[] {"view_widget_race_leaders_list_item_loading", "view_widget_race_leaders_list_item_loading", "view_widget_race_leaders_list_item_loading"},
            new int[] {6, 7, 8},
            new int[] {R.layout.view_widget_race_leaders_list_item_loading,
                    R.layout.view_widget_race_leaders_list_item_loading,
                    R.layout.view_widget_race_leaders_list_item_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.racing_flag, 9);
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    // included placeholder list items
    @NonNull
    private final ViewWidgetRaceLeadersListItemLoadingBinding mboundView01;
    @NonNull
    private final ViewWidgetRaceLeadersListItemLoadingBinding mboundView02;
    @NonNull
    private final ViewWidgetRaceLeadersListItemLoadingBinding mboundView03;

    public ViewWidgetRaceLeadersContentLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewWidgetRaceLeadersContentLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DonutChartView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.donutChart.setTag(null);
        this.items.setTag(null);
        this.lapCount.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ViewWidgetRaceLeadersListItemLoadingBinding) bindings[6];
        // Registering each include as a contained binding ties it to this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ViewWidgetRaceLeadersListItemLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ViewWidgetRaceLeadersListItemLoadingBinding) bindings[8];
        setContainedBinding(this.mboundView03);
        this.raceLeaders.setTag(null);
        this.totalLaps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating the parent also invalidates each include, so a full refresh reaches
                // the placeholder rows.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole layout.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes do not inherit the owner on their own, so each one is given it to keep its
        // observers in step.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModel viewModel = mViewModel;
        LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderChartViewModel viewModelDonutChart = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDonutChartLaps = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> viewModelLeaders = null;
        java.util.List<com.evtara.media.sdk.viewmodel.components.DonutSlice> viewModelDonutChartLeaderSlices = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDonutChartTotal = null;

        // Unlike the content binding, the loading view model itself is bound to the shimmer root,
        // and its hidden flag is not reversed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.leaders
                    viewModelLeaders = viewModel.getLeaders();
                    // read viewModel.donutChart
                    viewModelDonutChart = viewModel.getDonutChart();
                }


                if (viewModelDonutChart != null) {
                    // read viewModel.donutChart.laps
                    viewModelDonutChartLaps = viewModelDonutChart.getLaps();
                    // read viewModel.donutChart.total
                    viewModelDonutChartTotal = viewModelDonutChart.getTotal();
                }
            // Slices are reread only on a view model change or a full invalidation, not when only
            // the wrapper changes.
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModelDonutChart != null) {
                        // read viewModel.donutChart.leaderSlices
                        viewModelDonutChartLeaderSlices = viewModelDonutChart.getLeaderSlices();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            DonutChartViewKt.bindDonutChartView(this.donutChart, viewModelDonutChartLeaderSlices);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ListBinding.bindList(this.items, viewModelLeaders, lifecycleOwnerWrapper);
            // lapCount is a plain View here, so it gets the generic view model binder rather than
            // the label binder.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.lapCount, viewModelDonutChartLaps, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModelLoading, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.totalLaps, viewModelDonutChartTotal, lifecycleOwnerWrapper);
        }
        // Includes run after this binding's own work, in declaration order, on every pass,
        // whatever the dirty flags.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full invalidation
    flag mapping end*/
}
