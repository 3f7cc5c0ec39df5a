package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for row_settings_switch: a label and a SwitchCompat driven by a
 * ToggleButtonSettingViewModel.
 */
public abstract class RowSettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat settingsSwitch;

  @NonNull
  public final TextView settingsSwitchLabel;

  /**
   * Passed on to every binder call so subscriptions follow the owner's lifecycle.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Only the Impl setter marks it dirty; writing the field directly does not trigger a rebind.
   */
  @Bindable
  protected ToggleButtonSettingViewModel mViewModel;

  /**
   * The local field count is zero, so neither variable is observed for field changes; updates come
   * through the setters.
   */
  protected RowSettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat settingsSwitch, TextView settingsSwitchLabel) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.settingsSwitch = settingsSwitch;
    this.settingsSwitchLabel = settingsSwitchLabel;
  }

  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root right away.
    return ViewDataBinding.<RowSettingsSwitchBinding>inflateInternal(inflater, R.layout.row_settings_switch, root, attachToRoot, component);
  }

  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSettingsSwitchBinding>inflateInternal(inflater, R.layout.row_settings_switch, null, false, component);
  }

  public static RowSettingsSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSettingsSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_settings_switch or the cast fails.
    return (RowSettingsSwitchBinding)bind(component, view, R.layout.row_settings_switch);
  }

  /**
   * The Impl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null value is allowed; the switch and label are then bound with null sub-models.
   */
  public abstract void setViewModel(@Nullable ToggleButtonSettingViewModel viewModel);

  @Nullable
  public ToggleButtonSettingViewModel getViewModel() {
    return mViewModel;
  }
}
