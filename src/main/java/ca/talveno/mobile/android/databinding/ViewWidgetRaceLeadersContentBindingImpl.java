package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ListBinding;
import ca.talveno.mobile.android.widgets.DonutChartView;
import ca.talveno.mobile.android.widgets.DonutChartViewKt;

/**
 * Binding for the race leaders content layout: a donut chart, the leaders list, lap and total
 * labels, all driven by one RaceLeadersViewModel and a LifecycleOwnerWrapper.
 */
public class ViewWidgetRaceLeadersContentBindingImpl extends ViewWidgetRaceLeadersContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The racing flag has an id but no binding expression, so it is only looked up and stored
        // at slot 5 of the bindings array.
        sViewsWithIds.put(R.id.racing_flag, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewWidgetRaceLeadersContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, bound views at 1 to 4, and the racing flag at 5 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetRaceLeadersContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (DonutChartView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags the binding layout put on these views keeps them from being read as
        // binding markers later.
        this.donutChart.setTag(null);
        this.items.setTag(null);
        this.lapCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalLaps.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current variables, even
        // if they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because the full invalidation bit already covers the
                // two variable bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
        // returns false so the caller knows it was not handled.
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
            // Any change to the wrapper rebinds the list and labels, since their binders use it to
            // observe publishers.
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
        com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderChartViewModel viewModelDonutChart = null;
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelLoadingHidden = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDonutChartLaps = null;
        com.dralanor.trikot.viewmodels.ViewModel viewModelLoading = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> viewModelLeaders = null;
        java.util.List<com.evtara.media.sdk.viewmodel.components.DonutSlice> viewModelDonutChartLeaderSlices = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDonutChartTotal = null;

        // Mask 0x7 is any flag set; every binder below depends on the view model, and most also
        // depend on the wrapper.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves every derived value null, and the binders below then
                // receive nulls.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.leaders
                    viewModelLeaders = viewModel.getLeaders();
                    // read viewModel.donutChart
                    viewModelDonutChart = viewModel.getDonutChart();
                }


                if (viewModelLoading != null) {
                    // read viewModel.loading.hidden
                    viewModelLoadingHidden = viewModelLoading.getHidden();
                }


                if (viewModelDonutChart != null) {
                    // read viewModel.donutChart.laps
                    viewModelDonutChartLaps = viewModelDonutChart.getLaps();
                    // read viewModel.donutChart.total
                    viewModelDonutChartTotal = viewModelDonutChart.getTotal();
                }
                // read PublisherExtensionsKt.reverse(viewModel.loading.hidden)
                viewModelLoadingHidden = com.dralanor.trikot.streams.reactive.PublisherExtensionsKt.reverse(viewModelLoadingHidden);
            // Slices depend only on the view model, so a change to the wrapper alone (0x1) does
            // not reread or redraw the chart.
            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModelDonutChart != null) {
                        // read viewModel.donutChart.leaderSlices
                        viewModelDonutChartLeaderSlices = viewModelDonutChart.getLeaderSlices();
                    }
            }
        }
        // The chart binder takes no lifecycle wrapper, so it runs only when the view model or the
        // full invalidation bit is set.
        if ((dirtyFlags & 0x6L) != 0) {

            DonutChartViewKt.bindDonutChartView(this.donutChart, viewModelDonutChartLeaderSlices);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ListBinding.bindList(this.items, viewModelLeaders, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.lapCount, viewModelDonutChartLaps, lifecycleOwnerWrapper);
            ViewBinding.bindVisibility(this.mboundView0, viewModelLoadingHidden, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.totalLaps, viewModelDonutChartTotal, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full invalidation
    flag mapping end*/
}
