package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Data-binding base for the loading overlay: a spinner plus an included timeout warning layout.
 */
public abstract class ViewJasperTvLoadingOverlayBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final ViewJasperTvLoadingTimeoutWarningBinding loadingTimeoutWarning;
    protected ViewJasperTvLoadingOverlayBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull ProgressBar loadingSpinner, ViewJasperTvLoadingTimeoutWarningBinding loadingTimeoutWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingSpinner = loadingSpinner;
        this.loadingTimeoutWarning = loadingTimeoutWarning;
    }
    @NonNull
    public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast depends on the layout resource producing this binding type; inflating a
        // different layout id would fail here.
        return (ViewJasperTvLoadingOverlayBinding)inflateInternal(inflater, R.layout.view_jasper_tv_loading_overlay, root, attachToRoot, _bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ViewJasperTvLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passing no parent gives a detached view, so the layout params of the root come from
        // defaults, not from a container.
        return (ViewJasperTvLoadingOverlayBinding)inflateInternal(inflater, R.layout.view_jasper_tv_loading_overlay, null, false, _bindingComponent);
    }
    public static ViewJasperTvLoadingOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewJasperTvLoadingOverlayBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Binds an already inflated view; the view must come from view_jasper_tv_loading_overlay
        // or the cast fails.
        return (ViewJasperTvLoadingOverlayBinding)bind(_bindingComponent, view, R.layout.view_jasper_tv_loading_overlay);
    }
}
