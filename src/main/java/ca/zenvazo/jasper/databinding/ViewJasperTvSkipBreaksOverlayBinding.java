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
 * Binding for the TV skip-breaks overlay, which holds its own skip button for when the controls are hidden.
 */
public abstract class ViewJasperTvSkipBreaksOverlayBinding extends ViewDataBinding {
    /**
     * Binding of the included skip-button layout. The implementation forwards its lifecycle owner
     * and wrapper to it and runs its bindings in the same pass.
     */
    @NonNull
    public final JasperTvSkipBreaksButtonBinding skipBreaksButtonLayout;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.breaks.JasperTvSkipBreakViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields this binding watches. The implementation
     * passes 0.
     */
    protected ViewJasperTvSkipBreaksOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, JasperTvSkipBreaksButtonBinding skipBreaksButtonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skipBreaksButtonLayout = skipBreaksButtonLayout;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.breaks.JasperTvSkipBreakViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.breaks.JasperTvSkipBreakViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Overloads without a component argument use the default binding component.
     */
    @NonNull
    public static ViewJasperTvSkipBreaksOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperTvSkipBreaksOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvSkipBreaksOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_jasper_tv_skip_breaks_overlay and returns its binding. The
        // binding is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewJasperTvSkipBreaksOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_skip_breaks_overlay, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvSkipBreaksOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvSkipBreaksOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_skip_breaks_overlay, null, false, component);
    }

    public static ViewJasperTvSkipBreaksOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvSkipBreaksOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated. The cast holds only if the view came from
        // this layout.
        return (ViewJasperTvSkipBreaksOverlayBinding)bind(component, view, R.layout.view_jasper_tv_skip_breaks_overlay);
    }
}
