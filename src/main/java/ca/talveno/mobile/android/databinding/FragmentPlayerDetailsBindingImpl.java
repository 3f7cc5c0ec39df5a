package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class FragmentPlayerDetailsBindingImpl extends FragmentPlayerDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the toolbar include hangs off root slot 0 into slot 2, the header off the
        // app bar slot 1 into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {ca.talveno.mobile.android.R.layout.view_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_player_details_header"},
            new int[] {3},
            new int[] {ca.talveno.mobile.android.R.layout.view_player_details_header});
        // Views with ids but no expressions get slots 4 to 7 so they are reachable as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.breakingNews, 4);
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.coordinator, 5);
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.contentTabLayout, 6);
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.page_container, 7);
    }

    public FragmentPlayerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the two included bindings, so their changes reach onFieldChange as ids
        // 0 and 1.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.notifications.BreakingNewsView) bindings[4]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[2]
            );
        this.headerAppBar.setTag(null);
        // Registering an include routes its property changes back through onFieldChange.
        setContainedBinding(this.playerHeader);
        this.root.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is full rebind; the toolbar constants below are set only when it is
                // dirty.
                mDirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        playerHeader.invalidateAll();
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
        if (playerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Wrapper is flag 0x4 here because flags 0x1 and 0x2 are taken by the two includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel ViewModel) {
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
        playerHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the player header and field 1 the toolbar, matching the flag mapping
            // below.
            case 0 :
                return onChangePlayerHeader((ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means all properties changed
    private boolean onChangePlayerHeader(ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderBinding PlayerHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ca.talveno.mobile.android.databinding.ViewToolbarBinding Toolbar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModelNavigationBarViewModel = null;
        com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsHeaderViewModel viewModelHeader = null;

        // Mask 0x18, view model or full rebind, is the only case where the child models are
        // re-read.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationBarViewModel
                    viewModelNavigationBarViewModel = viewModel.getNavigationBarViewModel();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }
        }
        // Mask 0x14 hands the wrapper down only when the wrapper or a full rebind is dirty.
        if ((dirtyFlags & 0x14L) != 0) {

            this.playerHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.playerHeader.setViewModel(viewModelHeader);
            this.toolbarInclude.setViewModel(viewModelNavigationBarViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Constant toolbar styling is applied once per full rebind, not on every view model
            // change.
            this.toolbarInclude.setImageCornerRadiusDp(14);
            this.toolbarInclude.setImageWhiteBackground(true);
            this.toolbarInclude.setLogoHeight(getRoot().getResources().getDimension(R.dimen.toolbar_sport_logo_height));
        }
        // Includes execute after receiving values so they bind with the updated models.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(playerHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerHeader
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
