package com.evtara.media.um.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.bdu.components.ProviderListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.view_bdu_provider. It exposes no view fields, so its label and image are
 * reached only through the bound variables.
 */
public abstract class ViewBduProviderBinding extends ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @androidx.databinding.Bindable
    protected ProviderListItemViewModel mViewModel;

    /**
     * Takes no views, only the observed-field count, because no view is public.
     */
    protected ViewBduProviderBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    public abstract void setViewModel(@Nullable com.evtara.media.um.bdu.components.ProviderListItemViewModel ViewModel);
    @Nullable
    public com.evtara.media.um.bdu.components.ProviderListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewBduProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBduProviderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from view_bdu_provider, using the default component.
     */
    public static ViewBduProviderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBduProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes an untyped component, which must be a DataBindingComponent or null.
        return ViewDataBinding.<ViewBduProviderBinding>inflateInternal(inflater, R.layout.view_bdu_provider, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBduProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewBduProviderBinding>inflateInternal(inflater, R.layout.view_bdu_provider, null, false, component);
    }
    @Deprecated
    public static ViewBduProviderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ViewBduProviderBinding)bind(component, view, R.layout.view_bdu_provider);
    }
}
