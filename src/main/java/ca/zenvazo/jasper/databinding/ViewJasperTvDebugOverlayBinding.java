package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the TV debug overlay: a recycler view plus the two bindable variables.
 */
public abstract class ViewJasperTvDebugOverlayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView tvDebugOverlayRecyclerView;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperDebugOverlayViewModel mViewModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ViewJasperTvDebugOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView tvDebugOverlayRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDebugOverlayRecyclerView = tvDebugOverlayRecyclerView;
    }
    /**
     * The getter returns only the stored field; implementations store it and schedule a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperDebugOverlayViewModel viewModel);
    @Nullable
    public JasperDebugOverlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the global default component, which may be null.
     */
    @NonNull
    public static ViewJasperTvDebugOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvDebugOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return (ViewJasperTvDebugOverlayBinding) ViewDataBinding.inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_overlay, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperTvDebugOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvDebugOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no container layout params are applied.
        return (ViewJasperTvDebugOverlayBinding) ViewDataBinding.inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_overlay, null, false, component);
    }
    /**
     * view is expected to be the root of view_jasper_tv_debug_overlay.
     */
    public static ViewJasperTvDebugOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperTvDebugOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperTvDebugOverlayBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_overlay);
    }
}
