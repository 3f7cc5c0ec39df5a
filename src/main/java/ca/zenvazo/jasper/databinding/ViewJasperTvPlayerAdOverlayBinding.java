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
 * Binding for the TV ad break overlay: the ad counter, the remaining time and the ad progress bar.
 */
public abstract class ViewJasperTvPlayerAdOverlayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAdOverlayAdCounter;

    @NonNull
    public final android.widget.LinearLayout tvAdOverlayAdCounterContainer;

    @NonNull
    public final android.widget.TextView tvAdOverlayAdCounterRemainingTime;

    /**
     * This field is typed as a plain View, so callers get no widget-specific methods through it.
     */
    @NonNull
    public final android.view.View tvAdOverlayAnimationHelperTransparentView;

    @NonNull
    public final android.widget.TextView tvAdOverlayLiveRegionAccessibilityHelper;

    /**
     * The progress bar is a project container type rather than a platform progress bar.
     */
    @NonNull
    public final ca.zenvazo.jasper.common.ui.overlay.JasperTvAdsProgressBarContainer tvAdOverlayProgressBar;

    /**
     * The root layout is exposed as a field as well, so callers can reach it without calling
     * getRoot and casting.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tvAdOverlayRootView;

    /**
     * This is null until setLifecycleOwnerWrapper runs.
     */
    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    /**
     * This is null until setViewModel runs. The getter returns whatever was last stored.
     */
    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel mViewModel;

    /**
     * The implementation passes all seven views in this parameter order. Reordering the parameters
     * without changing the matching casts would assign the wrong views.
     */
    protected ViewJasperTvPlayerAdOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvAdOverlayAdCounter, android.widget.LinearLayout tvAdOverlayAdCounterContainer, android.widget.TextView tvAdOverlayAdCounterRemainingTime, android.view.View tvAdOverlayAnimationHelperTransparentView, android.widget.TextView tvAdOverlayLiveRegionAccessibilityHelper, ca.zenvazo.jasper.common.ui.overlay.JasperTvAdsProgressBarContainer tvAdOverlayProgressBar, androidx.constraintlayout.widget.ConstraintLayout tvAdOverlayRootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdOverlayAdCounter = tvAdOverlayAdCounter;
        this.tvAdOverlayAdCounterContainer = tvAdOverlayAdCounterContainer;
        this.tvAdOverlayAdCounterRemainingTime = tvAdOverlayAdCounterRemainingTime;
        this.tvAdOverlayAnimationHelperTransparentView = tvAdOverlayAnimationHelperTransparentView;
        this.tvAdOverlayLiveRegionAccessibilityHelper = tvAdOverlayLiveRegionAccessibilityHelper;
        this.tvAdOverlayProgressBar = tvAdOverlayProgressBar;
        this.tvAdOverlayRootView = tvAdOverlayRootView;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.JasperTvPlayerAdOverlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewJasperTvPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_player_ad_overlay, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewJasperTvPlayerAdOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root element's layout params are not applied and the view is
        // not attached.
        return ViewDataBinding.<ViewJasperTvPlayerAdOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_tv_player_ad_overlay, null, false, component);
    }

    public static ViewJasperTvPlayerAdOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperTvPlayerAdOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding class to build for the view, and the result
        // is cast to this type.
        return (ViewJasperTvPlayerAdOverlayBinding)bind(component, view, R.layout.view_jasper_tv_player_ad_overlay);
    }
}
