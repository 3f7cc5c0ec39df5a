package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

/**
 * Abstract data-binding base for the advanced settings panel. The generated Impl supplies the
 * setters and the binding logic.
 */
public abstract  class ViewJasperPlayerSettingsAdvancedSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton debugOverlayButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final ImageView titleIcon;

    @Bindable
    protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    @Bindable
    protected ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel mViewModel;

    /**
     * The view arguments arrive already resolved from the layout. _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected ViewJasperPlayerSettingsAdvancedSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton debugOverlayButton, TextView title,
        ConstraintLayout titleContainer, ImageView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.debugOverlayButton = debugOverlayButton;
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
            @Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel viewModel);

    @Nullable
    public ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. The root may be null only when attachToRoot is false.
     */
    @NonNull
    public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through to inflateInternal unchanged. The cast holds because this
     * layout always yields this binding type.
     */
    @Deprecated
    @NonNull
    public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ((ViewJasperPlayerSettingsAdvancedSettingsBinding) ViewDataBinding.<ViewJasperPlayerSettingsAdvancedSettingsBinding>inflateInternal(
                inflater, R.layout.view_jasper_player_settings_advanced_settings, root,
                attachToRoot, component)
        );
    }

    @Deprecated
    @NonNull
    public static ViewJasperPlayerSettingsAdvancedSettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewJasperPlayerSettingsAdvancedSettingsBinding) ViewDataBinding.<ViewJasperPlayerSettingsAdvancedSettingsBinding>inflateInternal(
                inflater, R.layout.view_jasper_player_settings_advanced_settings, null,
                false, component)
        );
    }

    /**
     * The view must be the root of a view_jasper_player_settings_advanced_settings layout, since
     * binding is resolved by that layout id.
     */
    public static ViewJasperPlayerSettingsAdvancedSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewJasperPlayerSettingsAdvancedSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewJasperPlayerSettingsAdvancedSettingsBinding) bind(component, view, R.layout.view_jasper_player_settings_advanced_settings);
    }
}
