package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds two team logos, each from its own ImageViewModel and the shared lifecycle owner wrapper.
 */
public class ViewBettingTeamLogoBindingImpl extends ViewBettingTeamLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_space only needs a view reference; it has no bound expression, so its tag is never
        // cleared.
        sViewsWithIds.put(R.id.title_space, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    public ViewBettingTeamLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBettingTeamLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[3]
            );
        this.firstTeamLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTeamLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone makes both logo tests below pass, since 0xb and 0xd both include it.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17, 6 and 24 are generated BR ids; an unknown id leaves state untouched and returns
        // false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (6 == variableId) {
            setFirstTeamLogoViewModel((com.dralanor.trikot.viewmodels.ImageViewModel) variable);
        }
        else if (24 == variableId) {
            setSecondTeamLogoViewModel((com.dralanor.trikot.viewmodels.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstTeamLogoViewModel(@Nullable com.dralanor.trikot.viewmodels.ImageViewModel FirstTeamLogoViewModel) {
        this.mFirstTeamLogoViewModel = FirstTeamLogoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSecondTeamLogoViewModel(@Nullable com.dralanor.trikot.viewmodels.ImageViewModel SecondTeamLogoViewModel) {
        this.mSecondTeamLogoViewModel = SecondTeamLogoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing under the lock keeps a concurrent setter's flag for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper localLifecycleOwner = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.ImageViewModel firstTeamLogoViewModel = mFirstTeamLogoViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel secondTeamLogoViewModel = mSecondTeamLogoViewModel;
        // 0xb means wrapper (0x1), first logo (0x2) or full (0x8); a change to the second logo
        // alone leaves the first image untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.firstTeamLogo, firstTeamLogoViewModel, localLifecycleOwner, true);
        }
        // 0xd means wrapper (0x1), second logo (0x4) or full (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.secondTeamLogo, secondTeamLogoViewModel, localLifecycleOwner, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): firstTeamLogoViewModel
        flag 2 (0x4L): secondTeamLogoViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
