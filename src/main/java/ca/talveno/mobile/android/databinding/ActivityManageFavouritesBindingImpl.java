package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the manage-favourites layout to its view model; each bit of mDirtyFlags marks one input
 * that needs rebinding, per the flag mapping at the bottom.
 */
public class ActivityManageFavouritesBindingImpl extends ActivityManageFavouritesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of binding slots; it must match the count passed to mapBindings and
        // cover the highest index used (13).
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The bottom sheet include lives under root slot 0 and its binding lands in slot 11, which
        // the constructor casts to ViewManageFavouritesBottomSheetBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_manage_favourites_bottom_sheet"},
            new int[] {11},
            new int[] {R.layout.view_manage_favourites_bottom_sheet});
        // The toolbar include is nested under slot 1 (the app bar) and lands in slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {10},
            new int[] {R.layout.view_toolbar});
        // Views with an id but no binding expression still get slots (12 and 13) so they can be
        // exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.manage_favourite_search_box, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityManageFavouritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityManageFavouritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: the two included bindings are observed as fields 0 and 1,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.EditText) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewManageFavouritesBottomSheetBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[10]
            );
        this.appbar.setTag(null);
        this.done.setTag(null);
        this.manageFavouriteSearchEditText.setTag(null);
        // Registers the included binding as a child so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.manageFavouritesBottomSheet);
        this.manageFavouritesOptions.setTag(null);
        this.manageFavouritesTabs.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.onboardingDescription.setTag(null);
        this.onboardingTitle.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Forces a full first bind so every view gets a value before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing drops other pending bits; 0x10 alone still
                // passes every mask in executeBindings (0x1c, 0x18, 0x14, 0x10), so everything
                // rebinds.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty state and must be invalidated separately.
        toolbarInclude.invalidateAll();
        manageFavouritesBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The included bindings are checked too, because a pending change there needs a rebind
            // of this screen as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (manageFavouritesBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are generated variable ids; returning false for any other id tells the caller
        // this layout does not declare that variable.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        // Only schedules the rebind; views change later, in executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel ViewModel) {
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
        // The included layouts need the same owner, or their LiveData observations would not
        // follow this screen's lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        manageFavouritesBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManageFavouritesBottomSheet((ca.talveno.mobile.android.databinding.ViewManageFavouritesBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeToolbarInclude((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageFavouritesBottomSheet(ca.talveno.mobile.android.databinding.ViewManageFavouritesBottomSheetBinding ManageFavouritesBottomSheet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 (the whole binding) counts; other property ids are
                        // ignored and false is returned.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ca.talveno.mobile.android.databinding.ViewToolbarBinding ToolbarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridItemViewModel> viewModelFavouriteOptionGrid = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOnboardingTitle = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelSearchCancel = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel NavigationBarViewModelToolbarInclude = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSearchEmptyView = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel> viewModelLeagueTabs = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOnboardingDescription = null;
        com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel ViewModelManageFavouritesBottomSheetViewModelFavouritesFloatingPanel = null;
        com.dralanor.trikot.viewmodels.InputTextViewModel viewModelSearchInput = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelOnboardingDone = null;

        // 0x1c is the view model, lifecycle wrapper or full invalidate; any of these needs the
        // view-model children read again because binders take both.
        if ((dirtyFlags & 0x1cL) != 0) {



                // With a null view model every child stays null and the binders below get null, so
                // views are bound to nothing rather than skipped.
                if (viewModel != null) {
                    // read viewModel.favouriteOptionGrid
                    viewModelFavouriteOptionGrid = viewModel.getFavouriteOptionGrid();
                    // read viewModel.onboardingTitle
                    viewModelOnboardingTitle = viewModel.getOnboardingTitle();
                    // read viewModel.searchCancel
                    viewModelSearchCancel = viewModel.getSearchCancel();
                    // read viewModel.searchEmptyView
                    viewModelSearchEmptyView = viewModel.getSearchEmptyView();
                    // read viewModel.leagueTabs
                    viewModelLeagueTabs = viewModel.getLeagueTabs();
                    // read viewModel.onboardingDescription
                    viewModelOnboardingDescription = viewModel.getOnboardingDescription();
                    // read viewModel.searchInput
                    viewModelSearchInput = viewModel.getSearchInput();
                    // read viewModel.onboardingDone
                    viewModelOnboardingDone = viewModel.getOnboardingDone();
                }
        }
        // 0x18 leaves out the lifecycle wrapper bit: the view models for the included layouts only
        // change with the view model itself.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationBarViewModel
                    NavigationBarViewModelToolbarInclude = viewModel.getNavigationBarViewModel();
                    // read viewModel.favouritesFloatingPanel
                    ViewModelManageFavouritesBottomSheetViewModelFavouritesFloatingPanel = viewModel.getFavouritesFloatingPanel();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.done, viewModelOnboardingDone, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.InputTextViewModelBinder.bind(this.manageFavouriteSearchEditText, viewModelSearchInput, lifecycleOwnerWrapper);
            // The fade duration is read from resources on every bind rather than cached.
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.manageFavouritesOptions, viewModelFavouriteOptionGrid, lifecycleOwnerWrapper, this.manageFavouritesOptions.getResources().getInteger(R.integer.manage_favourites_fade_duration));
            ca.talveno.mobile.android.common.binding.ListBinding.bindListWithAdapter(this.manageFavouritesTabs, viewModelLeagueTabs, R.layout.view_text_and_icon_tab, lifecycleOwnerWrapper, this.manageFavouritesTabs.getResources().getInteger(R.integer.manage_favourites_fade_duration));
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.mboundView5, viewModelSearchCancel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.mboundView8, viewModelSearchEmptyView, lifecycleOwnerWrapper, this.mboundView8.getResources().getInteger(R.integer.manage_favourites_fade_duration));
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.onboardingDescription, viewModelOnboardingDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.onboardingTitle, viewModelOnboardingTitle, lifecycleOwnerWrapper);
        }
        // 0x14 passes the wrapper down only when it or a full invalidate changed.
        if ((dirtyFlags & 0x14L) != 0) {

            this.manageFavouritesBottomSheet.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.manageFavouritesBottomSheet.setViewModel(ViewModelManageFavouritesBottomSheetViewModelFavouritesFloatingPanel);
            this.toolbarInclude.setViewModel(NavigationBarViewModelToolbarInclude);
        }
        // Constant toolbar settings are applied only on a full invalidate (flag 0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(false);
            this.toolbarInclude.setLogoHeight(getRoot().getResources().getDimension(R.dimen.toolbar_manage_favourites_onboarding_logo_height));
        }
        // Children run their bindings now so that values passed above show up in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(manageFavouritesBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manageFavouritesBottomSheet
        flag 1 (0x2L): toolbarInclude
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
