package com.evtara.media.um.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;

public class ViewAccountFooterBindingImpl extends ViewAccountFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider_label has an id but no binding expression, so it is found by id into slot 9. All
        // other views are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_label, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The layout has several root views. roots[0] becomes this binding's root, and all ten slots
     * are gathered across every root.
     */
    public ViewAccountFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private ViewAccountFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot numbers follow the layout's binding tags, not field order. topDivider is slot 0 and
        // the LinearLayout kept in mboundView0 is slot 6. No observed fields, so onFieldChange
        // always returns false.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.view.View) bindings[0]
            );
        // Clears the tag used to locate each view during mapping. dividerLabel was found by id and
        // is left as is.
        this.labelLayout.setTag(null);
        this.leftButton.setTag(null);
        this.leftLabel.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[6];
        this.mboundView0.setTag(null);
        this.rightButton.setTag(null);
        this.rightLabel.setTag(null);
        this.topBarrier.setTag(null);
        this.topDivider.setTag(null);
        // Marks every root, not only roots[0], as belonging to this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all flag. It lies inside the 0x7 mask, so the next pass
                // rebinds all five views.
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
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel) variable);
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
        // Schedules executeBindings. Setting both variables in a row still yields one pass with
        // both flags set.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Read and clear under the lock so setters running concurrently are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelRightButton = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelLogoImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelRightLabel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelLeftButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLeftLabel = null;

        // Any of the three flags rebinds all five views. The binders run as a group, not per
        // changed field.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null viewModel, all five child models stay null and each binder gets null
                // with the current wrapper.
                if (viewModel != null) {
                    // read viewModel.rightButton
                    viewModelRightButton = viewModel.getRightButton();
                    // read viewModel.logoImage
                    viewModelLogoImage = viewModel.getLogoImage();
                    // read viewModel.rightLabel
                    viewModelRightLabel = viewModel.getRightLabel();
                    // read viewModel.leftButton
                    viewModelLeftButton = viewModel.getLeftButton();
                    // read viewModel.leftLabel
                    viewModelLeftLabel = viewModel.getLeftLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.leftButton, (com.dralanor.trikot.viewmodels.ButtonViewModel) viewModelLeftButton, (com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.leftLabel, (com.dralanor.trikot.viewmodels.LabelViewModel) viewModelLeftLabel, (com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) lifecycleOwnerWrapper);
            com.evtara.media.um.binding.ImageViewModelBinder.bind(this.logoImage, (com.dralanor.trikot.viewmodels.ImageViewModel) viewModelLogoImage, (com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.rightButton, (com.dralanor.trikot.viewmodels.ButtonViewModel) viewModelRightButton, (com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.rightLabel, (com.dralanor.trikot.viewmodels.LabelViewModel) viewModelRightLabel, (com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) lifecycleOwnerWrapper);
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
