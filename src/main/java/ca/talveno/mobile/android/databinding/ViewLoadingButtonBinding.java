package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.components.LoadingButtonViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base class for the loading button, which holds a progress bar and a text view together
 * with two bindable variables.
 */
public abstract class ViewLoadingButtonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView text;
    /**
     * These fields are protected so that the generated implementation assigns them directly in its
     * setters.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected LoadingButtonViewModel mViewModel;

    protected ViewLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.text = text;
    }

    /**
     * The implementation decides whether setting this variable schedules a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable LoadingButtonViewModel viewModel);

    @Nullable
    public LoadingButtonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLoadingButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id is fixed here, so this base class only ever inflates
        // view_loading_button.
        return ViewDataBinding.<ViewLoadingButtonBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_loading_button, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewLoadingButtonBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_loading_button, null, false, component);
    }

    @Deprecated
    public static ViewLoadingButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view comes from view_loading_button.
        return (ViewLoadingButtonBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_loading_button);
    }
}
