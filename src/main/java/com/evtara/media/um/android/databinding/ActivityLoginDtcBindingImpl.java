package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;
import com.evtara.media.um.binding.LoadingButtonBinding;
import com.evtara.media.um.common.UmAccountFooterView;
import com.evtara.media.um.dtc.login.UmDTCLoginViewModel;
import com.evtara.media.um.view.UmLoadingButton;
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel;
import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.InputTextViewModel;
import com.dralanor.trikot.viewmodels.InputTextViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Concrete binding; dirty flags record which inputs changed so executeBindings touches only the
 * affected views.
 */
public class ActivityLoginDtcBindingImpl extends ActivityLoginDtcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, indexes 0 to 12, one per tagged or id-bearing view; every bindings[]
        // index below must stay under 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar include sits under the root (index 0) and is stored at slot 9.
        sIncludes.setIncludes(0, new String[]{"view_um_toolbar"},
                        new int[]{9},
                        new int[]{R.layout.view_um_toolbar});
        // Views with ids but no bindings are mapped to slots 10 to 12 so the constructor can still
        // reach them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.login_dtc_password, 11);
        sViewsWithIds.put(R.id.buttons_barrier, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityLoginDtcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDtcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar (local field 0) is watched for changes.
        // The casts depend on slot numbers matching the views in the layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.evtara.media.um.common.UmAccountFooterView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.evtara.media.um.view.UmLoadingButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evtara.media.um.android.databinding.ViewUmToolbarBinding) bindings[9]
            );
        // Binding tags are cleared after mapping so they are not seen as binding markers again.
        this.errorLabel.setTag(null);
        this.forgotPassword.setTag(null);
        this.legalFooter.setTag(null);
        this.loginDtcPasswordEdit.setTag(null);
        this.loginDtcPasswordLabel.setTag(null);
        this.loginDtcSignInButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleLabel.setTag(null);
        this.title.setTag(null);
        // Registers the toolbar as a child so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set here, yet executeBindings tests 0xe (flags 1 to 3), so a full
                // invalidate rebinds every view model. The toolbar is invalidated on its own.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty flags are read under the lock because setters can run on another thread.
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
        // Unknown ids return false so callers can tell the variable does not belong to this
        // layout.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.dtc.login.UmDTCLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // Flag 1; it falls inside the 0xe mask, so a new wrapper rebinds every view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.um.dtc.login.UmDTCLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2; a new view model, null included, rebinds all views, and null clears them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding does not inherit the owner, so it is passed on here.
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
    private boolean onChangeToolbar(ViewUmToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets flag 0; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change made during the binding
        // pass leaves its flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.dtc.login.UmDTCLoginViewModel viewModel = mViewModel;
        // 0xe = 0x2 | 0x4 | 0x8: wrapper, view model or full invalidate. A toolbar-only change
        // (0x1) skips these binders.
        if ((dirtyFlags & 0xeL) != 0) {

            // Each binder gets null when there is no view model.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.errorLabel, viewModel != null ? viewModel.getErrorLabel() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.forgotPassword, viewModel != null ? viewModel.getForgotPasswordButton() : null, lifecycleOwnerWrapper);
            com.evtara.media.um.common.UmAccountFooterView.bindViewModel(this.legalFooter, viewModel != null ? viewModel.getLegalFooter() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.InputTextViewModelBinder.bind(this.loginDtcPasswordEdit, viewModel != null ? viewModel.getPasswordInput() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.loginDtcPasswordLabel, viewModel != null ? viewModel.getPasswordLabel() : null, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.LoadingButtonBinding.bindLoadingButtonText(this.loginDtcSignInButton, viewModel != null ? viewModel.getLoginButton() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subtitleLabel, viewModel != null ? viewModel.getSubtitleLabel() : null, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModel != null ? viewModel.getTitleLabel() : null, lifecycleOwnerWrapper);
        }
        // Runs every pass, even when no view model was rebound, so pending toolbar bindings are
        // not lost.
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
