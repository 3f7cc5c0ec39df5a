package ca.talveno.mobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Wraps two identical placeholder rows under a ShimmerFrameLayout and binds the view model onto
 * the shimmer root.
 */
public class ViewWidgetSoccerCardsLoadingBindingImpl extends ViewWidgetSoccerCardsLoadingBinding {

    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final ViewWidgetSoccerCardsItemLoadingBinding firstItemBinding;
    private final ViewWidgetSoccerCardsItemLoadingBinding secondItemBinding;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        // Four slots: 0 shimmer root, 1 the LinearLayout, 2 and 3 the two included item bindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit inside slot 1 and reuse one layout, so each gets its own slot to stay
        // distinct.
        includedLayouts.setIncludes(1, new String[]{"view_widget_soccer_cards_item_loading", "view_widget_soccer_cards_item_loading"},
                new int[]{2,3},
                new int[]{R.layout.view_widget_soccer_cards_item_loading, R.layout.view_widget_soccer_cards_item_loading});
        viewIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewWidgetSoccerCardsLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewWidgetSoccerCardsLoadingBindingImpl.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private ViewWidgetSoccerCardsLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Contained bindings are registered so their rebinds follow this parent's lifecycle.
        this.firstItemBinding = (ViewWidgetSoccerCardsItemLoadingBinding) bindings[2];
        setContainedBinding(this.firstItemBinding);
        this.secondItemBinding = (ViewWidgetSoccerCardsItemLoadingBinding) bindings[3];
        setContainedBinding(this.secondItemBinding);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for invalidate all; 0x1 and 0x2 mark the two variables, and 0x7
                // covers all three.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, or their pending state would be lost on a full refresh.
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
        // Pending counts for the whole tree, so a dirty child keeps this binding pending.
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
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; other ids
        // return false.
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
            // Bits are ORed so setting one variable keeps the other's pending change.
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
        // Children receive the same owner so they observe with this binding's lifecycle.
        firstItemBinding.setLifecycleOwner(lifecycleOwner);
        secondItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock so changes made during binding mark a
            // fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // Any of the three bits rebinds the shimmer root, since bindViewModel needs both variables
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Children always run; each skips work when it has nothing pending.
        executeBindingsOn(this.firstItemBinding);
        executeBindingsOn(this.secondItemBinding);
    }
}
