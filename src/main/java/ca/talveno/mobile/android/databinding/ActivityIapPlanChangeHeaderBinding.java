package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the plan change header; the Impl fills the bindable wrapper and view model.
 */
public abstract class ActivityIapPlanChangeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView additionalText;
    @NonNull
    public final TextView billingCycle;
    @NonNull
    public final ImageView logo;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected IAPPlanChangeHeaderViewModel mViewModel;
    @NonNull
    public final TextView price;
    /**
     * Held only as a layout helper; the Impl binds no data to it.
     */
    @NonNull
    public final Flow priceBillingCycle;
    @NonNull
    public final TextView renewalInformation;
    @NonNull
    public final TextView subscriptionName;

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable IAPPlanChangeHeaderViewModel iAPPlanChangeHeaderViewModel);

    /**
     * The Impl passes 0 local fields, since this header observes no child bindings.
     */
    protected ActivityIapPlanChangeHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView additionalText, TextView billingCycle, ImageView logo, TextView price, Flow priceBillingCycle, TextView renewalInformation, TextView subscriptionName) {
        super(bindingComponent, root, localFieldCount);
        this.additionalText = additionalText;
        this.billingCycle = billingCycle;
        this.logo = logo;
        this.price = price;
        this.priceBillingCycle = priceBillingCycle;
        this.renewalInformation = renewalInformation;
        this.subscriptionName = subscriptionName;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return this.mLifecycleOwnerWrapper;
    }

    @Nullable
    public IAPPlanChangeHeaderViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Inflates activity_iap_plan_change_header through the default component; attachToRoot only
     * takes effect when root is not null.
     */
    @NonNull
    public static ActivityIapPlanChangeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapPlanChangeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this resource being generated for this binding class.
        return (ActivityIapPlanChangeHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_iap_plan_change_header, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIapPlanChangeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapPlanChangeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root has no layout params until the caller attaches
        // it.
        return (ActivityIapPlanChangeHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_iap_plan_change_header, null, false, component);
    }

    /**
     * The view must be the root of an activity_iap_plan_change_header layout.
     */
    public static ActivityIapPlanChangeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIapPlanChangeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIapPlanChangeHeaderBinding) ViewDataBinding.bind(component, view, R.layout.activity_iap_plan_change_header);
    }
}
