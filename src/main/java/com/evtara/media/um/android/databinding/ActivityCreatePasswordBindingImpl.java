package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;
import com.evtara.media.um.common.UmAccountFooterView;
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordViewModel;
import com.evtara.media.um.viewmodel.common.UmLegalFooterViewModel;
import com.evtara.media.um.viewmodel.password.UmPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.InputTextViewModel;
import com.dralanor.trikot.viewmodels.InputTextViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ActivityCreatePasswordBindingImpl extends ActivityCreatePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 14 is the total of bound views: indices 0 to 8 are tagged views, 9 and 10 are
        // included layouts, and 11 to 13 are id-only views. The constructor's bindings[] indices
        // must stay in step with these numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar include sits under view 0 and fills slot 9; the create-password include sits
        // under view 1 and fills slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"view_um_toolbar"},
            new int[] {9},
            new int[] {R.layout.view_um_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"view_create_password"},
            new int[] {10},
            new int[] {R.layout.view_create_password});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.email, 12);
        sViewsWithIds.put(R.id.phone_input, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView emailAddressText;
    @NonNull
    private final TextView instructionText;

    public ActivityCreatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which matches the onFieldChange cases 0
        // (toolbar) and 1 (createPassword).
        super(bindingComponent, root, 2
            , (ViewCreatePasswordBinding) bindings[10]
            , (LinearLayout) bindings[12]
            , (FrameLayout) bindings[11]
            , (UmAccountFooterView) bindings[8]
            , (TextInputLayout) bindings[13]
            , (TextInputEditText) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ViewUmToolbarBinding) bindings[9]
            );
        // Registers the include as a child binding so it rebinds and has its lifecycle owner set
        // together with this one.
        setContainedBinding(this.createPassword);
        this.legalFooter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped so the bound views carry no leftover binding
        // tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.emailAddressText = (TextView) bindings[4];
        this.emailAddressText.setTag(null);
        this.instructionText = (TextView) bindings[5];
        this.instructionText.setTag(null);
        this.phoneInputText.setTag(null);
        this.phoneLabel.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Forces the first full bind; without it nothing is bound until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x10. Since 0x10 is in both the 0x1c and 0x18 masks, every
                // view-model read and bind in executeBindings runs. The included bindings are
                // invalidated separately.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        createPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the parent.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (createPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers know this layout does not declare that
        // variable.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((UmCreatePasswordViewModel) variable);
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
            // Flag 0x4 (lifecycleOwnerWrapper) is set inside the lock, since executeBindings reads
            // and clears mDirtyFlags under the same lock.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UmCreatePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.createPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ViewUmToolbarBinding) object, fieldId);
            case 1 :
                return onChangeCreatePassword((ViewCreatePasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ViewUmToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) marks the include dirty; other field ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreatePassword(ViewCreatePasswordBinding CreatePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared atomically, so a setter that runs during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        UmCreatePasswordViewModel viewModel = mViewModel;
        UmPasswordViewModel viewModelPassword = null;
        LabelViewModel viewModelEmailAddressLabel = null;
        UmLegalFooterViewModel viewModelLegalFooter = null;
        LabelViewModel viewModelInstructionLabel = null;
        InputTextViewModel viewModelPhoneInput = null;
        LabelViewModel viewModelTitleLabel = null;
        LabelViewModel viewModelSubtitleLabel = null;
        LabelViewModel viewModelPhoneLabel = null;

        // 0x1c covers the wrapper (0x4), the viewModel (0x8) and invalidateAll (0x10). A wrapper
        // change alone still re-reads every label, because each binder call needs both the model
        // and the wrapper.
        if ((dirtyFlags & 0x1cL) != 0) {
                // With a null viewModel every child model stays null and is passed to the binders
                // as null.
                if (viewModel != null) {
                    // read viewModel.emailAddressLabel
                    viewModelEmailAddressLabel = viewModel.getEmailAddressLabel();
                    // read viewModel.legalFooter
                    viewModelLegalFooter = viewModel.getLegalFooter();
                    // read viewModel.titleLabel
                    viewModelTitleLabel = viewModel.getTitleLabel();
                    // read viewModel.instructionLabel
                    viewModelInstructionLabel = viewModel.getInstructionLabel();
                    // read viewModel.phoneInput
                    viewModelPhoneInput = viewModel.getPhoneInput();
                    // read viewModel.subtitleLabel
                    viewModelSubtitleLabel = viewModel.getSubtitleLabel();
                    // read viewModel.phoneLabel
                    viewModelPhoneLabel = viewModel.getPhoneLabel();
                }

            // 0x18 leaves out the wrapper bit, so password is read again only when viewModel
            // changes or on a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.createPassword.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.createPassword.setViewModel(viewModelPassword);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            UmAccountFooterView.bindViewModel(this.legalFooter, viewModelLegalFooter, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.subtitleText, viewModelSubtitleLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.emailAddressText, viewModelEmailAddressLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.instructionText, viewModelInstructionLabel, lifecycleOwnerWrapper);
            InputTextViewModelBinder.bind(this.phoneInputText, viewModelPhoneInput, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.phoneLabel, viewModelPhoneLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.title, viewModelTitleLabel, lifecycleOwnerWrapper);
        }
        // The includes run their bindings last, after they have received the wrapper and password
        // model set just above.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.createPassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): createPassword
        flag 2 (0x4L): lifecycleOwnerWrapper
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
