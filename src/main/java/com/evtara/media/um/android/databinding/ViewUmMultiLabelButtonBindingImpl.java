package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewUmMultiLabelButtonBindingImpl extends ViewUmMultiLabelButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewUmMultiLabelButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three tagged views are collected: labels at indices 0 and 1, the arrow at index 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private ViewUmMultiLabelButtonBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (ImageView) bindings[2]
            , (TextView) bindings[0]
            , (TextView) bindings[1]
            );
        // Tags written during view mapping are cleared so these views are treated as already
        // bound.
        this.arrow.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; since executeBindings tests mask 0x7, this
                // still refreshes both labels.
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
        // Returns false for ids this layout does not declare, leaving the variable unset.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UmMultiLabelButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        // The flag is set under the same lock executeBindings uses to read and clear it, so an
        // update made mid-bind is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding property before scheduling the rebind.
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UmMultiLabelButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks the view model; any of flags 0 to 2 triggers a full relabel below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; flags set after this point schedule another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        UmMultiLabelButtonViewModel viewModel = mViewModel;
        LabelViewModel viewModelFirstLabel = null;
        LabelViewModel viewModelSecondLabel = null;

        // 0x7 covers the wrapper (0x1), view model (0x2) and invalidate all (0x4), so any change
        // rereads both labels.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model both labels stay null and are still passed to the binder
                // below.
                if (viewModel != null) {
                    // read viewModel.firstLabel
                    viewModelFirstLabel = viewModel.getFirstLabel();
                    // read viewModel.secondLabel
                    viewModelSecondLabel = viewModel.getSecondLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The lifecycle wrapper is passed along so the binder can tie label updates to that
            // lifecycle.
            LabelViewModelBinder.bind(this.firstLabel, viewModelFirstLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.secondLabel, viewModelSecondLabel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
