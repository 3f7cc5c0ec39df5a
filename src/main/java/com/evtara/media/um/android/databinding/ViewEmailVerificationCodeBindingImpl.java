package com.evtara.media.um.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;

/**
 * Binds an UmEmailVerificationCodeViewModel and its lifecycle owner to the verification code
 * layout. Dirty bits: 0x1 lifecycle owner, 0x2 view model, 0x4 full rebind.
 */
public class ViewEmailVerificationCodeBindingImpl extends ViewEmailVerificationCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into fixed slots 8 to 10, so
        // mapBindings fills them. These indices must match the casts passed to super in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.input_texts, 9);
        sViewsWithIds.put(R.id.error_fields, 10);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ViewEmailVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array (slots 0 to 10). It must cover the highest slot
        // used here and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewEmailVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evtara.media.um.view.UmLoadingButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.evtara.media.um.view.UmLoadingButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were only used to locate these views while mapping, which leaves
        // the tags free for other uses.
        this.errorLabel.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.resendButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.verifyButton.setTag(null);
        this.verifyEmail.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass binds all views even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough because the 0x7 mask in
                // executeBindings treats this bit as "rebind everything".
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor's invalidateAll the flags are all ones, so this reports
            // pending work from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken. A value of
        // the wrong type throws ClassCastException on the cast.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evtara.media.um.dtc.emailverification.UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is stored before the bit is raised, so the next executeBindings reads the new
        // owner.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.dtc.emailverification.UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there are no observed fields and this
        // never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter racing with this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.um.dtc.emailverification.UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel viewModel = mViewModel;
        com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel viewModelVerifyButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelVerifyEmailLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitleLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelErrorLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelErrorImage = null;
        com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel viewModelResendButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSubtitleLabel = null;

        // Any of the three bits rereads every child model. A null view model leaves all of them
        // null, and the binders then receive null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getVerifyButton()
                viewModelVerifyButton = viewModel.getVerifyButton();
                // read viewModel.getVerifyEmailLabel()
                viewModelVerifyEmailLabel = viewModel.getVerifyEmailLabel();
                // read viewModel.getTitleLabel()
                viewModelTitleLabel = viewModel.getTitleLabel();
                // read viewModel.getErrorImage()
                viewModelErrorImage = viewModel.getErrorImage();
                // read viewModel.getResendButton()
                viewModelResendButton = viewModel.getResendButton();
                // read viewModel.getErrorLabel()
                viewModelErrorLabel = viewModel.getErrorLabel();
                // read viewModel.getSubtitleLabel()
                viewModelSubtitleLabel = viewModel.getSubtitleLabel();
            }
        }
        // Every binder depends on both variables, so a change to either one rebinds all seven
        // views.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.errorLabel, viewModelErrorLabel, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.ImageViewModelBinder.bind(this.mboundView4, viewModelErrorImage, lifecycleOwnerWrapper, true);
            com.evtara.media.um.binding.LoadingButtonBinding.bindLoadingButtonText(this.resendButton, viewModelResendButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subtitle, viewModelSubtitleLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelTitleLabel, lifecycleOwnerWrapper);
            com.evtara.media.um.binding.LoadingButtonBinding.bindLoadingButtonText(this.verifyButton, viewModelVerifyButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.verifyEmail, viewModelVerifyEmailLabel, lifecycleOwnerWrapper);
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
