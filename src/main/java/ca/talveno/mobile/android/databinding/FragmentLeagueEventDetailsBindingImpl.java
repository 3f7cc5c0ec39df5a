package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class FragmentLeagueEventDetailsBindingImpl extends FragmentLeagueEventDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the total number of tracked views and includes; it must equal the count passed to
        // mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Each include is registered against its parent's index and records the index its binding
        // occupies, for example the toolbar include sits inside view 0 and is stored at slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {6},
            new int[] {R.layout.view_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_retryable_error_generic"},
            new int[] {9},
            new int[] {R.layout.view_retryable_error_generic});
        sIncludes.setIncludes(2, 
            new String[] {"view_league_event_details_immersive_ar_header"},
            new int[] {7},
            new int[] {R.layout.view_league_event_details_immersive_ar_header});
        sIncludes.setIncludes(3, 
            new String[] {"view_league_event_details_player_thumbnail"},
            new int[] {8},
            new int[] {R.layout.view_league_event_details_player_thumbnail});
        // Views with ids but no tags get fixed slots 5 and 10 to 16; these indices are what the
        // constructor casts out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_header_separator, 5);
        sViewsWithIds.put(R.id.breakingNews, 10);
        sViewsWithIds.put(R.id.header_app_bar, 11);
        sViewsWithIds.put(R.id.eventSpace, 12);
        sViewsWithIds.put(R.id.player_swipe_dismiss, 13);
        sViewsWithIds.put(R.id.contentTabLayout, 14);
        sViewsWithIds.put(R.id.game_header, 15);
        sViewsWithIds.put(R.id.page_container, 16);
    }
    // views
    @NonNull
    private final ProgressBar loadingProgressBar;

    public FragmentLeagueEventDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 17 entries, one per slot
        // numbered in the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLeagueEventDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of local observable fields, one per included binding, matching cases 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ca.talveno.mobile.android.notifications.BreakingNewsView) bindings[10]
            , (ca.talveno.mobile.android.common.view.DynamicTabTabLayout) bindings[14]
            , (com.dralanor.coffeeshop.view.lockable.LockableCoordinatorLayout) bindings[1]
            , (android.widget.Space) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[3]
            , (ca.talveno.mobile.android.details.InlinePlayerView) bindings[13]
            , (ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[9]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Tags used to locate views during mapping are cleared so they do not leak into app code
        // that reads view tags.
        this.coordinator.setTag(null);
        setContainedBinding(this.immersiveArGameHeader);
        // The progress bar has no public field and is bound only through loadingViewModel.
        this.loadingProgressBar = (ProgressBar) bindings[4];
        this.loadingProgressBar.setTag(null);
        this.playerPlaceholder.setTag(null);
        setContainedBinding(this.playerThumbnail);
        this.root.setTag(null);
        setContainedBinding(this.rootError);
        setContainedBinding(this.toolbarInclude);
        this.videoHeader.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every block, including the one-time toolbar
        // setup guarded by 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full rebind supersedes any finer flags already
                // pending.
                mDirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        immersiveArGameHeader.invalidateAll();
        playerThumbnail.invalidateAll();
        rootError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock only covers this binding's flags; child bindings are checked outside it
            // using their own locks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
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
        // 17 and 30 are the generated ids for the two variables and must match the values passed
        // to notifyPropertyChanged.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as false so callers can try another binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Only the wrapper bit is set, so executeBindings touches views that depend on the
            // wrapper and not the view model reads.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings do not inherit the owner, so it is forwarded to each one explicitly.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        immersiveArGameHeader.setLifecycleOwner(lifecycleOwner);
        playerThumbnail.setLifecycleOwner(lifecycleOwner);
        rootError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImmersiveArGameHeader((ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBinding) object, fieldId);
            case 1 :
                return onChangeRootError((ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) object, fieldId);
            case 2 :
                return onChangeToolbarInclude((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
            case 3 :
                return onChangePlayerThumbnail((ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImmersiveArGameHeader(ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBinding ImmersiveArGameHeader, int fieldId) {
        // Only whole-object changes of an include mark it dirty; specific field ids return false
        // and are ignored here.
        if (fieldId == ca.talveno.mobile.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRootError(ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding RootError, int fieldId) {
        if (fieldId == ca.talveno.mobile.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarInclude(ca.talveno.mobile.android.databinding.ViewToolbarBinding ToolbarInclude, int fieldId) {
        if (fieldId == ca.talveno.mobile.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerThumbnail(ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBinding PlayerThumbnail, int fieldId) {
        if (fieldId == ca.talveno.mobile.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so changes arriving during binding schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.ViewModel loadingViewModel = null;
        com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel viewModelImmersiveARHeaderViewModel = null;
        com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel viewModelInlinePlayer = null;
        com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModelRetryableError = null;
        com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel viewModelNavigationBarViewModel = null;

        // 0x70 covers wrapper, view model and full rebind, since the loading binding needs both
        // the wrapper and the view model.
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingViewModel
                    loadingViewModel = viewModel.getLoadingViewModel();
                }
        }
        // 0x60 covers view model and full rebind; these child view models depend only on
        // mViewModel. A null view model leaves them all null.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationBarViewModel
                    viewModelNavigationBarViewModel = viewModel.getNavigationBarViewModel();
                    // read viewModel.retryableError
                    viewModelRetryableError = viewModel.getRetryableError();
                    // read viewModel.inlinePlayer
                    viewModelInlinePlayer = viewModel.getInlinePlayer();
                    // read viewModel.immersiveARHeaderViewModel
                    viewModelImmersiveARHeaderViewModel = viewModel.getImmersiveARHeaderViewModel();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.loadingProgressBar, loadingViewModel, lifecycleOwnerWrapper);
        }
        // 0x50 is wrapper or full rebind; the wrapper goes to every include before their view
        // models are set below.
        if ((dirtyFlags & 0x50L) != 0) {

            this.immersiveArGameHeader.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.playerThumbnail.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.rootError.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Runs only on a full rebind because these toolbar values are constants that never change
        // afterwards.
        if ((dirtyFlags & 0x40L) != 0) {

            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(false);
            this.toolbarInclude.setLogoHeight(getRoot().getResources().getDimension(R.dimen.toolbar_sport_logo_height));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.immersiveArGameHeader.setViewModel(viewModelImmersiveARHeaderViewModel);
            this.playerThumbnail.setViewModel(viewModelInlinePlayer);
            this.rootError.setViewModel(viewModelRetryableError);
            this.toolbarInclude.setViewModel(viewModelNavigationBarViewModel);
        }
        // Children are executed synchronously here so the whole screen is consistent after one
        // pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(immersiveArGameHeader);
        executeBindingsOn(playerThumbnail);
        executeBindingsOn(rootError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): immersiveArGameHeader
        flag 1 (0x2L): rootError
        flag 2 (0x4L): toolbarInclude
        flag 3 (0x8L): playerThumbnail
        flag 4 (0x10L): lifecycleOwnerWrapper
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind (set by invalidateAll)
      flag mapping end*/
}
