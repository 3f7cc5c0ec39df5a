package com.evtara.media.um.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtara.media.um.android.BR;

/**
 * Binds an UmRetryableErrorViewModel to a layout that inflates to several top-level views rather
 * than a single root.
 */
public class ViewRetryableErrorBindingImpl extends ViewRetryableErrorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * 6 slots, one per view spread across all the roots. mapBindings searches every root to fill
     * them.
     */
    public ViewRetryableErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewRetryableErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is reported as the binding's root. The title sits in slot 0, so the order of
        // the roots array matters.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.buttonBarrier.setTag(null);
        this.buttonSpace.setTag(null);
        this.retryableErrorMessage.setTag(null);
        this.retryableErrorRetryButton.setTag(null);
        this.retryableErrorTitle.setTag(null);
        this.retyableErrorCancelButton.setTag(null);
        // Tags every root, not only the first, so a binding lookup from any of the top-level views
        // finds this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind, and the 0x7 mask in executeBindings always catches
                // it.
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
        // Returns false for ids other than the two known variables. A value of the wrong type
        // fails the cast.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel) variable);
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
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. It is set after the field is stored so the
            // pass reads the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The snapshot and reset share one lock with the setters, so no bit set during a pass
            // is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelRetryButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCancelButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelMessageLabel = null;

        // A null view model leaves all four child models null, and each binder receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getRetryButton()
                viewModelRetryButton = viewModel.getRetryButton();
                // read viewModel.getCancelButton()
                viewModelCancelButton = viewModel.getCancelButton();
                // read viewModel.getTitleLabel()
                viewModelTitleLabel = viewModel.getTitleLabel();
                // read viewModel.getMessageLabel()
                viewModelMessageLabel = viewModel.getMessageLabel();
            }
        }
        // Any dirty bit rebinds all four views, since each reads both the view model and the
        // lifecycle owner.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.retryableErrorMessage, viewModelMessageLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.retryableErrorRetryButton, viewModelRetryButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.retryableErrorTitle, viewModelTitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.retyableErrorCancelButton, viewModelCancelButton, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
