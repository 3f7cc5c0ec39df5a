package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;

/**
 * Binds the password screen. Every setter marks its flag and schedules a rebind, and each rebind
 * pushes all five child view models to their views.
 */
public class ViewCreatePasswordBindingImpl extends ViewCreatePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // password is the only view located by id rather than by tag. It fills slot 6, after the
        // root (0) and the five tagged views (1–5).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ViewCreatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 is the root, 1–5 are tagged views, and 6 is password.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCreatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must line up with the base constructor's parameter order. For example,
        // bindings[6] is the TextInputLayout found through sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.evtara.media.um.view.UmLoadingButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags are cleared only on views that were found by tag. password was found by id and is
        // left alone.
        this.createButton.setTag(null);
        this.error.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLabel.setTag(null);
        this.rules.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.evtara.media.um.viewmodel.password.UmPasswordViewModel) variable);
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
            // Sets flag 0. The requestRebind below then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.um.viewmodel.password.UmPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Sets flag 1, the viewModel bit in the flag mapping.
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
            // Take and clear the flags under the lock. A setter that runs during this pass then
            // marks its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.um.viewmodel.password.UmPasswordViewModel viewModelUmViewmodelPasswordUmPasswordViewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPasswordLabel = null;
        com.dralanor.trikot.viewmodels.ListViewModel<com.evtara.media.um.viewmodel.password.UmPasswordRuleViewModel> viewModelRules = null;
        com.dralanor.trikot.viewmodels.InputTextViewModel viewModelPasswordInput = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelErrorLabel = null;
        com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel viewModelCreateButton = null;

        // 0x7L covers all three flags, so any change, even to lifecycleOwnerWrapper alone, rereads
        // every child view model.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model all five children stay null and are passed to the binders
                // as null.
                if (viewModelUmViewmodelPasswordUmPasswordViewModel != null) {
                    // read viewModel.passwordInput
                    viewModelPasswordInput = viewModelUmViewmodelPasswordUmPasswordViewModel.getPasswordInput();
                    // read viewModel.rules
                    viewModelRules = viewModelUmViewmodelPasswordUmPasswordViewModel.getRules();
                    // read viewModel.passwordLabel
                    viewModelPasswordLabel = viewModelUmViewmodelPasswordUmPasswordViewModel.getPasswordLabel();
                    // read viewModel.createButton
                    viewModelCreateButton = viewModelUmViewmodelPasswordUmPasswordViewModel.getCreateButton();
                    // read viewModel.errorLabel
                    viewModelErrorLabel = viewModelUmViewmodelPasswordUmPasswordViewModel.getErrorLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // lifecycleOwnerWrapper may also be null here if it was never set.
            com.evtara.media.um.binding.LoadingButtonBinding.bindLoadingButtonText(this.createButton, viewModelCreateButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.error, viewModelErrorLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.InputTextViewModelBinder.bind(this.passwordInput, viewModelPasswordInput, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.passwordLabel, viewModelPasswordLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ListBinding.bindList(this.rules, viewModelRules, lifecycleOwnerWrapper);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    */
}
