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
 * Base binding for the last-games loading layout; subclasses store the view model and lifecycle
 * wrapper and schedule a rebind.
 */
public abstract class ViewWidgetLastGamesLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loadingContent;

    @Bindable
    protected LoadingViewModel mViewModel;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    protected ViewWidgetLastGamesLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout loadingContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContent = loadingContent;
    }

    /**
     * Null is accepted and is passed on to the view binder as null.
     */
    public abstract void setViewModel(@Nullable LoadingViewModel viewModel);
    @Nullable
    public LoadingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);
    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @NonNull
    public static ViewWidgetLastGamesLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetLastGamesLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when this layout is inflated, since data binding picks the
        // implementation by layout.
        return (ViewWidgetLastGamesLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_last_games_loading, root, attachToRoot, component);
    }
    @NonNull
    public static ViewWidgetLastGamesLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewWidgetLastGamesLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so layout params come from the layout
        // itself.
        return (ViewWidgetLastGamesLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_widget_last_games_loading, null, false, component);
    }
    public static ViewWidgetLastGamesLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewWidgetLastGamesLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_widget_last_games_loading, or the cast fails.
        return (ViewWidgetLastGamesLoadingBinding)bind(component, view, R.layout.view_widget_last_games_loading);
    }
}
