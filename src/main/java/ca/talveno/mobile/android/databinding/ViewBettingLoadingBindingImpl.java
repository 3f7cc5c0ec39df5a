package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds a LoadingViewModel to the shimmer container at the root. The placeholder views carry ids
 * but receive no data.
 */
public class ViewBettingLoadingBindingImpl extends ViewBettingLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    static {
        sIncludes = null;
        // This maps view ids to binding slots. Slots 0 and 1, the root shimmer and its
        // LinearLayout, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab1, 2);
        sViewsWithIds.put(R.id.tab2, 3);
        sViewsWithIds.put(R.id.tab3, 4);
        sViewsWithIds.put(R.id.title_space, 5);
        sViewsWithIds.put(R.id.title1, 6);
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.title3, 8);
    }
    
    public ViewBettingLoadingBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // There are nine slots: 0 and 1 for the two bound containers, and 2 to 8 for the id'd
        // placeholders.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewBettingLoadingBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero local fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (Space) bindings[5]
            );
        this.mboundView0 = (ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit that forces the first bind.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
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
        LoadingViewModel ViewModelAndroidDataBinding = mViewModel;
        // The wrapper, view model or initial bit rebinds only the shimmer root. mboundView1 and
        // the placeholders get no values.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewModelBinderKt.bindViewModel(this.mboundView0, ViewModelAndroidDataBinding, ViewModelLifecycleOwnerWrapperAndroidDataBinding);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
