package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the league details layout: the included toolbar is observed as local field 0, which
 * takes flag 0, so the variable flags start at bit 1.
 */
public class FragmentLeagueDetailsBindingImpl extends FragmentLeagueDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 1 holds the toolbar include and slots 2 to 6 are views found by id
        // only.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        // These views have ids but no bindings; they are looked up so the base class fields can
        // hold them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.breakingNews, 2);
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.header_app_bar, 4);
        sViewsWithIds.put(R.id.contentTabLayout, 5);
        sViewsWithIds.put(R.id.page_container, 6);
    }

    public FragmentLeagueDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLeagueDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar include, watched through onFieldChange.
        super(bindingComponent, root, 1
            , (ca.talveno.mobile.android.notifications.BreakingNewsView) bindings[2]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[1]
            );
        this.root.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone triggers all masked blocks, including the toolbar settings that are
                // set only once.
                mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // Bit 0x2 here, not 0x1 as in the leaders binding, because bit 0 belongs to the toolbar
        // field.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar binding, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ca.talveno.mobile.android.databinding.ViewToolbarBinding ViewToolbar, int fieldId) {
        // any change of the included toolbar binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModel viewModel = mViewModel;
        // Read viewModel != null ? viewModel.getNavigationBarViewModel() : null
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModelNavigationBarViewModel = null;

        // 0xc is flags 2 and 3: the navigation bar model is read only after a view model change or
        // a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getNavigationBarViewModel()
                    viewModelNavigationBarViewModel = viewModel.getNavigationBarViewModel();
                }
        }
        // Only a full invalidation reapplies these constants; plain variable changes leave them
        // alone.
        if ((dirtyFlags & 0x8L) != 0) {

            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(false);
            // getDimension returns pixels, already scaled from the dimension resource.
            this.toolbarInclude.setLogoHeight(getRoot().getResources().getDimension(R.dimen.toolbar_sport_logo_height));
        }
        // 0xa is flags 1 and 3; a change to the toolbar alone (flag 0) sets no variables here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarInclude.setViewModel(viewModelNavigationBarViewModel);
        }
        // Runs the toolbar bindings now so the values just set apply in this same pass.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
