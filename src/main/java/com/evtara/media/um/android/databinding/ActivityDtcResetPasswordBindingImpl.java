package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;

/**
 * Concrete binding of activity_dtc_reset_password: title, message, email input, error label and
 * the two buttons follow the view model; the toolbar is an included binding.
 */
public class ActivityDtcResetPasswordBindingImpl extends ActivityDtcResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 root, 1 to 6 bound views, 7 the toolbar include inside the app bar (8),
        // 9 and 10 id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout is included inside the app bar (slot 8), and its binding is stored in
        // slot 7.
        sIncludes.setIncludes(8, new String[]{"view_um_toolbar"},
                        new int[]{7},
                        new int[]{R.layout.view_um_toolbar});
        // These two views have ids but no expression. Mapping them still lets the base binding
        // expose the email layout and the barrier.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dtc_reset_password_email, 9);
        sViewsWithIds.put(R.id.button_barrier, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;

    public ActivityDtcResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This 11 must match the IncludedLayouts size above, or mapBindings and the slot indexes
        // disagree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDtcResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, id 0, the included toolbar binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.evtara.media.um.view.UmLoadingButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.evtara.media.um.android.databinding.ViewUmToolbarBinding) bindings[7]
            );
        // Bound views carry layout tags used for mapping. They are cleared once the views are
        // mapped.
        this.appbar.setTag(null);
        this.dtcResetPasswordMessage.setTag(null);
        this.dtcResetPasswordPrimaryButton.setTag(null);
        this.dtcResetPasswordSecondaryButton.setTag(null);
        this.dtcResetPasswordTitle.setTag(null);
        this.errorLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The edit text inside the email layout; it is kept private because only the input binder
        // uses it.
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the toolbar as observed field 0, so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet it falls inside the 0xe mask, so all six binders rerun. The
                // toolbar keeps its own flags and is invalidated below.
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
        // Pending toolbar work counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false and leaves every field unchanged.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // 0x2 is inside the 0xe mask, so a new wrapper rebinds every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar does not inherit the owner, so it is passed on here.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies outside the 0xe mask, so a toolbar change reruns only
                    // executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setter called during binding marks a flag for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModel viewModel = mViewModel;
        // 0xe = wrapper (0x2), view model (0x4) or full invalidate (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model, each binder receives null.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.dtcResetPasswordTitle, viewModel != null ? viewModel.getTitleLabel() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.dtcResetPasswordMessage, viewModel != null ? viewModel.getMessageLabel() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.InputTextViewModelBinder.bind(this.mboundView3, viewModel != null ? viewModel.getEmailAddressInput() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.errorLabel, viewModel != null ? viewModel.getErrorLabel() : null, lifecycleOwnerWrapper);
            // The primary button is bound with LoadingButtonBinding. The secondary button uses the
            // plain ButtonViewModelBinder.
            com.evtara.media.um.binding.LoadingButtonBinding.bindLoadingButtonText(this.dtcResetPasswordPrimaryButton, viewModel != null ? viewModel.getPrimaryButton() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.dtcResetPasswordSecondaryButton, viewModel != null ? viewModel.getSecondaryButton() : null, lifecycleOwnerWrapper);
        }
        // Runs on every pass whatever the flags, so pending toolbar bindings complete with this
        // screen.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
