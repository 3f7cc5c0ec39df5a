package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ListBinding;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class FragmentSeasonEventDetailsBindingImpl extends FragmentSeasonEventDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 binding slots. Index 0 is the root layout, and the includes take slots 7 to
        // 11. The views in sViewsWithIds take slots 12 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {7},
            new int[] {R.layout.view_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_retryable_error_generic"},
            new int[] {11},
            new int[] {R.layout.view_retryable_error_generic});
        sIncludes.setIncludes(2, 
            new String[] {"view_league_event_details_immersive_ar_header"},
            new int[] {9},
            new int[] {R.layout.view_league_event_details_immersive_ar_header});
        sIncludes.setIncludes(3, 
            new String[] {"view_items_carousel_loading"},
            new int[] {8},
            new int[] {R.layout.view_items_carousel_loading});
        sIncludes.setIncludes(5, 
            new String[] {"view_league_event_details_player_thumbnail"},
            new int[] {10},
            new int[] {R.layout.view_league_event_details_player_thumbnail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.breakingNews, 12);
        sViewsWithIds.put(R.id.header_app_bar, 13);
        sViewsWithIds.put(R.id.player_swipe_dismiss, 14);
        sViewsWithIds.put(R.id.contentTabLayout, 15);
        sViewsWithIds.put(R.id.page_container, 16);
    }
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewItemsCarouselLoadingBinding itemsCarouselLoading;
    @NonNull
    private final android.widget.ProgressBar loadingProgressBar;

    public FragmentSeasonEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSeasonEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observed local fields, the included bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ca.talveno.mobile.android.notifications.BreakingNewsView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (ca.talveno.mobile.android.common.view.ItemsCarouselView) bindings[4]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[15]
            , (com.dralanor.coffeeshop.view.lockable.LockableCoordinatorLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[5]
            , (ca.talveno.mobile.android.details.InlinePlayerView) bindings[14]
            , (ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[11]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tags are cleared after mapping so the binding tags are not left on these views.
        this.carouselContainer.setTag(null);
        this.carouselItems.setTag(null);
        this.coordinator.setTag(null);
        setContainedBinding(this.immersiveArGameHeader);
        this.itemsCarouselLoading = (ca.talveno.mobile.android.databinding.ViewItemsCarouselLoadingBinding) bindings[8];
        setContainedBinding(this.itemsCarouselLoading);
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[6];
        this.loadingProgressBar.setTag(null);
        this.playerContainer.setTag(null);
        setContainedBinding(this.playerThumbnail);
        this.root.setTag(null);
        setContainedBinding(this.rootError);
        setContainedBinding(this.toolbarInclude);
        this.videoHeader.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces any pending flags. Flag 0x40 alone covers every block in
                // executeBindings, because each mask checked there includes it.
                mDirtyFlags = 0x40L;
        }
        // Included bindings own their own dirty flags, so each one must be invalidated explicitly.
        toolbarInclude.invalidateAll();
        itemsCarouselLoading.invalidateAll();
        immersiveArGameHeader.invalidateAll();
        playerThumbnail.invalidateAll();
        rootError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if this binding or any included binding still has
            // dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (itemsCarouselLoading.hasPendingBindings()) {
            return true;
        }
        if (immersiveArGameHeader.hasPendingBindings()) {
            return true;
        }
        if (playerThumbnail.hasPendingBindings()) {
            return true;
        }
        if (rootError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 are the generated ids for the lifecycleOwnerWrapper and viewModel
        // variables, and they match the notifyPropertyChanged calls below. For any other id the
        // method returns false and nothing changes.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is written before the flag is set. A binding pass that picks up flag 0x10 then
        // reads the new wrapper.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Included bindings do not inherit the lifecycle owner, so each one is given it directly.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        itemsCarouselLoading.setLifecycleOwner(lifecycleOwner);
        immersiveArGameHeader.setLifecycleOwner(lifecycleOwner);
        playerThumbnail.setLifecycleOwner(lifecycleOwner);
        rootError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the included bindings being observed. Each handler marks only
        // its own flag bit.
        switch (localFieldId) {
            case 0 :
                return onImmersiveArHeaderChange((ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBinding) object, fieldId);
            case 1 :
                return onRetryableErrorChange((ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) object, fieldId);
            case 2 :
                return onToolbarChange((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
            case 3 :
                return onPlayerThumbnailChange((ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onImmersiveArHeaderChange(ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBinding ImmersiveArHeader, int fieldId) {
        // Only a change to the whole included binding (field id 0) is handled. Changes to its
        // individual properties are left to that binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
                return false;
    }
    private boolean onRetryableErrorChange(ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding RetryableError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
                return false;
    }
    private boolean onToolbarChange(ca.talveno.mobile.android.databinding.ViewToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
                return false;
    }
    private boolean onPlayerThumbnailChange(ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBinding PlayerThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
                return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared while holding the lock. Setters on other threads that
        // mark flags during binding then cause a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.ListViewModel viewModelItems = null;
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModelToolbarInclude = null;
        com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonEventViewModel viewModelHeader = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelLoadingViewModel = null;
        com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel viewModelImmersiveArGameHeaderState = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper1 = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel viewModelPlayerThumbnailInlinePlayer = null;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModelItemsCarouselLoadingViewModel = null;
        com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModelRootErrorRetryableError = null;

        // Flags 0x10 (lifecycle wrapper), 0x20 (view model) and 0x40 (invalidate all) all reach
        // this block, because the progress bar and carousel bindings below use the wrapper
        // together with values read here. A change to the wrapper alone still reads the view model
        // again so those bindings get current values.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingViewModel
                    viewModelLoadingViewModel = viewModel.getLoadingViewModel();
                    // read viewModel.header
                    viewModelHeader = viewModel.getHeader();
                }


                if (viewModelHeader != null) {
                    // read viewModel.header.items
                    viewModelItems = viewModelHeader.getItems();
                }
        }
        // Only a new view model (0x20) or a full invalidate (0x40) reads these values. Values the
        // included bindings receive do not depend on the lifecycle wrapper.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationBarViewModel
                    viewModelToolbarInclude = viewModel.getNavigationBarViewModel();
                    // read viewModel.retryableError
                    viewModelRootErrorRetryableError = viewModel.getRetryableError();
                    // read viewModel.immersiveARHeaderViewModel
                    viewModelImmersiveArGameHeaderState = viewModel.getImmersiveARHeaderViewModel();
                }


                // The header is the one read in the 0x70 block above. Any dirty state that sets
                // 0x20 or 0x40 also matches 0x70, so the header is already filled in whenever this
                // block runs.
                if (viewModelHeader != null) {
                    // read viewModel.header.inlinePlayer
                    viewModelPlayerThumbnailInlinePlayer = viewModelHeader.getInlinePlayer();
                    // read viewModel.header.loadingViewModel
                    viewModelItemsCarouselLoadingViewModel = viewModelHeader.getLoadingViewModel();
                }
        }
        // With a null view model every value here stays null, and each included binding is given
        // null rather than skipped.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewModelBinderKt.bindViewModel(this.carouselContainer, viewModelItems);
            this.immersiveArGameHeader.setViewModel(viewModelImmersiveArGameHeaderState);
            this.itemsCarouselLoading.setViewModel(viewModelItemsCarouselLoadingViewModel);
            this.playerThumbnail.setViewModel(viewModelPlayerThumbnailInlinePlayer);
            this.rootError.setViewModel(viewModelRootErrorRetryableError);
            this.toolbarInclude.setViewModel(viewModelToolbarInclude);
        }
        // The list and the progress bar bind with the wrapper, so they rebind whenever the
        // wrapper, the view model, or everything changes (0x10 | 0x20 | 0x40 = 0x70).
        if ((dirtyFlags & 0x70L) != 0) {

            ListBinding.bindList(this.carouselItems, viewModelItems, lifecycleOwnerWrapper1);
            ViewModelBinderKt.bindViewModel(this.loadingProgressBar, viewModelLoadingViewModel, lifecycleOwnerWrapper1);
        }
        // The wrapper is passed down to each included binding only when it changes (0x10) or on a
        // full invalidate (0x40).
        if ((dirtyFlags & 0x50L) != 0) {

            this.immersiveArGameHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper1);
            this.itemsCarouselLoading.setLifecycleOwnerWrapper(lifecycleOwnerWrapper1);
            this.playerThumbnail.setLifecycleOwnerWrapper(lifecycleOwnerWrapper1);
            this.rootError.setLifecycleOwnerWrapper(lifecycleOwnerWrapper1);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper1);
        }
        // These constants are set on the toolbar only on a full invalidate, because nothing else
        // can change them.
        if ((dirtyFlags & 0x40L) != 0) {

            this.toolbarInclude.setImageCornerRadiusDp(0);

            this.toolbarInclude.setImageWhiteBackground(false);
        }
        // Included bindings run after their inputs are set above, so each one sees this pass's
        // values in the same frame.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(itemsCarouselLoading);
        executeBindingsOn(immersiveArGameHeader);
        executeBindingsOn(playerThumbnail);
        executeBindingsOn(rootError);
    }
    /**
     * The field starts as all ones until the constructor's invalidateAll narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): immersiveArHeader
        flag 1 (0x2L): retryableError
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): playerThumbnail
        flag 4 (0x10L): lifecycleOwnerWrapper
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
