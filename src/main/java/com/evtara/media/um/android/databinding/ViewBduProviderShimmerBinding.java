package com.evtara.media.um.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListItemViewModel;

/**
 * Binding for R.layout.view_bdu_provider_shimmer. mViewModel is typed as the general
 * ListItemViewModel, so any list item model can be set.
 */
public abstract class ViewBduProviderShimmerBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @androidx.databinding.Bindable
    protected ListItemViewModel mViewModel;

    /**
     * Takes no views, only the observed-field count, since no view is exposed.
     */
    protected ViewBduProviderShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The implementation marks a dirty flag and schedules a rebind. The getter returns the last
     * value, possibly null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable com.dralanor.trikot.viewmodels.ListItemViewModel ViewModel);
    @Nullable
    public com.dralanor.trikot.viewmodels.ListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewBduProviderShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBduProviderShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must have been inflated from view_bdu_provider_shimmer.
     */
    public static ViewBduProviderShimmerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBduProviderShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is untyped and must be a DataBindingComponent or null.
        return ViewDataBinding.<ViewBduProviderShimmerBinding>inflateInternal(inflater, R.layout.view_bdu_provider_shimmer, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBduProviderShimmerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBduProviderShimmerBinding>inflateInternal(inflater, R.layout.view_bdu_provider_shimmer, null, false, component);
    }
    @Deprecated
    public static ViewBduProviderShimmerBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewBduProviderShimmerBinding)bind(component, view, R.layout.view_bdu_provider_shimmer);
    }
}
