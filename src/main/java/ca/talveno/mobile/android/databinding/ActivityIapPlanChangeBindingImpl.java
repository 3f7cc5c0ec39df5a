package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel;
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel;
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeHeaderViewModel;
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModel;
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModel;
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 1 selection, 2 header, 4 toolbar, 8 error (child changes), 16 lifecycle wrapper, 32
 * view model, 64 full invalidation.
 */
public class ActivityIapPlanChangeBindingImpl extends ActivityIapPlanChangeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final IncludeIapPlanSelectionFooterSharedBinding mboundView3;
    private final LinearLayout mboundView4;
    private final ConstraintLayout mboundView41;
    private long mDirtyFlags = -1;

    static {
        // Nine bound slots: indices 0 to 3 are views in this layout and 4 to 8 are the five
        // included bindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        // Slot 0 holds the footer and error includes at indices 7 and 8, slot 1 the toolbar at 4,
        // slot 2 the header and selection at 5 and 6.
        includedLayouts.setIncludes(0, new String[]{"include_iap_plan_selection_footer_shared", "view_retryable_error_generic"}, new int[]{7, 8}, new int[]{R.layout.include_iap_plan_selection_footer_shared, R.layout.view_retryable_error_generic});
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{4}, new int[]{R.layout.view_toolbar});
        sIncludes.setIncludes(2, new String[]{"activity_iap_plan_change_header", "include_iap_plan_selection_shared"}, new int[]{5, 6}, new int[]{R.layout.activity_iap_plan_change_header, R.layout.include_iap_plan_selection_shared});
        sViewsWithIds = null;
    }

    public ActivityIapPlanChangeBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityIapPlanChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four cases in onFieldChange; the footer include is not
        // observed there.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[1], (TextView) bindings[3], (ViewRetryableErrorGenericBinding) bindings[8], (ActivityIapPlanChangeHeaderBinding) bindings[5], (IncludeIapPlanSelectionSharedBinding) bindings[6], (ViewToolbarBinding) bindings[4]);
        // Clearing the tags removes the layout markers, so a later bind call cannot map these
        // views again.
        this.appbar.setTag(null);
        this.currentPlanTitle.setTag(null);
        setContainedBinding(this.error);
        setContainedBinding(this.header);
        setContainedBinding(this.iapPlanSelectionShared);
        this.mboundView3 = (IncludeIapPlanSelectionFooterSharedBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (LinearLayout) bindings[2];
        this.mboundView4.setTag(null);
        this.mboundView41 = (ConstraintLayout) bindings[0];
        this.mboundView41.setTag(null);
        setContainedBinding(this.toolbarInclude);
        // Tags the root so that DataBindingUtil can find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 64 is enough: every group test in executeBindings includes bit 64,
            // so all values are rebound, plus the constant toolbar settings.
            this.mDirtyFlags = 64L;
        }
        // Included bindings are invalidated too, so they refresh their own views and are not left
        // stale.
        this.toolbarInclude.invalidateAll();
        this.header.invalidateAll();
        this.iapPlanSelectionShared.invalidateAll();
        this.mboundView3.invalidateAll();
        this.error.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding or any included binding still has work, so the parent does not
        // report idle while a child is dirty.
        return this.toolbarInclude.hasPendingBindings() || this.header.hasPendingBindings() || this.iapPlanSelectionShared.hasPendingBindings() || this.mboundView3.hasPendingBindings() || this.error.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slot order set up by the local fields; a new case needs a new dirty bit
        // and an increase in localFieldCount.
        switch (localFieldId) {
            case 0:
                return onSelectionSharedBindingChanged((IncludeIapPlanSelectionSharedBinding) object, fieldId);
            case 1:
                return onHeaderBindingChanged((ActivityIapPlanChangeHeaderBinding) object, fieldId);
            case 2:
                return onToolbarBindingChanged((ViewToolbarBinding) object, fieldId);
            case 3:
                return onErrorBindingChanged((ViewRetryableErrorGenericBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSelectionSharedBindingChanged(IncludeIapPlanSelectionSharedBinding object, int fieldId) {
        // Field id 0 means the child binding as a whole changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderBindingChanged(ActivityIapPlanChangeHeaderBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarBindingChanged(ViewToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorBindingChanged(ViewRetryableErrorGenericBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to every include so their LiveData observers share the same lifecycle as this
        // screen.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.iapPlanSelectionShared.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.error.setLifecycleOwner(lifecycleOwner);
    }

    @Override // ca.talveno.mobile.android.databinding.ActivityIapPlanChangeBinding
    public void setLifecycleOwnerWrapper(@androidx.annotation.Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel, which
        // setVariable also matches.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // ca.talveno.mobile.android.databinding.ActivityIapPlanChangeBinding
    public void setViewModel(@androidx.annotation.Nullable IAPPlanChangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 != variableId) {
            return false;
        } else {
            setViewModel((IAPPlanChangeViewModel) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets new bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;
        IAPPlanChangeViewModel viewModel = this.mViewModel;
        LabelViewModel currentPlanLabel = null;
        NavigationBarViewModel navigationBarViewModel = null;
        RetryableErrorViewModel retryableError = null;
        IAPPlanSelectionViewModel planSelectionViewModel = null;
        IAPPlanChangeHeaderViewModel changePlanHeaderViewModel = null;
        IAPPlanSelectionFooterViewModel planSelectionFooter = null;
        // 0x70 is wrapper, view model or full invalidation; all three affect the current plan
        // label.
        if ((dirtyFlags & 0x70) != 0) {
            // Child view models are read only when the view model or full invalidation bits are
            // set; a wrapper change alone leaves them null, but they are only applied under the
            // same 0x60 test.
            if ((dirtyFlags & 0x60) != 0) {
                if (viewModel != null) {
                    navigationBarViewModel = viewModel.getNavigationBarViewModel();
                    retryableError = viewModel.getRetryableError();
                    planSelectionViewModel = viewModel.getPlanSelectionViewModel();
                    changePlanHeaderViewModel = viewModel.getChangePlanHeaderViewModel();
                }
                // The footer comes from the selection view model, so a null selection leaves the
                // footer without a model.
                if (planSelectionViewModel != null) {
                    planSelectionFooter = planSelectionViewModel.getPlanSelectionFooter();
                }
            }
            if (viewModel != null) {
                currentPlanLabel = viewModel.getCurrentPlanLabel();
            }
        }
        if ((dirtyFlags & 0x70) != 0) {
            LabelViewModelBinder.bind(this.currentPlanTitle, currentPlanLabel, lifecycleOwnerWrapper);
        }
        // 0x50: a new wrapper or full invalidation; it goes to every include before their view
        // models are set.
        if ((dirtyFlags & 0x50) != 0) {
            this.error.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.header.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.iapPlanSelectionShared.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.mboundView3.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.toolbarInclude.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x60) != 0) {
            this.error.setViewModel(retryableError);
            this.header.setViewModel(changePlanHeaderViewModel);
            this.iapPlanSelectionShared.setViewModel(planSelectionViewModel);
            this.mboundView3.setViewModel(planSelectionFooter);
            this.toolbarInclude.setViewModel(navigationBarViewModel);
        }
        // Constant toolbar settings, applied only on a full invalidation
        if ((dirtyFlags & 0x40) != 0) {
            this.toolbarInclude.setImageCornerRadiusDp(0);
            this.toolbarInclude.setImageWhiteBackground(Boolean.FALSE);
        }
        // Child bindings run now, in the same pass, instead of waiting for their own scheduled
        // frame.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.iapPlanSelectionShared);
        ViewDataBinding.executeBindingsOn(this.mboundView3);
        ViewDataBinding.executeBindingsOn(this.error);
    }
}
