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
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayViewModel;

/**
 * Base binding for the mobile blackout overlay.
 */
public abstract class ViewJasperBlackoutOverlayBinding extends ViewDataBinding {
    /**
     * The back button, looked up once by id; it is never null.
     */
    @NonNull
    public final View backButton;

    /**
     * Stored for the layout's expressions; the subclass's setter marks it changed and asks for a
     * rebind.
     */
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    /**
     * Read by the layout's expressions; null until setViewModel is called.
     */
    @Bindable
    protected JasperBlackoutOverlayViewModel mViewModel;

    /**
     * Implementations store the view model, mark it dirty and ask for a rebind.
     */
    public abstract void setViewModel(@Nullable JasperBlackoutOverlayViewModel viewModel);
    @Nullable
    public JasperBlackoutOverlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * _localFieldCount is the number of observed fields passed to ViewDataBinding.
     */
    protected ViewJasperBlackoutOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_jasper_blackout_overlay and builds its binding. With attachToRoot false,
        // root only supplies layout params.
        return ViewDataBinding.<ViewJasperBlackoutOverlayBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_blackout_overlay, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from one.
        return ViewDataBinding.<ViewJasperBlackoutOverlayBinding>inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_blackout_overlay, null, false, component);
    }
    public static ViewJasperBlackoutOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperBlackoutOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, which must come from
        // view_jasper_blackout_overlay.
        return (ViewJasperBlackoutOverlayBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_blackout_overlay);
    }
}
