package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.popup.JasperConfirmationPopupViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the confirmation popup: the accept and decline buttons, the title and
 * description labels, and the container, all driven by a JasperConfirmationPopupViewModel.
 */
public abstract class ViewJasperConfirmationPopupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton acceptButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatButton declineButton;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView title;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperConfirmationPopupViewModel mViewModel;
    /**
     * Parameters come in alphabetical field order, not in binding-slot order, and subclasses must
     * pass the views in this order.
     */
    protected ViewJasperConfirmationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton acceptButton, ConstraintLayout container, AppCompatButton declineButton,
        TextView description, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.container = container;
        this.declineButton = declineButton;
        this.description = description;
        this.title = title;
    }
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    public abstract void setViewModel(@Nullable JasperConfirmationPopupViewModel viewModel);
    @Nullable
    public JasperConfirmationPopupViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout params.
        return ViewDataBinding.<ViewJasperConfirmationPopupBinding>inflateInternal(inflater, R.layout.view_jasper_confirmation_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperConfirmationPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied.
        return ViewDataBinding.<ViewJasperConfirmationPopupBinding>inflateInternal(inflater, R.layout.view_jasper_confirmation_popup, null, false, component);
    }
    public static ViewJasperConfirmationPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperConfirmationPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of view_jasper_confirmation_popup.
        return (ViewJasperConfirmationPopupBinding)bind(component, view, R.layout.view_jasper_confirmation_popup);
    }
}
