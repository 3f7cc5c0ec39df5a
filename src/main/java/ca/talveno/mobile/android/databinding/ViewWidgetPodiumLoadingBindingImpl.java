package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Loading podium with three included placeholder rows whose bindings are driven from this one.
 */
public class ViewWidgetPodiumLoadingBindingImpl extends ViewWidgetPodiumLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: root 0, row container 1, and three included rows 2, 3 and 4, all inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Each include's slot and layout are given in the same position in both arrays; all three
        // rows use the same loading row layout.
        sIncludes.setIncludes(1, 
            new String[] {"view_widget_podium_list_item_loading", "view_widget_podium_list_item_loading", "view_widget_podium_list_item_loading"},
            new int[] {2, 3, 4},
        new int[] { R.layout.view_widget_podium_list_item_loading,  R.layout.view_widget_podium_list_item_loading,    R.layout.view_widget_podium_list_item_loading});
        sViewsWithIds = null;
    }
    @NonNull
    private final ShimmerFrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ViewWidgetPodiumListItemLoadingBinding firstItem;
    @NonNull
    private final ViewWidgetPodiumListItemLoadingBinding secondItem;
    @NonNull
    private final ViewWidgetPodiumListItemLoadingBinding thirdItem;

    public ViewWidgetPodiumLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetPodiumLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.firstItem = (ca.talveno.mobile.android.databinding.ViewWidgetPodiumListItemLoadingBinding) bindings[2];
        // Registers the include as a child so its pending state and rebinding follow this binding.
        setContainedBinding(this.firstItem);
        this.secondItem = (ca.talveno.mobile.android.databinding.ViewWidgetPodiumListItemLoadingBinding) bindings[3];
        setContainedBinding(this.secondItem);
        this.thirdItem = (ca.talveno.mobile.android.databinding.ViewWidgetPodiumListItemLoadingBinding) bindings[4];
        setContainedBinding(this.thirdItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it satisfies the 0x7 test in executeBindings and binds the
                // shimmer root.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, since their own dirty flags are not touched by this one.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the whole podium, so callers that wait on
        // this wait for all rows.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 17 and 30 match the list item binding, so the same variable ids work for both
        // layouts.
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

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the three rows follow the same lifecycle as the podium.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing flags under the lock keeps a concurrent setter's bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.components.LoadingViewModel viewModel = mViewModel;
        // Only the shimmer root binds the model; a null model and wrapper are still passed
        // through.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        // Children are executed every pass, even with no local bits set, so their own dirty state
        // is flushed here.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
