package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the season match-ups loading layout. It exposes loadingContent and the two
 * bindable variables, which the concrete subclass stores and rebinds.
 */
public abstract class ViewWidgetSeasonMatchUpsLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadingContent;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected LoadingViewModel mViewModel;

    protected ViewWidgetSeasonMatchUpsLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loadingContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContent = loadingContent;
    }
    /**
     * The subclass must set the dirty flag and request a rebind here. Assigning
     * mLifecycleOwnerWrapper directly would not refresh the views.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }
    /**
     * Same rule as the wrapper setter. The value may be null.
     */
    public abstract void setViewModel(@Nullable LoadingViewModel ViewModel);
    @Nullable
    public LoadingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout must produce this binding type, otherwise the cast throws ClassCastException.
        return (ViewWidgetSeasonMatchUpsLoadingBinding)inflateInternal(inflater, R.layout.view_widget_season_match_ups_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetSeasonMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root is not attached and gets no layout params from a parent.
        return (ViewWidgetSeasonMatchUpsLoadingBinding)inflateInternal(inflater, R.layout.view_widget_season_match_ups_loading, null, false, bindingComponent);
    }
    public static ViewWidgetSeasonMatchUpsLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetSeasonMatchUpsLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of view_widget_season_match_ups_loading, or the cast fails.
        return (ViewWidgetSeasonMatchUpsLoadingBinding)bind(bindingComponent, view, R.layout.view_widget_season_match_ups_loading);
    }
}
