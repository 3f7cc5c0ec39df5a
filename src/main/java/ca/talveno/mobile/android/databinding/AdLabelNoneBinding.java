package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.ads.BMAdContainer;
import com.evtara.media.sdk.viewmodel.ad.AdViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the ad layout without a label; it exposes only the ad container, though it
 * still declares owner and view model variables.
 */
public abstract class AdLabelNoneBinding extends ViewDataBinding {
    @NonNull
    public final BMAdContainer adContainerLayout;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected AdViewModel mViewModel;

    /**
     * Callers get instances through inflate or bind rather than this constructor.
     */
    protected AdLabelNoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BMAdContainer adContainerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerLayout = adContainerLayout;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable AdViewModel viewModel);

    @Nullable
    public AdViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdLabelNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Overloads without a component use the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdLabelNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Passing attachToParent true adds the inflated root to parent; parent may be null only
        // when not attaching.
        return ViewDataBinding.<AdLabelNoneBinding>inflateInternal(inflater, R.layout.ad_label_none, parent, attachToParent, component);
    }

    @NonNull
    public static AdLabelNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdLabelNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params from the root are not resolved against a
        // container.
        return ViewDataBinding.<AdLabelNoneBinding>inflateInternal(inflater, R.layout.ad_label_none, null, false, component);
    }

    public static AdLabelNoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdLabelNoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from the ad_label_none layout.
        return (AdLabelNoneBinding)bind(component, view, R.layout.ad_label_none);
    }
}
