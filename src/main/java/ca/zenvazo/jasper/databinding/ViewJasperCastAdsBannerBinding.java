package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel;

/**
 * Base binding for the cast ads banner; its root follows the banner view model.
 */
public abstract class ViewJasperCastAdsBannerBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setLifecycleOwnerWrapper. It is null until that is called.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperCastAdsViewModel mViewModel;

    /**
     * The Impl class stores the view model and schedules a rebind of the root.
     */
    public abstract void setViewModel(@Nullable JasperCastAdsViewModel viewModel);
    @Nullable
    public JasperCastAdsViewModel getViewModel() {
        return mViewModel;
    }

    protected ViewJasperCastAdsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the given component to inflateInternal instead of the default one.
        return ViewDataBinding.<ViewJasperCastAdsBannerBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_cast_ads_banner, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperCastAdsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperCastAdsBannerBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_cast_ads_banner, null, false, component);
    }
    /**
     * Binds a view that was already inflated from view_jasper_cast_ads_banner, using the default
     * component.
     */
    public static ViewJasperCastAdsBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperCastAdsBannerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperCastAdsBannerBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_cast_ads_banner);
    }
}
