package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatViewModel;
import com.dralanor.trikot.viewmodels.ListViewModel;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewWidgetTeamLeadersBindingImpl extends ViewWidgetTeamLeadersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six bound slots: root, constraint layout, list, and the three included bindings at 3, 4
        // and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 0 (the root) holds the header include in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_widget_header"},
            new int[] {3},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_header});
        // Slot 1 (the constraint layout) holds the loading and error includes in slots 4 and 5.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_team_leaders_loading","view_error"},
            new int[] {4,5},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_team_leaders_loading,
                ca.talveno.mobile.android.R.layout.view_error});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding mboundView01;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersLoadingBinding mboundView02;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewErrorBinding mboundView03;

    public ViewWidgetTeamLeadersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is indexed by the slot numbers declared in the static block above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetTeamLeadersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing tags lets data binding reuse the views without treating them as tagged
        // placeholders.
        this.items.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView01 = (ca.talveno.mobile.android.databinding.ViewWidgetHeaderBinding) bindings[3];
        // Registering included bindings makes them rebind together with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ca.talveno.mobile.android.databinding.ViewErrorBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // Forces a full first bind so every view gets a value before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the "null" flag (0x4) still meets every mask below, because all of
                // them include 0x4.
                mDirtyFlags = 0x4L;
        }
        // Included bindings must also be invalidated, since their state is not carried by this
        // flag word.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending flag here or in an included binding means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersWidgetViewModel) variable);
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
            // Bit 0x1 selects the lifecycle wrapper pass in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersWidgetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read header, loading, error and stats from the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a setter racing with this pass
            // schedules a fresh rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoading = null;
        com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersWidgetViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        ListViewModel<TeamLeadersStatViewModel> viewModelStats = null;
        com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel viewModelHeader = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Header, loading and error are read only when the view model or a full refresh (0x6
            // with 0x4) is pending.
            if ((dirtyFlags & 0x6L) != 0) {
                // A null view model leaves every child model null, which clears the included
                // views.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
            }


            if (viewModel != null) {
                // read viewModel.stats
                viewModelStats = viewModel.getStats();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Stats are bound whenever anything changed, because the adapter also needs the
            // current lifecycle wrapper.
            ListBinding.bindListWithAdapter(this.items, viewModelStats, R.layout.view_widget_team_leaders_item, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Mask 0x5: wrapper changed or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView02.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView03.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Mask 0x6: view model changed or full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setViewModel(viewModelHeader);
            this.mboundView02.setViewModel(viewModelLoading);
            this.mboundView03.setViewModel(viewModelError);
        }
        // Included bindings run now so the whole widget updates in a single pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
