package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the settings button layout: a sign-in container and its value text, driven by a
 * button view model.
 */
public abstract class ViewSettingsButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout settingsSignIn;

  @NonNull
  public final TextView settingsSignInValue;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ButtonViewModel mViewModel;

  protected ViewSettingsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout settingsSignIn, TextView settingsSignInValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsSignIn = settingsSignIn;
    this.settingsSignInValue = settingsSignInValue;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations schedule a rebind rather than updating views right away; null is allowed.
   */
  public abstract void setViewModel(@Nullable ButtonViewModel viewModel);

  @Nullable
  public ButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null when none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to a parent, so container layout params are ignored.
    return ViewDataBinding.<ViewSettingsButtonBinding>inflateInternal(inflater, R.layout.view_settings_button, null, false, component);
  }

  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingsButtonBinding>inflateInternal(inflater, R.layout.view_settings_button, root, attachToRoot, component);
  }

  public static ViewSettingsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingsButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the settings button layout.
    return (ViewSettingsButtonBinding)bind(component, view, R.layout.view_settings_button);
  }
}
