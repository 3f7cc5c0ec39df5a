package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.R;

/**
 * Abstract data-binding base for the playback speed panel. It exposes the options list, title,
 * title container and icon views.
 */
public abstract  class ViewJasperPlayerSettingsPlaybackSpeedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView options;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final ImageView titleIcon;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel mViewModel;

    /**
     * The views arrive already resolved from the layout. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ViewJasperPlayerSettingsPlaybackSpeedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView options, TextView title, ConstraintLayout titleContainer,
        ImageView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.options = options;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleIcon = titleIcon;
    }

    public abstract void setLifecycleOwnerWrapper(
            @Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
        return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(
            @Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. The root may be null only when attachToRoot is false.
     */
    @NonNull
    public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because inflateInternal for this layout id yields this binding type.
     */
    @Deprecated
    @NonNull
    public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ViewJasperPlayerSettingsPlaybackSpeedBinding) ViewDataBinding.<ViewJasperPlayerSettingsPlaybackSpeedBinding>inflateInternal(
                inflater, R.layout.view_jasper_player_settings_playback_speed, root,
                attachToRoot, component)
        );
    }

    @Deprecated
    @NonNull
    public static ViewJasperPlayerSettingsPlaybackSpeedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewJasperPlayerSettingsPlaybackSpeedBinding) ViewDataBinding.<ViewJasperPlayerSettingsPlaybackSpeedBinding>inflateInternal(
                inflater, R.layout.view_jasper_player_settings_playback_speed, null,
                false, component)
        );
    }

    /**
     * The view must be the root of a view_jasper_player_settings_playback_speed layout, since
     * binding is resolved by that layout id.
     */
    public static ViewJasperPlayerSettingsPlaybackSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperPlayerSettingsPlaybackSpeedBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewJasperPlayerSettingsPlaybackSpeedBinding) bind(component, view, R.layout.view_jasper_player_settings_playback_speed);
    }
}
