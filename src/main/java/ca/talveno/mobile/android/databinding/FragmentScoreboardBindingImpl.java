package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentScoreboardBindingImpl extends FragmentScoreboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 11 is the number of slots in the bindings array and must match the count
        // passed to mapBindings. Slot 0 is the root, and slots 1–10 are the child views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The included error layout hangs off the root (slot 0) and fills slot 8. mboundView8
        // depends on this index.
        sIncludes.setIncludes(0,
            new String[] {"view_retryable_error_generic"},
            new int[] {8},
            new int[] {ca.talveno.mobile.android.R.layout.view_retryable_error_generic});
        // These views have ids but no tag-based binding, so they are found by id and placed in
        // slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.date_container, 9);
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.dates, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding mboundView8;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView7;

    public FragmentScoreboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills all 11 slots, using the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScoreboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false. Slot order must match the base constructor: 2
        // calendar, 9 date container, 10 dates, 5 events, 1 leagues, 6 reorder list, 4 swipe
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView) bindings[4]
            );
        // Tags were used only to locate bound views during mapping. Clearing them frees the views'
        // tags for other use.
        this.calendarIcon.setTag(null);
        this.events.setTag(null);
        this.leagues.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[8];
        // Registering the included binding makes it follow this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.mboundView8);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.scoreboardReorderList.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root so that a later bind(view) can return the same instance.
        setRootTag(root);
        // Sets flag 3 so that the first executeBindings runs every branch, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. Flag 3 alone already sets every mask
                // checked in executeBindings: 0xB, 0xA, 0x9 and 0xF.
                mDirtyFlags = 0x8L;
        }
        mboundView8.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included error binding also counts, because executeBindings forwards to
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The numeric ids are the BR constants for these variable names. Unknown ids return false so a
     * caller can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel) variable);
        }
        else if (23 == variableId) {
            setRefreshPageViewModelController((com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController) variable);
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
            // Bit 0 (0x1) covers binding updates that take the wrapper, which are masks 0xB, 0x9
            // and 0xF.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 (0x2) triggers re-reading every viewModel child, which is masks 0xB and 0xA.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setRefreshPageViewModelController(@Nullable com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController RefreshPageViewModelController) {
        this.mRefreshPageViewModelController = RefreshPageViewModelController;
        synchronized(this) {
            // Bit 2 (0x4) only affects the refresh layout, which is the 0xF branch.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The included binding keeps its own lifecycle owner, so it must be forwarded here or its
     * LiveData would not be observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock. A setter that runs after the swap then
     * schedules a fresh pass instead of being lost. Variables are read once into locals so that a
     * single pass sees consistent values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCalendar = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel> viewModelLeaguesOrderList = null;
        com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModelRetryableError = null;
        com.dralanor.trikot.viewmodels.ViewModel viewModelDateSelectionBlocker = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> viewModelEventList = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel> viewModelLeagues = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelReorderButton = null;

        // 0xF is the union of all four bits. If nothing is dirty, the child reads are skipped.
        long dirtyFlagsAnyOf0x000FL = dirtyFlags & 0x000FL;
        if (dirtyFlagsAnyOf0x000FL != 0) {


            // For example, changing only the wrapper (0x1) still falls in 0xB, so the children are
            // re-read and rebound with the new wrapper. If viewModel is null, every child stays
            // null and null is what gets bound.
            if (((dirtyFlags & 0x000BL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.leaguesOrderList
                        viewModelLeaguesOrderList = viewModel.getLeaguesOrderList();
                        // read viewModel.leagues
                        viewModelLeagues = viewModel.getLeagues();
                        // read viewModel.calendar
                        viewModelCalendar = viewModel.getCalendar();
                        // read viewModel.eventList
                        viewModelEventList = viewModel.getEventList();
                        // read viewModel.dateSelectionBlocker
                        viewModelDateSelectionBlocker = viewModel.getDateSelectionBlocker();
                        // read viewModel.reorderButton
                        viewModelReorderButton = viewModel.getReorderButton();
                    }
            }
            // Only the viewModel (0x2) or a full invalidate (0x8) changes the retryable error. A
            // wrapper change does not.
            if (((dirtyFlags & 0x000AL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.retryableError
                        viewModelRetryableError = viewModel.getRetryableError();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x000BL) != 0) {
            // api Invocation
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.calendarIcon, viewModelCalendar, lifecycleOwnerWrapper);
            // api Invocation
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.events, viewModelEventList, lifecycleOwnerWrapper, (long) 250);
            // api Invocation
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.leagues, viewModelLeagues, lifecycleOwnerWrapper, leagues.getResources().getInteger(ca.talveno.mobile.android.R.integer.manage_favourites_fade_duration));
            // api Invocation
            ca.talveno.mobile.android.binding.ViewBinding.bindViewModelAnimated(this.mboundView3, viewModelDateSelectionBlocker, lifecycleOwnerWrapper, (long) 250);
            // api Invocation
            ca.talveno.mobile.android.common.binding.ButtonBinding.bind(this.mboundView7, viewModelReorderButton, lifecycleOwnerWrapper, true);
            // api Invocation
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.scoreboardReorderList, viewModelLeaguesOrderList, lifecycleOwnerWrapper, (long) 250);
        }
        // 0x9 means the wrapper changed or everything is invalidated.
        if ((dirtyFlags & 0x0009L) != 0) {
            // api Invocation
            this.mboundView8.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x000AL) != 0) {
            // api Invocation
            this.mboundView8.setViewModel(viewModelRetryableError);
        }
        // Runs on any change because this call takes the viewModel, the controller and the wrapper
        // together.
        if (dirtyFlagsAnyOf0x000FL != 0) {
            // api Invocation
            ca.talveno.mobile.android.binding.RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, null);
        }
        // Runs after its variables are set above, so the included error view reflects this pass.
        executeBindingsOn(mboundView8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): refreshPageViewModelController
        flag 3 (0x8L): null
    flag mapping end*/
}
