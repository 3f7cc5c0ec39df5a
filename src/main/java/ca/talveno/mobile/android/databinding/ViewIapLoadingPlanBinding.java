package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the loading plan item; it has no named views, only the two bindable variables.
 */
public abstract class ViewIapLoadingPlanBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected com.dralanor.trikot.viewmodels.ListItemViewModel mViewModel;
    /**
     * No view fields are passed up, only the root and the local field count.
     */
    protected ViewIapLoadingPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    /**
     * Takes a generic ListItemViewModel rather than a plan-specific type.
     */
    public abstract void setViewModel(@Nullable com.dralanor.trikot.viewmodels.ListItemViewModel viewModel);
    @Nullable
    public com.dralanor.trikot.viewmodels.ListItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewIapLoadingPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewIapLoadingPlanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewIapLoadingPlanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewIapLoadingPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewIapLoadingPlanBinding>inflateInternal(inflater, R.layout.view_iap_loading_plan, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewIapLoadingPlanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewIapLoadingPlanBinding>inflateInternal(inflater, R.layout.view_iap_loading_plan, null, false, component);
    }
    /**
     * The view must come from view_iap_loading_plan or the cast fails.
     */
    @Deprecated
    public static ViewIapLoadingPlanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewIapLoadingPlanBinding)bind(component, view, R.layout.view_iap_loading_plan);
    }
}
