package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel;
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel;
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Indices into bindings: 0 root, 1 appbar, 2 content, 3 toolbar, 4 shared selection, 5 footer, 6
 * error.
 */
public class ActivityIapPlanSelectionBindingImpl extends ActivityIapPlanSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (index 0) holds two includes. The footer goes to slot 5 and the error to slot
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"include_iap_plan_selection_footer_shared", "view_retryable_error_generic"},
            new int[] {5, 6},
            new int[] {ca.talveno.mobile.android.R.layout.include_iap_plan_selection_footer_shared, ca.talveno.mobile.android.R.layout.view_retryable_error_generic});
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {ca.talveno.mobile.android.R.layout.view_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"include_iap_plan_selection_shared"},
            new int[] {4},
            new int[] {ca.talveno.mobile.android.R.layout.include_iap_plan_selection_shared});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionFooterSharedBinding footerLayout;

    public ActivityIapPlanSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIapPlanSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, for the shared selection, toolbar and error. The footer has no observed
        // field, so changes reported by it do not mark this binding dirty.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) bindings[6]
            , (ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionSharedBinding) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewToolbarBinding) bindings[3]
            );
        this.appbar.setTag(null);
        setContainedBinding(this.error);
        setContainedBinding(this.iapPlanSelectionShared);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionFooterSharedBinding) bindings[5];
        setContainedBinding(this.footerLayout);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Triggers the first full bind through flag 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone satisfies every mask used in executeBindings, so every block runs.
                mDirtyFlags = 0x20L;
        }
        toolbarInclude.invalidateAll();
        iapPlanSelectionShared.invalidateAll();
        // All four includes, including the footer, are invalidated and checked for pending work.
        footerLayout.invalidateAll();
        error.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (iapPlanSelectionShared.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (error.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The ids 17 and 30 must match notifyPropertyChanged in the setters. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: lifecycleOwnerWrapper, 30: viewModel
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((IAPPlanSelectionViewModel) variable);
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
            // Bit 3 selects the 0x28 block in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IAPPlanSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 selects the 0x30 block in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include, the footer among them.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.iapPlanSelectionShared.setLifecycleOwner(lifecycleOwner);
        this.footerLayout.setLifecycleOwner(lifecycleOwner);
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIapPlanSelectionShared((ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionSharedBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ca.talveno.mobile.android.databinding.ViewToolbarBinding) object, fieldId);
            case 2 :
                return onChangeError((ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeIapPlanSelectionShared(ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionSharedBinding iapPlanSelectionShared, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Other ids return false.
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
        // The snapshot is taken and cleared under the lock, so updates made during binding
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel viewModel = mViewModel;
        RetryableErrorViewModel retryableErrorViewModel = null;
        NavigationBarViewModel navigationBarViewModel = null;
        RetryableErrorViewModel viewModelRetryableError = null;
        NavigationBarViewModel viewModelNavigationBarViewModel = null;
        com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModel viewModelPlanSelectionFooter = null;
        com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModel planSelectionFooter = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;

        // All three child models come from the view model. A null model leaves them null, and the
        // includes are then bound with null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationBarViewModel
                    viewModelNavigationBarViewModel = viewModel.getNavigationBarViewModel();
                    // read viewModel.planSelectionFooter
                    viewModelPlanSelectionFooter = viewModel.getPlanSelectionFooter();
                    // read viewModel.retryableError
                    viewModelRetryableError = viewModel.getRetryableError();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                retryableErrorViewModel = viewModelRetryableError;
                navigationBarViewModel = viewModelNavigationBarViewModel;
                planSelectionFooter = viewModelPlanSelectionFooter;
        }

        // A wrapper-only change skips the model reads and only passes the wrapper to each include.
        if ((dirtyFlags & 0x28L) != 0) {

            this.error.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.iapPlanSelectionShared.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.footerLayout.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.error.setViewModel(retryableErrorViewModel);
            // The shared include receives the whole screen view model, and the footer gets its own
            // child model.
            this.iapPlanSelectionShared.setViewModel(viewModel);
            this.footerLayout.setViewModel(planSelectionFooter);
            this.toolbarInclude.setViewModel(navigationBarViewModel);
        }
        // Constant toolbar settings, applied only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(false);
        }
        // Runs pending bindings in every include in the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(iapPlanSelectionShared);
        executeBindingsOn(footerLayout);
        executeBindingsOn(error);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iapPlanSelectionShared
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): error
        flag 3 (0x8L): lifecycleOwnerWrapper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
