package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugCloseButtonViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the debug close button layout. Its single exposed view is the icon field, named
 * as it stands.
 */
public abstract class ViewJasperTvDebugCloseButtonViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView liveChannelSwitcherLockedChannelIcon;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperDebugCloseButtonViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The shown implementation uses 0.
     */
    protected ViewJasperTvDebugCloseButtonViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView liveChannelSwitcherLockedChannelIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveChannelSwitcherLockedChannelIcon = liveChannelSwitcherLockedChannelIcon;
    }
    /**
     * Implementations store the wrapper and schedule a rebind; the getter only reads the field.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperDebugCloseButtonViewModel viewModel);
    @Nullable
    public JasperDebugCloseButtonViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperTvDebugCloseButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvDebugCloseButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return (ViewJasperTvDebugCloseButtonViewBinding) ViewDataBinding.inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_close_button_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperTvDebugCloseButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvDebugCloseButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout params are applied.
        return (ViewJasperTvDebugCloseButtonViewBinding) ViewDataBinding.inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_close_button_view, null, false, component);
    }
    public static ViewJasperTvDebugCloseButtonViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperTvDebugCloseButtonViewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of view_jasper_tv_debug_close_button_view; the result is cast to
        // this type.
        return (ViewJasperTvDebugCloseButtonViewBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_close_button_view);
    }
}
