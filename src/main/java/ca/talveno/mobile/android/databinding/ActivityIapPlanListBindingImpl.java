package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.binding.TextViewBinding;

import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel;
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel;
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Indices into the bindings array: 0 root, 1 appbar, 2 content, 3 nextButton, 4 cancelPlan, 5
 * legal text, 6 toolbar, 7 plans, 8 error.
 */
public class ActivityIapPlanListBindingImpl extends ActivityIapPlanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 must equal the count passed to mapBindings and cover every index up to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The first argument is the index of the parent view that holds the include. The int array
        // gives the slot in bindings where the included binding is stored.
        sIncludes.setIncludes(0, 
            new String[] {"view_retryable_error_generic"},
            new int[] {8},
            new int[] {ca.talveno.mobile.android.R.layout.view_retryable_error_generic});
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {6},
            new int[] {ca.talveno.mobile.android.R.layout.view_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"include_iap_plans_shared"},
            new int[] {7},
            new int[] {ca.talveno.mobile.android.R.layout.include_iap_plans_shared});
        // No views are looked up by id alone. Every bound view is found through its tag or an
        // include.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView legalDescriptionView;

    public ActivityIapPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIapPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[8]
            , (ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBinding) bindings[7]
            , (android.widget.Button) bindings[3]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find views, so they do not clash with
        // tags set by the app.
        this.appbar.setTag(null);
        this.cancelPlan.setTag(null);
        setContainedBinding(this.error);
        setContainedBinding(this.iapPlans);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.legalDescriptionView = (android.widget.TextView) bindings[5];
        this.legalDescriptionView.setTag(null);
        this.nextButton.setTag(null);
        setContainedBinding(this.toolbarInclude);
        // Lets bind(view) and DataBindingUtil.getBinding find this instance again from the root.
        setRootTag(root);
        // Forces a first full bind. Flag 0x20 runs every block in executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x20 alone satisfies every mask in executeBindings
                // (0x38, 0x30, 0x28, 0x20), so all views rebind.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so each must also be invalidated.
        toolbarInclude.invalidateAll();
        iapPlans.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also reports true before the first executeBindings, because the field starts with
            // all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (iapPlans.hasPendingBindings()) {
            return true;
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The ids 17 and 30 must match the notifyPropertyChanged calls below. An unknown id returns
     * false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((IAPPlanListViewModel) variable);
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
            // Bit 3 marks the wrapper as changed. It selects the 0x28 and 0x38 blocks in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IAPPlanListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 marks the view model as changed. It selects the 0x30 and 0x38 blocks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings do not inherit the owner, so it is passed to each one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.iapPlans.setLifecycleOwner(lifecycleOwner);
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIapPlans((ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
            case 2 :
                return onChangeError((ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeIapPlans(ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBinding iapPlans, int fieldId) {
        // Other field ids are ignored and return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ca.talveno.mobile.android.databinding.ViewToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModel viewModel = mViewModel;
        RetryableErrorViewModel retryableErrorViewModel = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel cancelPlanButton = null;
        NavigationBarViewModel navigationBarViewModel = null;
        RetryableErrorViewModel viewModelRetryableError = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel nextButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel legalDescription = null;
        NavigationBarViewModel viewModelNavigationBarViewModel = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;

        // 0x38 covers the wrapper, the view model and a full invalidate. The button and label
        // binders below need both the model and the wrapper.
        if ((dirtyFlags & 0x38L) != 0) {

                // The navigation bar and error models depend only on the view model, so a change
                // to the wrapper alone (0x8) skips these reads.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.navigationBarViewModel
                        viewModelNavigationBarViewModel = viewModel.getNavigationBarViewModel();
                        // read viewModel.retryableError
                        viewModelRetryableError = viewModel.getRetryableError();
                    }
                }
                // With a null view model the button and label values stay null and are bound as
                // null.
                if (viewModel != null) {
                    // read viewModel.cancelPlanButton
                    cancelPlanButton = viewModel.getCancelPlanButton();
                    // read viewModel.legalDescription
                    legalDescription = viewModel.getLegalDescription();
                    // read viewModel.nextButton
                    nextButton = viewModel.getNextButton();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                retryableErrorViewModel = viewModelRetryableError;
                navigationBarViewModel = viewModelNavigationBarViewModel;
        }

        // 0x28 is the wrapper bit or a full invalidate.
        if ((dirtyFlags & 0x28L) != 0) {

            this.error.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.iapPlans.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        // Fixed values, applied only after invalidateAll, because no variable feeds them.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBinding.bindUnderlined(this.cancelPlan, true);
            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.error.setViewModel(retryableErrorViewModel);
            // The plans include receives the whole screen view model, not a child model.
            this.iapPlans.setViewModel(viewModel);
            this.toolbarInclude.setViewModel(navigationBarViewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.cancelPlan, cancelPlanButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.legalDescriptionView, legalDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.nextButton, nextButton, lifecycleOwnerWrapper);
        }
        // Pushes pending work in the included bindings in the same pass, so the children never lag
        // behind this screen.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(iapPlans);
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iapPlans
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): error
        flag 3 (0x8L): lifecycleOwnerWrapper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
