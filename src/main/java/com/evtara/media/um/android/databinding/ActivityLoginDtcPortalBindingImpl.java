package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;

/**
 * Binding for the DTC login portal layout: 17 slots, with the toolbar include in slot 12 and the
 * id-only views in slots 13 to 16.
 */
public class ActivityLoginDtcPortalBindingImpl extends ActivityLoginDtcPortalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 17 must match the slot count passed to mapBindings, or slots past the end
        // cannot be filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 0 is the root layout; its include of view_um_toolbar goes to slot 12, which the
        // constructor reads as the toolbar binding.
        sIncludes.setIncludes(0, 
            new String[] {"view_um_toolbar"},
            new int[] {12},
            new int[] {R.layout.view_um_toolbar});
        // These views are found by id alone and have no bound expressions, so they get slots 13 to
        // 16 after the tagged views 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.login_dtc_email_input, 14);
        sViewsWithIds.put(R.id.buttons_barrier, 15);
        sViewsWithIds.put(R.id.bdu_barrier, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    public ActivityLoginDtcPortalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDtcPortalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the toolbar binding, which onFieldChange handles as
        // field 0. Each cast index must match the slot assigned in the layout and in the tables
        // above.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.evtara.media.um.view.UmMultiLabelButton) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.evtara.media.um.common.UmAccountFooterView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.evtara.media.um.view.UmLoadingButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evtara.media.um.android.databinding.ViewUmToolbarBinding) bindings[12]
            );
        // Clearing the tags that held binding markers keeps them from showing up as view tags once
        // mapping is done.
        this.bduButton.setTag(null);
        this.dividerLabel.setTag(null);
        this.errorLabel.setTag(null);
        this.legalFooter.setTag(null);
        this.loginDtcEmailInputEdit.setTag(null);
        this.loginDtcEmailLabel.setTag(null);
        this.loginDtcSignInButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[8];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[9];
        this.mboundView2.setTag(null);
        this.subtitleLabel.setTag(null);
        this.title.setTag(null);
        // Registers the toolbar as a child binding so its changes come back through onFieldChange
        // with local id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only bit 0x8, the "all" bit; the 0xe mask in executeBindings includes
                // it, so all view model bindings run.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated on its own.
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
        // Pending work in the child toolbar counts as pending here as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not declare, so callers can tell the
     * variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModel) variable);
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
            // Bit 0x2 is the lifecycle owner wrapper; it is in the 0xe mask because every binder
            // call takes the wrapper.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is the view model; a change to it rereads every child view model.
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
        // Only a whole-object change of the toolbar sets bit 0x1; changes to single fields return
        // false and add no dirty bit here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0xe mask, so a toolbar change rebinds nothing in this
                    // layout; the toolbar rebinds through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar sees the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means flags set during binding are kept for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel loginDtcMultiLabelButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel loginDtcEmailLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel dividerLabel = null;
        com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel loginDtcSignInButton = null;
        com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel legalFooter = null;
        com.evtara.media.um.viewmodel.component.UmInputTextWithIconViewModel loginDtcEmailInputEdit = null;
        com.dralanor.trikot.viewmodels.LabelViewModel title = null;
        com.dralanor.trikot.viewmodels.LabelViewModel errorLabel = null;
        com.evtara.media.um.viewmodel.common.HtmlLabelViewModel subtitleLabel = null;
        com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModel viewModel = mViewModel;

        // With a null view model every local stays null, and the binders below get null for each
        // view.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailAddressLabel
                    loginDtcEmailLabel = viewModel.getEmailAddressLabel();
                    // read viewModel.legalFooter
                    legalFooter = viewModel.getLegalFooter();
                    // read viewModel.titleLabel
                    title = viewModel.getTitleLabel();
                    // read viewModel.continueButton
                    loginDtcSignInButton = viewModel.getContinueButton();
                    // read viewModel.bduLoginMultiLabelButton
                    loginDtcMultiLabelButton = viewModel.getBduLoginMultiLabelButton();
                    // read viewModel.dividerLabel
                    dividerLabel = viewModel.getDividerLabel();
                    // read viewModel.emailAddressInput
                    loginDtcEmailInputEdit = viewModel.getEmailAddressInput();
                    // read viewModel.errorLabel
                    errorLabel = viewModel.getErrorLabel();
                    // read viewModel.subtitleLabel
                    subtitleLabel = viewModel.getSubtitleLabel();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evtara.media.um.binding.UmMultiLabelBinding.bindLoadingButtonText(this.bduButton, loginDtcMultiLabelButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.dividerLabel, dividerLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.errorLabel, errorLabel, lifecycleOwnerWrapper);
            com.evtara.media.um.common.UmAccountFooterView.bindViewModel(this.legalFooter, legalFooter, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.InputTextWithImageBinding.bind(this.loginDtcEmailInputEdit, loginDtcEmailInputEdit, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.loginDtcEmailLabel, loginDtcEmailLabel, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.LoadingButtonBinding.bindLoadingButtonText(this.loginDtcSignInButton, loginDtcSignInButton, lifecycleOwnerWrapper);
            // Both divider views, slots 8 and 9, are bound to the divider label's view model, so
            // they follow the same visibility as the label.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView1, dividerLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView2, dividerLabel, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.UmTextViewBinding.bind(this.subtitleLabel, subtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, title, lifecycleOwnerWrapper);
        }
        // The toolbar is rebound on every pass, whatever dirty bits are set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
