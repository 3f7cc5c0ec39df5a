package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeHeaderViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 1 lifecycle wrapper, 2 view model, 4 full invalidation.
 */
public class ActivityIapPlanChangeHeaderBindingImpl extends ActivityIapPlanChangeHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    static {
        // The flow has an id but no data, so it is found by id and stored in slot 7.
        sViewsWithIds.put(R.id.price_billing_cycle, 7);
    }

    public ActivityIapPlanChangeHeaderBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityIapPlanChangeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout tag order: 0 root frame, 1 logo, 2 name, 3 additional text, 4
        // renewal, 5 price, 6 billing cycle, 7 flow.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[5], (Flow) bindings[7], (TextView) bindings[4], (TextView) bindings[2]);
        this.additionalText.setTag(null);
        this.billingCycle.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.renewalInformation.setTag(null);
        this.subscriptionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 means full invalidation; executeBindings tests mask 7, so every view is rebound.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so no change from outside can mark this binding
        // dirty.
        return false;
    }

    @Override // ca.talveno.mobile.android.databinding.ActivityIapPlanChangeHeaderBinding
    public void setLifecycleOwnerWrapper(@androidx.annotation.Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // ca.talveno.mobile.android.databinding.ActivityIapPlanChangeHeaderBinding
    public void setViewModel(@androidx.annotation.Nullable IAPPlanChangeHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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
            setViewModel((IAPPlanChangeHeaderViewModel) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        LabelViewModel labelViewModel;
        LabelViewModel priceLabel;
        LabelViewModel labelViewModel2;
        LabelViewModel labelViewModel3;
        LabelViewModel billingCycleLabel;
        ImageViewModel logoImage;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;
        IAPPlanChangeHeaderViewModel header = this.mViewModel;
        // When the view model is null, all views are bound with null models, which clears what an
        // earlier model showed.
        if ((dirtyFlags & 7) == 0 || header == null) {
            priceLabel = null;
            labelViewModel3 = null;
            labelViewModel2 = null;
            billingCycleLabel = null;
            logoImage = null;
            labelViewModel = null;
        } else {
            logoImage = header.getLogo();
            labelViewModel = header.getRenewalInformation();
            labelViewModel3 = header.getAdditionalText();
            labelViewModel2 = header.getSubscriptionName();
            billingCycleLabel = header.getBillingCycle();
            priceLabel = header.getPrice();
        }
        // Any one of the three bits rebinds all six views, since the wrapper is needed by each of
        // them.
        if ((dirtyFlags & 7) != 0) {
            LabelViewModelBinder.bind(this.additionalText, labelViewModel3, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.billingCycle, billingCycleLabel, lifecycleOwnerWrapper);
            // The trailing true is passed to the app's image binder; its meaning is set in that
            // binder.
            ImageViewModelBinder.bind(this.logo, logoImage, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.price, priceLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.renewalInformation, labelViewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.subscriptionName, labelViewModel2, lifecycleOwnerWrapper);
        }
    }
}
