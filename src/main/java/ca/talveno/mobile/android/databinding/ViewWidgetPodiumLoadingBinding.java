package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the loading podium; holds the lifecycle wrapper and LoadingViewModel that the
 * generated Impl pushes to the shimmer root.
 */
public abstract class ViewWidgetPodiumLoadingBinding extends ViewDataBinding {
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected LoadingViewModel mViewModel;

    protected ViewWidgetPodiumLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The Impl must set the field, raise a dirty bit and request a rebind; the getters below only
     * read the field back.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable LoadingViewModel ViewModel);

    @Nullable
    public LoadingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetPodiumLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetPodiumLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is this class only while the layout keeps its data-binding root;
        // the cast fails otherwise.
        return ((ViewWidgetPodiumLoadingBinding) (ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_podium_loading, root, attachToRoot, component)));
    }

    @NonNull
    public static ViewWidgetPodiumLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetPodiumLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewWidgetPodiumLoadingBinding) (ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_podium_loading, null, false, component)));
    }

    public static ViewWidgetPodiumLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetPodiumLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_widget_podium_loading, already inflated, or the cast
        // throws.
        return (ViewWidgetPodiumLoadingBinding) bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_podium_loading);
    }
}
