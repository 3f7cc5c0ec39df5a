package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the settings panel. mainMenu and subMenu are bindings of included layouts, not plain
 * views.
 */
public abstract class ViewJasperSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ViewJasperSettingsMainMenuBinding mainMenu;

  @NonNull
  public final View panelBackground;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final ViewJasperSettingsSubMenuBinding subMenu;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected JasperSettingsViewModel mViewModel;

  /**
   * The implementation passes 2 for _localFieldCount, one observed field per included menu
   * binding.
   */
  protected ViewJasperSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewJasperSettingsMainMenuBinding mainMenu, View panelBackground,
      ConstraintLayout settingsLayout, ViewJasperSettingsSubMenuBinding subMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMenu = mainMenu;
    this.panelBackground = panelBackground;
    this.settingsLayout = settingsLayout;
    this.subMenu = subMenu;
  }

  /**
   * Null is accepted. The implementation forwards it to both menus and to the panel layout.
   */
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

  @NonNull
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewJasperSettingsBinding>inflateInternal(inflater, R.layout.view_jasper_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view has no layout params from a container.
    return ViewDataBinding.<ViewJasperSettingsBinding>inflateInternal(inflater, R.layout.view_jasper_settings, null, false, component);
  }

  public static ViewJasperSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_jasper_settings, since the lookup is keyed by that layout
    // id.
    return (ViewJasperSettingsBinding)bind(component, view, R.layout.view_jasper_settings);
  }
}
