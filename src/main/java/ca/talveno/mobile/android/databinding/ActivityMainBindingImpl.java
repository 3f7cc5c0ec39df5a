package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * Three dirty bits: lifecycleOwnerWrapper, leaguesViewModel and full invalidate. No fields are
 * observed, so there is no onFieldChange work.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map views with no binding expressions to slots 3 to 9; slots 0 to 2 are the
        // root, swipe indicator and bottom sheet, which have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 3);
        sViewsWithIds.put(R.id.fragment_mini_controller_container, 4);
        sViewsWithIds.put(R.id.bet_slip_composable, 5);
        sViewsWithIds.put(R.id.leagues_bottom_sheet_overlay, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        sViewsWithIds.put(R.id.motion_layout, 8);
        sViewsWithIds.put(R.id.background_image, 9);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 must exceed the highest index used, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ca.talveno.mobile.android.common.view.CrossfadeImageView) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (ca.talveno.mobile.android.main.view.BottomNavigationView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (ca.talveno.mobile.android.main.activity.LeaguesBottomSheet) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (ca.talveno.mobile.android.common.view.BellMotionLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (ca.talveno.mobile.android.main.view.SwipeUpIndicator) bindings[1]
            );
        // Tags are cleared only on views whose binding tag was set in the layout; id-only views
        // carry none.
        this.leaguesBottomSheet.setTag(null);
        this.root.setTag(null);
        this.swipeIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough because both binding passes test 0x7, which includes
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 17 and 16 are shared variable ids; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 16: leaguesViewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (16 == variableId) {
            setLeaguesViewModel((com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeaguesViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel LeaguesViewModel) {
        this.mLeaguesViewModel = LeaguesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so setters called during the pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel leaguesViewModel = mLeaguesViewModel;
        com.evtara.media.sdk.viewmodel.leagues.SwipeUpViewModel viewModelSwipeUpIndicator = null;

        // Any dirty bit causes both adapters to rerun, since each depends on the wrapper and the
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the swipe indicator is bound with null, not skipped.
                if (leaguesViewModel != null) {
                    // read leaguesViewModel.swipeUpIndicator
                    viewModelSwipeUpIndicator = leaguesViewModel.getSwipeUpIndicator();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ca.talveno.mobile.android.binding.LeaguesBottomSheetBinding.bind(this.leaguesBottomSheet, leaguesViewModel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.main.view.SwipeUpIndicator.bind(this.swipeIndicator, viewModelSwipeUpIndicator, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): leaguesViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
