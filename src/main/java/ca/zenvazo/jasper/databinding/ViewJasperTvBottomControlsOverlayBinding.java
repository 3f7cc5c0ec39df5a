package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;

/**
 * Exposes only the RecyclerView of the layout. No binding variables are declared, so there are no
 * setters or getters.
 */
public abstract class ViewJasperTvBottomControlsOverlayBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView controlButtonsRecyclerView;

    /**
     * The RecyclerView field is final and assigned only here.
     */
    protected ViewJasperTvBottomControlsOverlayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView controlButtonsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlButtonsRecyclerView = controlButtonsRecyclerView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    @NonNull
    public static ViewJasperTvBottomControlsOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root gets no layout parameters from one.
     */
    @NonNull
    public static ViewJasperTvBottomControlsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomControlsOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvBottomControlsOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_tv_bottom_controls_overlay, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBottomControlsOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewJasperTvBottomControlsOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_tv_bottom_controls_overlay, root, attachToRoot, _bindingComponent);
    }

    /**
     * view must be the root of an inflated view_jasper_tv_bottom_controls_overlay layout.
     */
    public static ViewJasperTvBottomControlsOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvBottomControlsOverlayBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvBottomControlsOverlayBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.view_jasper_tv_bottom_controls_overlay);
    }
}
