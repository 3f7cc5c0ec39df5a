package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 1 is the wrapper, 2 the view model, 4 a full rebind.
 */
public class ViewHomeScoreboardBindingImpl extends ViewHomeScoreboardBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout errorContainer;

    @NonNull
    private final ViewErrorBinding errorView;

    private long mDirtyFlags = -1L;

    static  {
        // 4 slots: title 0, list 1, error container 2, included error view 3.
        IncludedLayouts iLocal = sIncludes = new IncludedLayouts(4);
        iLocal.setIncludes(2, new String[] {"view_error"}, new int[] {3}, new int[] {R.layout.view_error});
        sViewsWithIds = null;
    }

    /**
     * Built from an array of roots because the layout has more than one top-level view; roots[0]
     * becomes the binding root.
     */
    public ViewHomeScoreboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ViewHomeScoreboardBindingImpl(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[0]
            );
        this.events.setTag(null);
        this.errorContainer = (FrameLayout) bindings[2];
        this.errorContainer.setTag(null);
        this.errorView = (ViewErrorBinding) bindings[3];
        setContainedBinding(this.errorView);
        this.title.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is part of every mask below, so a full invalidate reruns all blocks.
                mDirtyFlags = 4L;
        }
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 17 and 30 must match the ones the parent binding passes; unknown ids return false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((HomeFeedScoreboardViewModel) variable);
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
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeFeedScoreboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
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
        com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.components.ErrorViewModel viewModelError = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel> viewModelItems = null;

        // The wrapper bit is included because the list, error and title binders all take the
        // wrapper.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ca.talveno.mobile.android.common.binding.ListBinding.bindList(this.events, viewModelItems, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.errorContainer, viewModelError, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        // Mask 0x5 updates the error include only when the wrapper or a full rebind changed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.errorView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.errorView.setViewModel(viewModelError);
        }
        // Runs the include after its variables were set in this pass.
        executeBindingsOn(errorView);
    }
}
