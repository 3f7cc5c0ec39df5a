package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.LabelViewModelBinder;

/**
 * One bit per bound value. The image and the title are rebound independently, each only when one
 * of its own inputs changed.
 */
public class ViewBettingOverUnderOddsSingleBindingImpl extends ViewBettingOverUnderOddsSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBettingOverUnderOddsSingleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three views are collected: 0 is the root ConstraintLayout, 1 is overImage and 2 is
      // overTitle.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBettingOverUnderOddsSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overImage.setTag(null);
        this.overTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "null" flag. It is in both 0xb and 0xd, so a full invalidation
                // rebinds the image and the title.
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
        // Ids 17, 20 and 21 match the setters' notifyPropertyChanged calls. Other ids return
        // false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (20 == variableId) {
            setOverImageViewModel((com.dralanor.trikot.viewmodels.ImageViewModel) variable);
        }
        else if (21 == variableId) {
            setOverTitleViewModel((com.dralanor.trikot.viewmodels.LabelViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setOverImageViewModel(@Nullable com.dralanor.trikot.viewmodels.ImageViewModel OverImageViewModel) {
        this.mOverImageViewModel = OverImageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setOverTitleViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel OverTitleViewModel) {
        this.mOverTitleViewModel = OverTitleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setter called mid-pass schedules a new
            // pass.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper viewModelLifecycleOwner = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.ImageViewModel overImageViewModel = mOverImageViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel overTitleViewModel = mOverTitleViewModel;

        // 0xb is owner (0x1), image model (0x2) and full invalidation (0x8). A title-only change
        // does not rebind the image.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewModelBinder.bind(this.overImage, overImageViewModel, viewModelLifecycleOwner, true);
        }
        // 0xd is owner (0x1), title model (0x4) and full invalidation (0x8). An image-only change
        // leaves the title alone.
        if ((dirtyFlags & 0xdL) != 0) {
            LabelViewModelBinder.bind(this.overTitle, overTitleViewModel, viewModelLifecycleOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): overImageViewModel
        flag 2 (0x4L): overTitleViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
