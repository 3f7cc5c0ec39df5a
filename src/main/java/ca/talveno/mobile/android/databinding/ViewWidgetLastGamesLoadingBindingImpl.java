package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Shimmer container with three identical list-item placeholders, bound to a LoadingViewModel.
 */
public class ViewWidgetLastGamesLoadingBindingImpl extends ViewWidgetLastGamesLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // All three placeholders are included under view 1, the LinearLayout exposed as
        // loadingContent, and fill slots 2 to 4.
        sIncludes.setIncludes(1,
            new String[] {"view_widget_last_games_list_item_loading", "view_widget_last_games_list_item_loading", "view_widget_last_games_list_item_loading"},
            new int[] {2, 3, 4},
            new int[] {ca.talveno.mobile.android.R.layout.view_widget_last_games_list_item_loading,
                ca.talveno.mobile.android.R.layout.view_widget_last_games_list_item_loading,
                ca.talveno.mobile.android.R.layout.view_widget_last_games_list_item_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;
    private final ViewWidgetLastGamesListItemLoadingBinding loadingItemFirst;
    private final ViewWidgetLastGamesListItemLoadingBinding loadingItemSecond;
    private final ViewWidgetLastGamesListItemLoadingBinding loadingItemThird;
    // pending change bits; 0x4 marks a full invalidation
    private long mDirtyFlags = -1L;

    public ViewWidgetLastGamesLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewWidgetLastGamesLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // Tags are cleared after mapping so they are not taken as binding tags later.
        this.loadingContent.setTag(null);
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingItemFirst = (ViewWidgetLastGamesListItemLoadingBinding) bindings[2];
        setContainedBinding(this.loadingItemFirst);
        this.loadingItemSecond = (ViewWidgetLastGamesListItemLoadingBinding) bindings[3];
        setContainedBinding(this.loadingItemSecond);
        this.loadingItemThird = (ViewWidgetLastGamesListItemLoadingBinding) bindings[4];
        setContainedBinding(this.loadingItemThird);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingItemFirst.invalidateAll();
        loadingItemSecond.invalidateAll();
        loadingItemThird.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingItemFirst.hasPendingBindings()) {
            return true;
        }
        if (loadingItemSecond.hasPendingBindings()) {
            return true;
        }
        if (loadingItemThird.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
        // returns false.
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
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            // Bit 0x1 marks the wrapper dirty; 0x2 marks the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Only schedules a rebind; the view updates at the next executeBindings, not here.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoadingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the plain lifecycle owner; the wrapper is used only on the shimmer
        // root.
        loadingItemFirst.setLifecycleOwner(lifecycleOwner);
        loadingItemSecond.setLifecycleOwner(lifecycleOwner);
        loadingItemThird.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a setter that runs during execution
            // flags a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        LoadingViewModel viewModel = mViewModel;
        // 0x7 covers the wrapper, view-model and full-invalidation bits, so any of them rebinds
        // the root.
        if ((dirtyFlags & 0x7L) != 0) {
            // The root is bound even when viewModel is null.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        executeBindingsOn(loadingItemFirst);
        executeBindingsOn(loadingItemSecond);
        executeBindingsOn(loadingItemThird);
    }
}
