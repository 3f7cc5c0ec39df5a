package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;

/**
 * Binding for the login portal layout: 7 slots, with the toolbar include in slot 6 and no id-only
 * views.
 */
public class ActivityLoginPortalBindingImpl extends ActivityLoginPortalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 must match the count given to mapBindings; the toolbar include from root slot
        // 0 goes in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_um_toolbar"},
            new int[] {6},
            new int[] {R.layout.view_um_toolbar});
        // Each view here is tagged, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityLoginPortalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPortalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is bduButton, 3 is dtcButton, 2 subtitle, 1 title, 6 toolbar. Slot 5 is
        // the subscribe TextView, which has no public field.
        super(bindingComponent, root, 1
            , (com.evtara.media.um.view.UmMultiLabelButton) bindings[4]
            , (com.evtara.media.um.view.UmMultiLabelButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evtara.media.um.android.databinding.ViewUmToolbarBinding) bindings[6]
            );
        this.bduButton.setTag(null);
        this.dtcButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set; the 0x8 block alone runs the constant touch-area setup, and
                // 0xe covers the view model bindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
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
            setViewModel((com.evtara.media.um.loginportal.UmLoginPortalViewModel) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.loginportal.UmLoginPortalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evtara.media.um.android.databinding.ViewUmToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evtara.media.um.android.databinding.ViewUmToolbarBinding Toolbar, int fieldId) {
        // A whole-object toolbar change sets bit 0x1, which is in neither mask here, so only
        // executeBindingsOn reacts to it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps dirty bits set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.ButtonViewModel subscribeButton = null;
        com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel bduLoginMultiLabelButton = null;
        com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel dtcLoginMultiLabelButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel subtitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel title = null;
        com.evtara.media.um.loginportal.UmLoginPortalViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xeL) != 0) {



                // If the view model is null, every binder below gets null.
                if (viewModel != null) {
                    // read viewModel.bduLoginMultiLabelButton
                    bduLoginMultiLabelButton = viewModel.getBduLoginMultiLabelButton();
                    // read viewModel.dtcLoginMultiLabelButton
                    dtcLoginMultiLabelButton = viewModel.getDtcLoginMultiLabelButton();
                    // read viewModel.subscribeButton
                    subscribeButton = viewModel.getSubscribeButton();
                    // read viewModel.titleLabel
                    title = viewModel.getTitleLabel();
                    // read viewModel.subtitleLabel
                    subtitle = viewModel.getSubtitleLabel();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtara.media.um.binding.UmMultiLabelBinding.bindLoadingButtonText(this.bduButton, bduLoginMultiLabelButton, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.UmMultiLabelBinding.bindLoadingButtonText(this.dtcButton, dtcLoginMultiLabelButton, lifecycleOwnerWrapper);
            // Slot 5 has no public field, so the subscribe button is reached only through
            // mboundView5.
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.mboundView5, subscribeButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subtitle, subtitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, title, lifecycleOwnerWrapper);
        }
        // Bit 0x8 is set only by invalidateAll, so the fixed 20 dp touch-area padding is applied
        // at the start and on full invalidation, not when variables change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.mboundView5, 20);
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
