package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;

/**
 * This container has a shimmer root and a linear layout holding two included placeholder rows.
 * Dirty bits are 0x1 for the wrapper, 0x2 for the view model and 0x4 for full invalidation.
 */
public class ViewWidgetSoccerSubstitutionsLoadingBindingImpl extends ViewWidgetSoccerSubstitutionsLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 4 slots: the shimmer root is 0, the linear layout is 1, and the two
        // included rows placed inside slot 1 are 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_soccer_substitutions_item_loading", "view_widget_soccer_substitutions_item_loading"},
            new int[] {2, 3},
            new int[] {R.layout.view_widget_soccer_substitutions_item_loading,
                R.layout.view_widget_soccer_substitutions_item_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsItemLoadingBinding firstItemBinding;
    @NonNull
    private final ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsItemLoadingBinding secondItemBinding;

    public ViewWidgetSoccerSubstitutionsLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This size must equal the 4 slots declared in the include table, or the slots for the
        // included rows would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSoccerSubstitutionsLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.firstItemBinding = (ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsItemLoadingBinding) bindings[2];
        // The included row is registered as contained, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = (ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsItemLoadingBinding) bindings[3];
        setContainedBinding(this.secondItemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation is pushed down to both included rows, so they also rebind on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included row counts as pending for the whole container.
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * The owner is forwarded so that both included rows observe the same lifecycle as the
     * container.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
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
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;

        // Any dirty bit, including a change to the wrapper alone, rebinds the shimmer layout with
        // the current model and wrapper.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.shimmerLayout, viewModel, lifecycleOwnerWrapper);
        }
        // The included rows run after the container's own binding on every pass, even when no
        // container bit was dirty.
        executeBindingsOn(firstItemBinding);
        executeBindingsOn(secondItemBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
