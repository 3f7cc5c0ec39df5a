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
 * Base for the team leaders loading placeholder. It exposes loadingContent and the two variables,
 * and the Impl subclass supplies the setters that raise dirty flags.
 */
public abstract class ViewWidgetTeamLeadersLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadingContent;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
    @Bindable
    protected LoadingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed fields. The Impl passes 0 because neither
     * variable is watched for changes.
     */
    protected ViewWidgetTeamLeadersLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout loadingContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContent = loadingContent;
    }

    /**
     * Set the variable through this setter, not the field, so that a rebind is requested.
     */
    public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

    @Nullable
    public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    @Nullable
    public LoadingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWidgetTeamLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewWidgetTeamLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTeamLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTeamLeadersLoadingBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_loading, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewWidgetTeamLeadersLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewWidgetTeamLeadersLoadingBinding>inflateInternal(inflater, R.layout.view_widget_team_leaders_loading, root, attachToRoot, component);
    }

    public static ViewWidgetTeamLeadersLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewWidgetTeamLeadersLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of view_widget_team_leaders_loading, or the cast fails.
        return (ViewWidgetTeamLeadersLoadingBinding) bind(component, view, R.layout.view_widget_team_leaders_loading);
    }
}
