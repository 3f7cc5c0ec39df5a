package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the loading view model to the shimmer root. The three included stat placeholders share its
 * lifecycle owner but are never given the view model or the wrapper.
 */
public class ViewDonutStatListLoadingBindingImpl extends ViewDonutStatListLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The three includes are children of slot 1 (contentLayout) and take slots 2, 3 and 4.
        // With the root at 0 that makes 5 slots.
        includedLayouts.setIncludes(1, 
            new String[] {"view_donut_stat_loading", "view_donut_stat_loading", "view_donut_stat_loading"},
            new int[] {2, 3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.view_donut_stat_loading, ca.talveno.mobile.android.R.layout.view_donut_stat_loading, ca.talveno.mobile.android.R.layout.view_donut_stat_loading});
        viewIdToIndex = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @Nullable
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBinding firstStatLoading;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBinding secondStatLoading;
    @Nullable
    private final ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBinding thirdStatLoading;

    public ViewDonutStatListLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }
    private ViewDonutStatListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so changes inside the three children never reach onFieldChange.
        super(bindingComponent, root, 0
            );
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.firstStatLoading = (ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBinding) bindings[2];
        // Each placeholder is linked so that its pending work runs from this binding.
        setContainedBinding(this.firstStatLoading);
        this.secondStatLoading = (ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBinding) bindings[3];
        setContainedBinding(this.secondStatLoading);
        this.thirdStatLoading = (ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBinding) bindings[4];
        setContainedBinding(this.thirdStatLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and other pending bits are dropped. Each child is
                // invalidated separately, because each keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        firstStatLoading.invalidateAll();
        secondStatLoading.invalidateAll();
        thirdStatLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any of the three children still has work.
        if (firstStatLoading.hasPendingBindings()) {
            return true;
        }
        if (secondStatLoading.hasPendingBindings()) {
            return true;
        }
        if (thirdStatLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the wrapper and 30 is the view model, matching the ids the setters notify. An
        // unknown id returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.components.LoadingViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include keeps its own lifecycle owner, so all three are given this one.
        firstStatLoading.setLifecycleOwner(lifecycleOwner);
        secondStatLoading.setLifecycleOwner(lifecycleOwner);
        thirdStatLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setter's bit survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any change rebinds the shimmer. The view model and the wrapper
        // are always passed together, and either may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
        }
        // The children run on every pass, even when this binding had nothing dirty.
        executeBindingsOn(firstStatLoading);
        executeBindingsOn(secondStatLoading);
        executeBindingsOn(thirdStatLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
