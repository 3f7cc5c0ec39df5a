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

import com.evtara.media.ads.BMAdContainer;
import com.evtara.media.sdk.viewmodel.ad.AdViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the ad layout with the label above the container; exposes the ad container and
 * label text view plus the owner and view model variables.
 */
public abstract class AdLabelTopBinding extends ViewDataBinding {
    @NonNull
    public final BMAdContainer adContainerLayout;

    @NonNull
    public final TextView label;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected AdViewModel mViewModel;

    /**
     * The container and label arrive already located by the implementation, in that order.
     */
    protected AdLabelTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BMAdContainer adContainerLayout, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainerLayout = adContainerLayout;
        this.label = label;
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
    public static AdLabelTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Overloads without a component use the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdLabelTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Passing attachToParent true adds the inflated root to parent; parent may be null only
        // when not attaching.
        return ViewDataBinding.<AdLabelTopBinding>inflateInternal(inflater, R.layout.ad_label_top, parent, attachToParent, component);
    }

    @NonNull
    public static AdLabelTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdLabelTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return ViewDataBinding.<AdLabelTopBinding>inflateInternal(inflater, R.layout.ad_label_top, null, false, component);
    }

    public static AdLabelTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdLabelTopBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view was not inflated from the ad_label_top layout.
        return (AdLabelTopBinding)bind(component, view, R.layout.ad_label_top);
    }
}
