package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for one debug list entry: a button and a text label driven by a
 * JasperDebugButtonViewModel.
 */
public abstract class ViewJasperDebugButtonListViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton debugItemButton;
    @NonNull
    public final TextView debugItemText;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperDebugButtonViewModel mViewModel;
    /**
     * The views arrive in field-name order, already cast by the subclass.
     */
    protected ViewJasperDebugButtonListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton debugItemButton, TextView debugItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugItemButton = debugItemButton;
        this.debugItemText = debugItemText;
    }
    /**
     * Storing the wrapper and refreshing the views are left to the subclass's setter.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperDebugButtonViewModel viewModel);
    @Nullable
    public JasperDebugButtonViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.<ViewJasperDebugButtonListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_button_list_view, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperDebugButtonListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned view is detached.
        return ViewDataBinding.<ViewJasperDebugButtonListViewBinding>inflateInternal(inflater, R.layout.view_jasper_debug_button_list_view, null, false, component);
    }
    public static ViewJasperDebugButtonListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperDebugButtonListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from view_jasper_debug_button_list_view for this cast to match.
        return (ViewJasperDebugButtonListViewBinding)bind(component, view, R.layout.view_jasper_debug_button_list_view);
    }
}
