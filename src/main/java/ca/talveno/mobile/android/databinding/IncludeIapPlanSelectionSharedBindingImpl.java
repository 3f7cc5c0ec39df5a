package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeIapPlanSelectionSharedBindingImpl extends IncludeIapPlanSelectionSharedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: index 0 is the root, 1 to 6 are tagged views, 7 is the included
        // plans layout and 8 the id-only footer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The plans layout is included inside the root (index 0) and lands in slot 7 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"include_iap_plans_shared"},
            new int[] {7},
            new int[] {ca.talveno.mobile.android.R.layout.include_iap_plans_shared});
        sViewsWithIds = new android.util.SparseIntArray();
        // footer_placeholder has an id but no expressions, so it is found by id and gets slot 8.
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.footer_placeholder, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeIapPlanSelectionSharedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeIapPlanSelectionSharedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for observing the included iapPlans binding;
        // the array indexes must match the slots assigned above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (android.view.View) bindings[8]
            , (ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBinding) bindings[7]
            , (ca.talveno.mobile.android.common.view.LoadingButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the binding markers that were used to locate these views
        // during mapping.
        this.checkboxLabel.setTag(null);
        this.confirmCheckbox.setTag(null);
        // Registers the child so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.iapPlans);
        this.loadingButton.setTag(null);
        this.longTextParagraph.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacy.setTag(null);
        this.terms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; because masks 0xe, 0xa and 0xc all contain it,
                // every section rebinds.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        iapPlans.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iapPlans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel; any other id
        // returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel) variable);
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
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same lifecycle owner, or its observations would not
        // follow this screen.
        iapPlans.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIapPlans((ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIapPlans(ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBinding IapPlans, int fieldId) {
        // Only a whole-object change (field id 0) of the child marks flag 0x1; other property ids
        // are ignored.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock, so a setter that runs during
            // binding schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel checkboxLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel legalDescription = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel confirmCheckbox = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel termsButton = null;
        com.evtara.media.sdk.viewmodel.components.LoadingButtonViewModel subscribeButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel privacyButton = null;

        // 0xe covers the wrapper, view model and invalidate bits; a null view model leaves every
        // child model null, and the binders receive null.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.checkBoxLabel
                    checkboxLabel = viewModel.getCheckBoxLabel();
                    // read viewModel.legalDescription
                    legalDescription = viewModel.getLegalDescription();
                    // read viewModel.confirmCheckbox
                    confirmCheckbox = viewModel.getConfirmCheckbox();
                    // read viewModel.termsButton
                    termsButton = viewModel.getTermsButton();
                    // read viewModel.subscribeButton
                    subscribeButton = viewModel.getSubscribeButton();
                    // read viewModel.privacyButton
                    privacyButton = viewModel.getPrivacyButton();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.checkboxLabel, checkboxLabel, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ButtonBinding.bind(this.confirmCheckbox, confirmCheckbox, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.LoadingButtonBinding.bindLoadingButtonText(this.loadingButton, subscribeButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.longTextParagraph, legalDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.privacy, privacyButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.terms, termsButton, lifecycleOwnerWrapper);
        }
        // 0xa means wrapper or invalidate-all; the plans child is updated only when one of those
        // changed.
        if ((dirtyFlags & 0xaL) != 0) {

                this.iapPlans.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // The child takes the same view model under its base plan type.
        if ((dirtyFlags & 0xcL) != 0) {

                this.iapPlans.setViewModel(viewModel);
        }
        // Runs pending child bindings in the same pass, so both levels update together.
        executeBindingsOn(iapPlans);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iapPlans
        flag 1 (0x2L): LifecycleOwnerWrapper
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
