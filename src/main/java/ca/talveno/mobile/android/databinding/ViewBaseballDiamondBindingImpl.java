package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.components.BaseballDiamondsViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binds a BaseballDiamondsViewModel to three base images. The layout may have several roots, so
 * the constructors take a View array.
 */
public class ViewBaseballDiamondBindingImpl extends ViewBaseballDiamondBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ViewBaseballDiamondBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View[] roots
    ) {
        // There are three slots, one per base image, in the order firstBase, secondBase,
        // thirdBase.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewBaseballDiamondBindingImpl(
        DataBindingComponent bindingComponent, View[] roots, Object[] bindings
    ) {
        // roots[0] serves as the root. Zero local fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.firstBase.setTag(null);
        this.secondBase.setTag(null);
        this.thirdBase.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit. On its own it forces the first executeBindings to bind
                // all three images.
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
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (17 == variableId) {
                setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
            }
            else if (30 == variableId) {
                setViewModel((BaseballDiamondsViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseballDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper ViewModelLifecycleOwnerWrapperAndroidDataBinding = mLifecycleOwnerWrapper;
        BaseballDiamondsViewModel ViewModelAndroidDataBinding = mViewModel;
        // 0x7 covers the wrapper, view model and initial bits, so any change rebinds all three
        // bases together.
        long changedFlags = dirtyFlags & 0x7L;
        ImageViewModel ViewModelFirstBase = null;
        ImageViewModel ViewModelSecondBase = null;
        ImageViewModel ViewModelThirdBase = null;
        // With a null view model, all three stay null and the binder receives null for each base.
        if (changedFlags != 0 && ViewModelAndroidDataBinding != null) {
            ViewModelSecondBase = ViewModelAndroidDataBinding.getSecondBase();
            ViewModelThirdBase = ViewModelAndroidDataBinding.getThirdBase();
            ViewModelFirstBase = ViewModelAndroidDataBinding.getFirstBase();
        }
        if (changedFlags != 0) {
            ImageViewModelBinder.bind(this.firstBase, ViewModelFirstBase, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
            ImageViewModelBinder.bind(this.secondBase, ViewModelSecondBase, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
            ImageViewModelBinder.bind(this.thirdBase, ViewModelThirdBase, ViewModelLifecycleOwnerWrapperAndroidDataBinding, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
