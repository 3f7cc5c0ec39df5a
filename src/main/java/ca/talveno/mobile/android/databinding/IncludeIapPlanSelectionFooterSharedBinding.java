package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionFooterViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the plan-selection footer: a billing-cycle label and a total-price label,
 * driven by a footer view model and a lifecycle wrapper.
 */
public abstract class IncludeIapPlanSelectionFooterSharedBinding extends ViewDataBinding {
    @NonNull
    public final TextView billingCycle;
    @NonNull
    public final TextView totalPrice;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected IAPPlanSelectionFooterViewModel mViewModel;

    /**
     * The view arguments come from the subclass's binding slots: billingCycle is slot 3 and
     * totalPrice is slot 2.
     */
    protected IncludeIapPlanSelectionFooterSharedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView billingCycle, TextView totalPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingCycle = billingCycle;
        this.totalPrice = totalPrice;
    }

    public abstract void setLifecycleOwnerWrapper(
            @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable IAPPlanSelectionFooterViewModel viewModel);

    @Nullable
    public IAPPlanSelectionFooterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeIapPlanSelectionFooterSharedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overloads taking an explicit component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeIapPlanSelectionFooterSharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of R.layout.include_iap_plan_selection_footer_shared.
     */
    public static IncludeIapPlanSelectionFooterSharedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeIapPlanSelectionFooterSharedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding
                .<IncludeIapPlanSelectionFooterSharedBinding>inflateInternal(inflater, R.layout.include_iap_plan_selection_footer_shared, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeIapPlanSelectionFooterSharedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and detached, so no parent layout params are applied.
        return ViewDataBinding.<IncludeIapPlanSelectionFooterSharedBinding>inflateInternal(inflater,
                R.layout.include_iap_plan_selection_footer_shared, null, false, component);
    }

    @Deprecated
    public static IncludeIapPlanSelectionFooterSharedBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (IncludeIapPlanSelectionFooterSharedBinding) bind(component, view, R.layout.include_iap_plan_selection_footer_shared);
    }
}
