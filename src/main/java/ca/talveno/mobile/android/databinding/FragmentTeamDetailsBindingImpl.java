package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class FragmentTeamDetailsBindingImpl extends FragmentTeamDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 covers binding slots 0 to 7: root, app bar, two includes and four id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_toolbar});
        // Include slot 1 puts the header layout inside the app bar at index 1, at binding index 3.
        sIncludes.setIncludes(1, 
            new String[] {"view_team_details_header"},
            new int[] {3},
            new int[] {R.layout.view_team_details_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.breakingNews, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.contentTabLayout, 6);
        sViewsWithIds.put(R.id.page_container, 7);
    }

    public FragmentTeamDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTeamDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the toolbar include and field 1 the header include,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.notifications.BreakingNewsView) bindings[4]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.talveno.mobile.android.databinding.ViewTeamDetailsHeaderBinding) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[2]
            );
        // The app bar has no id of its own here; it is reached through its include slot, so its
        // tag is cleared like the root's.
        this.headerAppBar.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.teamDetailsHeader);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the constant-values flag, so a full invalidate reapplies the fixed
                // toolbar settings.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        teamDetailsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (teamDetailsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated variable ids for lifecycleOwnerWrapper and viewModel; other
        // ids return false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((TeamDetailsViewModel) variable);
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
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the bindable property before a rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TeamDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        teamDetailsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarInclude((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTeamDetailsHeader((ca.talveno.mobile.android.databinding.ViewTeamDetailsHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ca.talveno.mobile.android.databinding.ViewToolbarBinding ToolbarInclude, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamDetailsHeader(ca.talveno.mobile.android.databinding.ViewTeamDetailsHeaderBinding TeamDetailsHeader, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so the pass works on a snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModelNavigationBarViewModel = null;
        com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel viewModelHeaderViewModel = null;

        // 0x18 is viewModel (0x8) or constants (0x10); a null viewModel leaves both child models
        // null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationBarViewModel
                    viewModelNavigationBarViewModel = viewModel.getNavigationBarViewModel();
                    // read viewModel.headerViewModel
                    viewModelHeaderViewModel = viewModel.getHeaderViewModel();
                }
        }

        // 0x14 is wrapper (0x4) or constants (0x10), so the wrapper is also pushed on the first
        // full bind.
        if ((dirtyFlags & 0x14L) != 0) {

            this.teamDetailsHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.teamDetailsHeader.setViewModel(viewModelHeaderViewModel);
            this.toolbarInclude.setViewModel(viewModelNavigationBarViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Fixed toolbar styling is applied only when the constants flag 0x10 is set, on
                // initial or full invalidation.
                this.toolbarInclude.setImageCornerRadiusDp(0);
                this.toolbarInclude.setImageWhiteBackground(Boolean.FALSE);
                this.toolbarInclude.setLogoHeight(this.getRoot().getResources().getDimension(R.dimen.toolbar_sport_logo_height));
        }
        // Child bindings run after their variables are set so they see this pass's values.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(teamDetailsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): teamDetailsHeader
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
