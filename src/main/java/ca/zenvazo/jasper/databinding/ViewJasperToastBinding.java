package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Typed access to the views of R.layout.view_jasper_toast and its two binding variables. The
 * subclass decides how the variables reach the views.
 */
public abstract class ViewJasperToastBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView message;
    @NonNull
    public final ConstraintLayout toast;
    @NonNull
    public final ConstraintLayout toastLayout;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperToastOverlayViewModel mViewModel;

    /**
     * _localFieldCount is how many observable fields this binding watches. The view fields are
     * final and assigned only here.
     */
    protected ViewJasperToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, ConstraintLayout container, TextView message,
            ConstraintLayout toast, ConstraintLayout toastLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.message = message;
        this.toast = toast;
        this.toastLayout = toastLayout;
    }

    /**
     * The setter is abstract so the subclass can mark its dirty bit and schedule a rebind. The
     * getters below return the last value set, which may be null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable JasperToastOverlayViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public JasperToastOverlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @NonNull
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewJasperToastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_toast, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewJasperToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewJasperToastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_toast, root, attachToRoot, _bindingComponent);
    }

    /**
     * view must be the root of an inflated view_jasper_toast layout.
     */
    public static ViewJasperToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperToastBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ViewJasperToastBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.view_jasper_toast);
    }
}
