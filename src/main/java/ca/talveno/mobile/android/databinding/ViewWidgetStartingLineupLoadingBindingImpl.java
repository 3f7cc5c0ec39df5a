package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Root shimmer view wrapping two included player-detail loading layouts, topPlayer and
 * bottomPlayer. Each is observed as a local field: top is field 0 and bottom is field 1.
 */
public class ViewWidgetStartingLineupLoadingBindingImpl extends ViewWidgetStartingLineupLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 4 slots: 0 is the shimmer root, 1 is loadingContent, and 2 and 3
        // are the two copies of the same player-details layout included under slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"view_widget_player_details_loading", "view_widget_player_details_loading"},
            new int[] {2, 3},
            new int[] {R.layout.view_widget_player_details_loading,
                R.layout.view_widget_player_details_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;

    public ViewWidgetStartingLineupLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetStartingLineupLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two included bindings that onFieldChange handles as
        // localFieldId 0 and 1.
        super(bindingComponent, root, 2
            , (ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBinding) bindings[2]
            );
        setContainedBinding(this.bottomPlayer);
        this.loadingContent.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topPlayer);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass binds the root and both
        // players.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending child flags are dropped, but 0x10
                // alone still passes the 0x1c check in executeBindings.
                mDirtyFlags = 0x10L;
        }
        topPlayer.invalidateAll();
        bottomPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included player counts as pending for this binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPlayer.hasPendingBindings()) {
            return true;
        }
        if (bottomPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the shared variable ids. Any other id returns false, which means this
        // layout does not declare that variable.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((LoadingViewModel) variable);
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
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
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
        // Both included players observe the same lifecycle as this binding.
        topPlayer.setLifecycleOwner(lifecycleOwner);
        bottomPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstPlayerChanged((ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBinding) object, fieldId);
            case 1 :
                return onSecondPlayerChanged((ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstPlayerChanged(ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBinding TopPlayer, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // No expression reads flag 0x1. Returning true still makes the base class
                        // schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondPlayerChanged(ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBinding BottomPlayer, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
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
        // Flags are copied and cleared under the lock. A setter that runs during binding sets
        // fresh flags for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;
        // 0x1c covers the wrapper, viewModel and invalidate-all flags. A child-only change such as
        // 0x2 gives 0x2 & 0x1c = 0 and skips the root rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // This runs on every pass. Each child checks its own dirty flags.
        executeBindingsOn(topPlayer);
        executeBindingsOn(bottomPlayer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): first player binding
        flag 1 (0x2L): second player binding
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
