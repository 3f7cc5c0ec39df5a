package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.stats.BaseStatsTableWidgetViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Stats table widget with three included layouts: the header in slot 6, the loading layout in slot
 * 7 and the error layout in slot 8. It tracks no observable fields.
 */
public class ViewWidgetStatsTableBindingImpl extends ViewWidgetStatsTableBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots: 0 is the root container, 1 the tab layout, 2 the content container, 3 the
        // title, 4 the table and 5 the button. Slot 0 includes the header, and slot 2 includes the
        // loading and error layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"view_widget_header"},
            new int[] {6},
            new int[] {R.layout.view_widget_header});
        sIncludes.setIncludes(2,
            new String[] {"view_widget_stats_table_loading", "view_error"},
            new int[] {7, 8},
            new int[] {R.layout.view_widget_stats_table_loading,
                R.layout.view_error});
        sViewsWithIds = null;
    }
    // included layouts
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView61;
    private final ca.talveno.mobile.android.databinding.ViewWidgetStatsTableLoadingBinding mboundView7;
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding mboundView8;

    public ViewWidgetStatsTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewWidgetStatsTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.common.view.stats.StatsRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView61 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (ca.talveno.mobile.android.databinding.ViewWidgetStatsTableLoadingBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.statsTable.setTag(null);
        this.statsTableButton.setTag(null);
        this.statsTableContainer.setTag(null);
        this.statsTableContentContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask used in executeBindings (0x7, 0x5, 0x6), so one
                // invalidate reapplies everything.
                mDirtyFlags = 0x4L;
        }
        mboundView61.invalidateAll();
        mboundView7.invalidateAll();
        // The included layouts are invalidated too, so each rebinds fully on the same pass.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts as pending for the whole widget.
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((BaseStatsTableWidgetViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseStatsTableWidgetViewModel ViewModel) {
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
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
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
        BaseStatsTableWidgetViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel viewModelStatsTableViewModel = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;
        com.evtara.media.sdk.viewmodel.components.TabListViewModel viewModelSectionSelector = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCallToActionButton = null;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;

        // Skipped only when nothing is dirty. With a null viewModel every derived value stays null
        // and the binders receive null.
        if ((dirtyFlags & 0x7L) != 0) {
                // These four are read only when the viewModel or invalidate-all flag is set. A
                // wrapper-only change (0x1) leaves them null, and they are not pushed anyway
                // because the 0x6 block is skipped.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                    // read viewModel.callToActionButton
                    viewModelCallToActionButton = viewModel.getCallToActionButton();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                // The table and section selector are read on any dirty flag because the 0x7 block
                // rebinds them with the wrapper.
                if (viewModel != null) {
                    // read viewModel.statsTableViewModel
                    viewModelStatsTableViewModel = viewModel.getStatsTableViewModel();
                    // read viewModel.sectionSelector
                    viewModelSectionSelector = viewModel.getSectionSelector();
                }

                // The title is null when either the viewModel or its stats table view model is
                // null.
                if (viewModelStatsTableViewModel != null) {
                    // read viewModel.statsTableViewModel.title
                    viewModelTitle = viewModelStatsTableViewModel.getTitle();
                }
        }
        // 0x5 means the wrapper or invalidate-all flag. Children get the new wrapper before their
        // own bindings run below.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView61.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.mboundView7.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
                this.mboundView8.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // 0x6 means the viewModel or invalidate-all flag. Each include receives its own
        // sub-view-model, not the whole widget view model.
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView61.setViewModel(viewModelHeader);
                this.mboundView7.setViewModel(viewModelLoading);
                this.mboundView8.setViewModel(viewModelError);
            ButtonViewModelBinder.bind(this.statsTableButton, viewModelCallToActionButton);
        }
        // These binders take the wrapper as well, so both a wrapper change and a viewModel change
        // rebind them.
        if ((dirtyFlags & 0x7L) != 0) {
                ca.talveno.mobile.android.binding.StatsTableBindingKt.bindStatsTable(this.statsTable, viewModelStatsTableViewModel, lifecycleOwnerWrapper);
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.statsTableContainer, viewModel, lifecycleOwnerWrapper);
                ca.talveno.mobile.android.binding.DynamicTabTabLayoutBindingKt.bindTabLayout(this.tabLayout, viewModelSectionSelector, lifecycleOwnerWrapper, true);
                LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        // Children run after this binding has pushed variables to them, so they apply the new
        // values in the same pass.
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
