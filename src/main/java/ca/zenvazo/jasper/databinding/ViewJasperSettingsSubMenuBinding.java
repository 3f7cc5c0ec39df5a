package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the settings sub menu. The two included layouts are exposed as their own
 * bindings, not as views.
 */
public abstract class ViewJasperSettingsSubMenuBinding extends ViewDataBinding {
  @NonNull
  public final ViewJasperPlayerSettingsAdvancedSettingsBinding advancedSettings;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ViewJasperPlayerSettingsPlaybackSpeedBinding playbackSpeedSettings;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The whole JasperSettingsViewModel is held here. The sub menu passes only its advancedSettings
   * and playbackSpeeds parts down to the included bindings.
   */
  @Bindable
  protected JasperSettingsViewModel mViewModel;

  /**
   * Field order matches the slots the implementation casts: advancedSettings 3, backButton 1,
   * playbackSpeedSettings 2.
   */
  protected ViewJasperSettingsSubMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewJasperPlayerSettingsAdvancedSettingsBinding advancedSettings,
      ImageButton backButton,
      ViewJasperPlayerSettingsPlaybackSpeedBinding playbackSpeedSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSettings = advancedSettings;
    this.backButton = backButton;
    this.playbackSpeedSettings = playbackSpeedSettings;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable JasperSettingsViewModel viewModel);

  @Nullable
  public JasperSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. The returned binding also owns the included playback
   * speed and advanced settings bindings.
   */
  @NonNull
  public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewJasperSettingsSubMenuBinding)ViewDataBinding.<ViewJasperSettingsSubMenuBinding>inflateInternal(inflater, R.layout.view_jasper_settings_sub_menu, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ViewJasperSettingsSubMenuBinding)ViewDataBinding.<ViewJasperSettingsSubMenuBinding>inflateInternal(inflater, R.layout.view_jasper_settings_sub_menu, null, false, component));
  }

  public static ViewJasperSettingsSubMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSettingsSubMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_jasper_settings_sub_menu, or the cast fails.
    return (ViewJasperSettingsSubMenuBinding)bind(component, view, R.layout.view_jasper_settings_sub_menu);
  }
}
