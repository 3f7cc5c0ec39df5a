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

import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the plan change screen layout; the generated Impl assigns the view fields once
 * in the constructor and fills the two bindable variables.
 */
public abstract class ActivityIapPlanChangeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextView currentPlanTitle;
    @NonNull
    public final ViewRetryableErrorGenericBinding error;
    @NonNull
    public final ActivityIapPlanChangeHeaderBinding header;
    @NonNull
    public final IncludeIapPlanSelectionSharedBinding iapPlanSelectionShared;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected IAPPlanChangeViewModel mViewModel;
    @NonNull
    public final ViewToolbarBinding toolbarInclude;

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable IAPPlanChangeViewModel iAPPlanChangeViewModel);

    /**
     * localFieldCount is the number of observed child slots the Impl registers; the Impl passes 4,
     * one per included binding whose changes mark it dirty.
     */
    protected ActivityIapPlanChangeBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, TextView currentPlanTitle, ViewRetryableErrorGenericBinding error, ActivityIapPlanChangeHeaderBinding header, IncludeIapPlanSelectionSharedBinding iapPlanSelectionShared, ViewToolbarBinding toolbarInclude) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.currentPlanTitle = currentPlanTitle;
        this.error = error;
        this.header = header;
        this.iapPlanSelectionShared = iapPlanSelectionShared;
        this.toolbarInclude = toolbarInclude;
    }

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return this.mLifecycleOwnerWrapper;
    }

    @Nullable
    public IAPPlanChangeViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Uses the default component, so any binding adapters come from the app-wide DataBindingUtil
     * setting.
     */
    @NonNull
    public static ActivityIapPlanChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapPlanChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout resource is generated to produce this binding
        // type.
        return (ActivityIapPlanChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_iap_plan_change, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIapPlanChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIapPlanChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a container are not applied until the
        // caller adds the root view.
        return (ActivityIapPlanChangeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_iap_plan_change, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_iap_plan_change layout, or the cast in the
     * overload below fails.
     */
    public static ActivityIapPlanChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIapPlanChangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIapPlanChangeBinding) ViewDataBinding.bind(component, view, R.layout.activity_iap_plan_change);
    }
}
