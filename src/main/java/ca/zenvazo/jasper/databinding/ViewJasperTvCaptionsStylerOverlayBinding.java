package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Binding for the TV captions styler overlay: the preview text and the list of styling options.
 */
public abstract class ViewJasperTvCaptionsStylerOverlayBinding extends ViewDataBinding {
    /**
     * The root view is exposed as a field as well, so callers can reach it without calling getRoot
     * and casting.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvCaptionsStyleRootView;

    @NonNull
    public final ca.zenvazo.jasper.common.ui.overlay.JasperCaptionsStylingTextView tvCaptionsStylerPreview;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tvCaptionsStylerRecyclerView;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * Unlike the list item view models, this view model type takes no type argument.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvCaptionsStylerOverlayViewModel mViewModel;

    /**
     * The implementation passes the views in this parameter order, so the parameter order and the
     * slot casts must stay in step.
     */
    protected ViewJasperTvCaptionsStylerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout tvCaptionsStyleRootView, ca.zenvazo.jasper.common.ui.overlay.JasperCaptionsStylingTextView tvCaptionsStylerPreview, androidx.recyclerview.widget.RecyclerView tvCaptionsStylerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCaptionsStyleRootView = tvCaptionsStyleRootView;
        this.tvCaptionsStylerPreview = tvCaptionsStylerPreview;
        this.tvCaptionsStylerRecyclerView = tvCaptionsStylerRecyclerView;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvCaptionsStylerOverlayViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvCaptionsStylerOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperTvCaptionsStylerOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperTvCaptionsStylerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvCaptionsStylerOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvCaptionsStylerOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_captions_styler_overlay, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvCaptionsStylerOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not applied and the view is
        // not attached.
        return ViewDataBinding.<ViewJasperTvCaptionsStylerOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_captions_styler_overlay, null, false, component);
    }

    public static ViewJasperTvCaptionsStylerOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvCaptionsStylerOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding class to build for the view.
        return (ViewJasperTvCaptionsStylerOverlayBinding)bind(component, view, R.layout.view_jasper_tv_captions_styler_overlay);
    }
}
