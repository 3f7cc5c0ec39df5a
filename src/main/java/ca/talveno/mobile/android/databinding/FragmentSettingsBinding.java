package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.BindableSpinner;

import com.evtara.media.sdk.viewmodel.settings.SettingsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the fragment_settings layout. The generated implementation supplies the setters
 * and the binding logic.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appAppearance;

  @NonNull
  public final BindableSpinner appAppearanceValue;

  @NonNull
  public final ConstraintLayout articleFontSize;

  @NonNull
  public final BindableSpinner articleFontSizeValue;

  @NonNull
  public final ConstraintLayout customizeMobilePreference;

  @NonNull
  public final SwitchCompat customizeMobilePreferenceValue;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settingsAccountCommentsHeader;

  @NonNull
  public final ViewSettingsButtonBinding settingsAccountCommentsSignInButton;

  @NonNull
  public final ViewSettingsButtonBinding settingsAccountSignInButton;

  @NonNull
  public final TextView settingsAppearanceLabel;

  @NonNull
  public final LinearLayout settingsEmail;

  @NonNull
  public final TextView settingsEmailLabel;

  @NonNull
  public final TextView settingsEmailValue;

  @NonNull
  public final TextView settingsFontSizeLabel;

  @NonNull
  public final FrameLayout settingsGeneralHeader;

  @NonNull
  public final RecyclerView settingsNotificationList;

  @NonNull
  public final ConstraintLayout settingsVersion;

  @NonNull
  public final TextView settingsVersionPrefix;

  @NonNull
  public final TextView settingsVersionValue;

  @NonNull
  public final ConstraintLayout subscriptionsPreference;

  @Bindable
  protected SettingsViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Each view is passed in already found by the subclass. The fields are final, so they stay bound
   * to the views from that one inflation.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appAppearance, BindableSpinner appAppearanceValue,
      ConstraintLayout articleFontSize, BindableSpinner articleFontSizeValue,
      ConstraintLayout customizeMobilePreference, SwitchCompat customizeMobilePreferenceValue,
      NestedScrollView scrollView, TextView settingsAccountCommentsHeader,
      ViewSettingsButtonBinding settingsAccountCommentsSignInButton,
      ViewSettingsButtonBinding settingsAccountSignInButton, TextView settingsAppearanceLabel,
      LinearLayout settingsEmail, TextView settingsEmailLabel, TextView settingsEmailValue,
      TextView settingsFontSizeLabel, FrameLayout settingsGeneralHeader,
      RecyclerView settingsNotificationList, ConstraintLayout settingsVersion,
      TextView settingsVersionPrefix, TextView settingsVersionValue,
      ConstraintLayout subscriptionsPreference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAppearance = appAppearance;
    this.appAppearanceValue = appAppearanceValue;
    this.articleFontSize = articleFontSize;
    this.articleFontSizeValue = articleFontSizeValue;
    this.customizeMobilePreference = customizeMobilePreference;
    this.customizeMobilePreferenceValue = customizeMobilePreferenceValue;
    this.scrollView = scrollView;
    this.settingsAccountCommentsHeader = settingsAccountCommentsHeader;
    this.settingsAccountCommentsSignInButton = settingsAccountCommentsSignInButton;
    this.settingsAccountSignInButton = settingsAccountSignInButton;
    this.settingsAppearanceLabel = settingsAppearanceLabel;
    this.settingsEmail = settingsEmail;
    this.settingsEmailLabel = settingsEmailLabel;
    this.settingsEmailValue = settingsEmailValue;
    this.settingsFontSizeLabel = settingsFontSizeLabel;
    this.settingsGeneralHeader = settingsGeneralHeader;
    this.settingsNotificationList = settingsNotificationList;
    this.settingsVersion = settingsVersion;
    this.settingsVersionPrefix = settingsVersionPrefix;
    this.settingsVersionValue = settingsVersionValue;
    this.subscriptionsPreference = subscriptionsPreference;
  }

  /**
   * Implementations store the view model and schedule a rebind rather than binding right away. A
   * null value is allowed.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the wrapper and schedule a rebind. A null wrapper is allowed.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, as do the other overloads without a component
    // parameter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params from the root tag of fragment_settings are not
    // applied until the caller adds the view.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_settings. The framework looks up the
    // binding class by that layout id.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
