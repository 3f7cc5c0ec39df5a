package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds a logo image and two labels (value and unit) to the views at tags 1 to 3 under a
 * LinearLayout root. Each view model is paired with the lifecycle owner wrapper.
 */
public class ViewComparativeStatsFeaturedItemSideBindingImpl extends ViewComparativeStatsFeaturedItemSideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    /**
     * This is a bitmask of pending rebinds. Bits 0x1 to 0x8 track each variable and 0x10 means
     * everything is invalid. It starts at -1 so the first executeBindings sees every bit set.
     */
    private long mDirtyFlags = -1L;

    public ViewComparativeStatsFeaturedItemSideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are expected, indices 0 to 3. There are no includes and no ID-only
        // views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsFeaturedItemSideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared after mapping so the layout's binding tags stay off the live views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, and it is part of every mask in executeBindings. So a full
                // invalidation rebinds all three views even if no variable changed.
                mDirtyFlags = 0x10L;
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
        // The numeric IDs must match the variable IDs used by notifyPropertyChanged in the setters
        // below. An unknown ID returns false, which lets the caller try another binding.
        if (19 == variableId) {
            setLogoViewModel((ImageViewModel) variable);
        }
        else if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (29 == variableId) {
            setValueViewModel((LabelViewModel) variable);
        }
        else if (28 == variableId) {
            setUnitViewModel((LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoViewModel(@Nullable ImageViewModel LogoViewModel) {
        this.mLogoViewModel = LogoViewModel;
        synchronized(this) {
            // The flag is set under the lock so it cannot race with executeBindings, which reads
            // the mask and clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Every view binding depends on the lifecycle owner wrapper. That is why bit 0x2
            // appears in all three masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setValueViewModel(@Nullable LabelViewModel ValueViewModel) {
        this.mValueViewModel = ValueViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setUnitViewModel(@Nullable LabelViewModel UnitViewModel) {
        this.mUnitViewModel = UnitViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one lock. Setters that run while binding is in
        // progress therefore queue a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ImageViewModel modelLogoViewModel = mLogoViewModel;
        LifecycleOwnerWrapper modelLifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LabelViewModel modelValueViewModel = mValueViewModel;
        LabelViewModel modelUnitViewModel = mUnitViewModel;

        // 0x13 is logo (0x1), lifecycle (0x2) and full invalidation (0x10).
        if ((dirtyFlags & 0x13L) != 0) {
                    ImageViewModelBinder.bind(
                        this.mboundView1, modelLogoViewModel, modelLifecycleOwnerWrapper, true);
        }
        // 0x16 is lifecycle (0x2), value (0x4) and full invalidation (0x10).
        if ((dirtyFlags & 0x16L) != 0) {
                    LabelViewModelBinder.bind(
                        this.mboundView2, modelValueViewModel, modelLifecycleOwnerWrapper);
        }
        // 0x1a is lifecycle (0x2), unit (0x8) and full invalidation (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
                    LabelViewModelBinder.bind(
                        this.mboundView3, modelUnitViewModel, modelLifecycleOwnerWrapper);
        }
    }
    /* flag mapping
        flag 0 (0x1L): logoViewModel
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): valueViewModel
        flag 3 (0x8L): unitViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
