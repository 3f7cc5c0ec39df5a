package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.StatsTableBindingKt;
import ca.talveno.mobile.android.common.view.stats.StatsRecyclerView;

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel;
import com.evtara.media.sdk.viewmodel.components.ErrorViewModel;
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.evtara.media.sdk.viewmodel.widgets.racingstanding.RacingStandingsWidgetViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewWidgetRacingStandingsBindingImpl extends ViewWidgetRacingStandingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 9 slots: 0 to 3 are the layout's own views and 4 to 8 hold the
        // included layouts' bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Includes are keyed by their parent view slot. The header goes into slot 4 under the
        // outer container at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {4},
            new int[] { R.layout.view_widget_header});
        // The navigation-button include sits under the view at slot 1 and its binding lands in
        // slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_list_item_navigation_button"},
            new int[] {8},
            new int[] { R.layout.view_widget_list_item_navigation_button});
        // The empty, loading and error includes all sit under the table container at slot 2, in
        // slots 5, 6 and 7 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"empty_scrollable_view", "view_widget_stats_table_loading", "view_error"},
            new int[] {5, 6, 7},
            new int[] { R.layout.empty_scrollable_view,
                R.layout.view_widget_stats_table_loading,
                R.layout.view_error});
        sViewsWithIds = null;
    }
    @NonNull
    private final ViewWidgetHeaderBinding mboundView1;
    @NonNull
    private final EmptyScrollableViewBinding mboundView2;
    @NonNull
    private final ViewWidgetListItemNavigationButtonBinding mboundView3;
    @NonNull
    private final ViewErrorBinding mboundView5;
    @NonNull
    private final ViewWidgetStatsTableLoadingBinding mboundView4;
    /**
     * Bit 0x1 is the lifecycle owner wrapper, bit 0x2 is the view model and bit 0x4 forces a full
     * rebind. Starting at -1 marks every bit dirty.
     */
    private long mDirtyFlags = -1L;

    public ViewWidgetRacingStandingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewWidgetRacingStandingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the superclass constructor,
        // not the slot numbers.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[1], (ConstraintLayout) bindings[2], (StatsRecyclerView) bindings[3]);
        mboundView1 = (ViewWidgetHeaderBinding) bindings[4];
        setContainedBinding(mboundView1);
        // The field names do not follow slot numbers. mboundView3 reads slot 8, mboundView2 reads
        // slot 5, mboundView4 reads slot 6 and mboundView5 reads slot 7.
        mboundView3 = (ViewWidgetListItemNavigationButtonBinding) bindings[8];
        setContainedBinding(mboundView3);
        mboundView2 = (EmptyScrollableViewBinding) bindings[5];
        setContainedBinding(mboundView2);
        mboundView4 = (ViewWidgetStatsTableLoadingBinding) bindings[6];
        setContainedBinding(mboundView4);
        mboundView5 = (ViewErrorBinding) bindings[7];
        setContainedBinding(mboundView5);
        this.racingStandingsContainer.setTag(null);
        this.racingStandingsContentContainer.setTag(null);
        this.racingStandingsTableContainer.setTag(null);
        this.statsTable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but 0x4 falls inside the 0x5, 0x6 and 0x7 masks in
                // executeBindings, so every branch runs.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Included bindings track their own dirty state, so each one is checked after this
            // binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated BR ids for lifecycleOwnerWrapper and viewModel. Any other id
        // is rejected with false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((RacingStandingsWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Only the wrapper-dependent branches (masks 0x5 and 0x7) rerun for this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RacingStandingsWidgetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit reruns the view-model reads (0x6) and the container bindings (0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Included bindings do not inherit the lifecycle owner, so each one gets it explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count is 0), so no field change can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under lock. A setter that runs during binding
        // re-marks them for the next pass instead of losing the change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        RacingStandingsWidgetViewModel viewModel = mViewModel;
        EmptyViewModel viewModelEmptyViewModel = null;
        WidgetHeaderViewModel viewModelHeader = null;
        LoadingViewModel viewModelLoading = null;
        ErrorViewModel viewModelError = null;
        ButtonViewModel viewModelFooter = null;
        StatsTableViewModel viewModelStatsTable = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooter();
                    }
                }
                // The stats table is read under 0x7 because bindStatsTable also needs rebinding
                // when only the wrapper changes.
                if (viewModel != null) {
                    // read viewModel.statsTable
                    viewModelStatsTable = viewModel.getStatsTable();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    // A null stats table leaves the empty view bound to null.
                    if (viewModelStatsTable != null) {
                        // read viewModel.statsTable.emptyViewModel
                        viewModelEmptyViewModel = viewModelStatsTable.getEmptyViewModel();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView2.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView4.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView5.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setViewModel(viewModelHeader);
            this.mboundView3.setViewModel(viewModelFooter);
            this.mboundView2.setViewModel(viewModelEmptyViewModel);
            this.mboundView4.setViewModel(viewModelLoading);
            this.mboundView5.setViewModel(viewModelError);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewModelBinderKt.bindViewModel(this.racingStandingsContainer, viewModel, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.racingStandingsContentContainer, viewModel, lifecycleOwnerWrapper);
            StatsTableBindingKt.bindStatsTable(this.statsTable, viewModelStatsTable, lifecycleOwnerWrapper);
        }
        // Pending work in the included bindings is flushed in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView3);
    }
}
