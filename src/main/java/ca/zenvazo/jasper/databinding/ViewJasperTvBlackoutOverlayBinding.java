package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperTvBlackoutOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Exposes the fallback label and blackout image of R.layout.view_jasper_tv_blackout_overlay. The
 * root view has no public field.
 */
public abstract class ViewJasperTvBlackoutOverlayBinding extends ViewDataBinding {
    @NonNull
    public final TextView blackoutFallbackLabel;
    @NonNull
    public final ImageView blackoutImage;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected JasperTvBlackoutOverlayViewModel mViewModel;

    /**
     * Both views are final and assigned once here. _localFieldCount is the number of observable
     * fields watched.
     */
    protected ViewJasperTvBlackoutOverlayBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView blackoutFallbackLabel, ImageView blackoutImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blackoutFallbackLabel = blackoutFallbackLabel;
        this.blackoutImage = blackoutImage;
    }

    /**
     * Setters are abstract so the subclass can mark its dirty bit and schedule a rebind. Getters
     * return the last value set, possibly null.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable JasperTvBlackoutOverlayViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public JasperTvBlackoutOverlayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    @NonNull
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root gets no layout parameters from one.
     */
    @NonNull
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvBlackoutOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_tv_blackout_overlay, null, false, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvBlackoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ViewJasperTvBlackoutOverlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_jasper_tv_blackout_overlay, root, attachToRoot, _bindingComponent);
    }

    /**
     * view must be the root of an inflated view_jasper_tv_blackout_overlay layout.
     */
    public static ViewJasperTvBlackoutOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvBlackoutOverlayBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        return (ViewJasperTvBlackoutOverlayBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.view_jasper_tv_blackout_overlay);
    }
}
