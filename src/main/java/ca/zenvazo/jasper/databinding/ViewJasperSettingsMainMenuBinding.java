package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the settings main menu. In the settings panel, the parent binding sets both
 * variables on it and runs its bindings.
 */
public abstract class ViewJasperSettingsMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton advancedSettingsButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton playbackSpeedButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleIcon;

  /**
   * In the settings panel, the parent binding sets this whenever the parent's wrapper or all bits
   * are dirty.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperSettingsViewModel mViewModel;

  /**
   * The view arguments are stored as-is. Their order must match the parameter list the subclass
   * passes.
   */
  protected ViewJasperSettingsMainMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton advancedSettingsButton, ImageButton closeButton,
      AppCompatButton playbackSpeedButton, TextView title, ConstraintLayout titleContainer,
      ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedSettingsButton = advancedSettingsButton;
    this.closeButton = closeButton;
    this.playbackSpeedButton = playbackSpeedButton;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleIcon = titleIcon;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The settings panel passes the same view model to this menu and to the sub menu.
   */
  public abstract void setViewModel(@Nullable JasperSettingsViewModel viewModel);

  @Nullable
  public JasperSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewJasperSettingsMainMenuBinding>inflateInternal(inflater, R.layout.view_jasper_settings_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no container layout params are applied.
    return ViewDataBinding.<ViewJasperSettingsMainMenuBinding>inflateInternal(inflater, R.layout.view_jasper_settings_main_menu, null, false, component);
  }

  public static ViewJasperSettingsMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSettingsMainMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_jasper_settings_main_menu, since the lookup is keyed by
    // that layout id.
    return (ViewJasperSettingsMainMenuBinding)bind(component, view, R.layout.view_jasper_settings_main_menu);
  }
}
