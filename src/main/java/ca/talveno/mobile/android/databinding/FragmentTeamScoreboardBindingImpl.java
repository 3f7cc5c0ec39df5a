package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the team scoreboard layout. Slot 0 is the root layout, 1–3 are tagged views, 4 is
 * the included retryable-error layout and 5 is the dates list, found by id.
 */
public class FragmentTeamScoreboardBindingImpl extends FragmentTeamScoreboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding retryableErrorBinding;

    static {
        // Six slots, one per entry in the bindings array that mapBindings fills. Raising the view
        // count here means raising the 6 passed in the constructor too.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under slot 0 (the root layout) and fills slot 4. The layout name, slot
        // index and layout id arrays must stay the same length and in the same order.
        sIncludes.setIncludes(0, 
            new String[] {"view_retryable_error_generic"},
            new int[] {4},
            new int[] {ca.talveno.mobile.android.R.layout.view_retryable_error_generic});
        sViewsWithIds = new android.util.SparseIntArray();
        // The dates view has an id but no binding tag, so it is found by id and put in slot 5.
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.dates, 5);
    }

    public FragmentTeamScoreboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 here must match the size of sIncludes, or the casts in the private constructor can
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTeamScoreboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order of the base constructor's parameters: dates(5),
        // datesBackground(1), events(3), swipeRefreshLayout(2). Swapping two slots fails with a
        // ClassCastException, or wires the wrong view if both have the same type.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ca.talveno.mobile.android.common.view.SwipeRefreshLayoutWithEmptyView) bindings[2]
            );
        // Tags are cleared once the views are mapped, so a later bind on this root does not treat
        // them as unmapped binding tags.
        this.datesBackground.setTag(null);
        this.events.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryableErrorBinding = (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[4];
        // Registering the include makes it follow this binding's lifecycle and pending state.
        setContainedBinding(this.retryableErrorBinding);
        this.swipeRefreshLayout.setTag(null);
        // Runs after all fields are set and before the first invalidateAll, so the root can be
        // found again by bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 (0x8) alone stands for "everything", and every
                // mask in executeBindings includes it. This also replaces the all-ones start value
                // of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full rebind also refreshes the error view.
        retryableErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the include both count. Checking only this object's flags
            // would miss a rebind the include still has queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (retryableErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17, 30 and 23 are the ids also passed to notifyPropertyChanged in the matching setters.
        // These must stay paired. Any other id returns false, so the caller can tell the variable
        // is not part of this layout.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel) variable);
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
            // Bit 0 marks the lifecycle wrapper dirty. Bits are ORed under the lock so setters on
            // other threads do not drop each other's marks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model dirty. It feeds masks 0xa, 0xb and 0xf in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setRefreshPageViewModelController(@Nullable com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController RefreshPageViewModelController) {
        this.mRefreshPageViewModelController = RefreshPageViewModelController;
        synchronized(this) {
            // Bit 2 is only part of mask 0xf, so a new controller only rebinds the refresh layout.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its own observed values follow this fragment's
        // lifecycle.
        retryableErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setter that runs after this
            // point sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController refreshPageViewModelController = mRefreshPageViewModelController;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel> viewModelEventDateList = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.dralanor.trikot.viewmodels.ListItemViewModel> viewModelEventList = null;
        com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel viewModelRetryableError = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xa is the view model (0x2) plus the full-rebind bit (0x8). A null view model
                // leaves viewModelRetryableError null, and that null is still pushed to the
                // include.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.retryableError
                        viewModelRetryableError = viewModel.getRetryableError();
                    }
                }
                // 0xb also covers the wrapper (0x1), because both lists are bound with the wrapper
                // and have to be rebound when it changes.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.eventList
                        viewModelEventList = viewModel.getEventList();
                        // read viewModel.eventDateList
                        viewModelEventDateList = viewModel.getEventDateList();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.datesBackground, viewModelEventDateList, lifecycleOwnerWrapper);
            // 250L is passed through to ListBinding.bindList unchanged. A null list is still
            // passed when the view model is null.
            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.events, viewModelEventList, lifecycleOwnerWrapper, 250L);
        }
        // 0x9 is the wrapper plus the full-rebind bit. View model changes alone do not touch the
        // include's wrapper.
        if ((dirtyFlags & 0x9L) != 0) {
            this.retryableErrorBinding.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.retryableErrorBinding.setViewModel(viewModelRetryableError);
        }
        // The refresh layout depends on all three variables, so any dirty bit rebinds it.
        if ((dirtyFlags & 0xfL) != 0) {
            ca.talveno.mobile.android.binding.RefreshBinding.bindRefreshLayout(this.swipeRefreshLayout, viewModel, refreshPageViewModelController, lifecycleOwnerWrapper, null);
        }
        // Runs last, so the include sees the wrapper and view model set just above in this same
        // pass.
        executeBindingsOn(retryableErrorBinding);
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
