package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Binding for view_jasper_live_background_overlay. It declares no variables and exposes only the
 * background image view.
 */
public abstract class ViewJasperLiveBackgroundOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView liveBackgroundImage;

    /**
     * The root layout is not a field here. The implementation keeps it privately.
     */
    protected ViewJasperLiveBackgroundOverlayBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, ImageView liveBackgroundImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveBackgroundImage = liveBackgroundImage;
    }

    public static ViewJasperLiveBackgroundOverlayBinding bind(@NonNull View view) {
        // Uses the default component. Passing one explicitly goes through the deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperLiveBackgroundOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperLiveBackgroundOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperLiveBackgroundOverlayBinding bind(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
        // The cast succeeds only for a view from view_jasper_live_background_overlay.
        return (ViewJasperLiveBackgroundOverlayBinding) bind(bindingComponent, view, R.layout.view_jasper_live_background_overlay);
    }

    @Deprecated
    @NonNull
    public static ViewJasperLiveBackgroundOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent is used for layout params, and the view is attached only when attachToRoot is
        // true.
        return (ViewJasperLiveBackgroundOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_live_background_overlay, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewJasperLiveBackgroundOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view gets no parent layout params.
        return (ViewJasperLiveBackgroundOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_live_background_overlay, null, false, bindingComponent);
    }
}
