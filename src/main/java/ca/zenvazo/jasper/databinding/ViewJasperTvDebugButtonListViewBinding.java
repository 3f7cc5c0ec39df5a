package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the debug button row: a copy view and a text view, plus two bindable variables
 * that the subclass pushes into them.
 */
public abstract class ViewJasperTvDebugButtonListViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView debugItemCopy;
    @NonNull
    public final TextView debugItemText;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperDebugButtonViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the shown
     * subclasses pass 0.
     */
    protected ViewJasperTvDebugButtonListViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView debugItemCopy
        , TextView debugItemText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugItemCopy = debugItemCopy;
        this.debugItemText = debugItemText;
    }
    /**
     * The getter only returns the stored field; the implementation is responsible for storing it
     * and scheduling a rebind.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperDebugButtonViewModel viewModel);
    @Nullable
    public JasperDebugButtonViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Falls back to the global default component, which may be null.
     */
    @NonNull
    public static ViewJasperTvDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return (ViewJasperTvDebugButtonListViewBinding) ViewDataBinding.inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_button_list_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperTvDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return (ViewJasperTvDebugButtonListViewBinding) ViewDataBinding.inflateInternal(inflater, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_button_list_view, null, false, component);
    }
    /**
     * view is expected to be the root of view_jasper_tv_debug_button_list_view; the result is cast
     * to this type.
     */
    public static ViewJasperTvDebugButtonListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperTvDebugButtonListViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewJasperTvDebugButtonListViewBinding)bind(component, view, ca.zenvazo.jasper.R.layout.view_jasper_tv_debug_button_list_view);
    }
}
