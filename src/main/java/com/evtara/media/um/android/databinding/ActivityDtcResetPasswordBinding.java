package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModel;
import com.evtara.media.um.view.UmLoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.activity_dtc_reset_password. All view fields are final and non-null; the
 * lifecycleOwnerWrapper and viewModel variables are nullable and change only through the abstract
 * setters.
 */
public abstract class ActivityDtcResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final TextInputLayout dtcResetPasswordEmail;

  @NonNull
  public final TextView dtcResetPasswordMessage;

  @NonNull
  public final UmLoadingButton dtcResetPasswordPrimaryButton;

  @NonNull
  public final TextView dtcResetPasswordSecondaryButton;

  @NonNull
  public final TextView dtcResetPasswordTitle;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmDTCResetPasswordViewModel mViewModel;

  /**
   * The views come in already resolved from the layout. _localFieldCount is the number of observed
   * fields the base class allocates listeners for.
   */
  protected ActivityDtcResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Barrier buttonBarrier, TextInputLayout dtcResetPasswordEmail,
      TextView dtcResetPasswordMessage, UmLoadingButton dtcResetPasswordPrimaryButton,
      TextView dtcResetPasswordSecondaryButton, TextView dtcResetPasswordTitle, TextView errorLabel,
      ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonBarrier = buttonBarrier;
    this.dtcResetPasswordEmail = dtcResetPasswordEmail;
    this.dtcResetPasswordMessage = dtcResetPasswordMessage;
    this.dtcResetPasswordPrimaryButton = dtcResetPasswordPrimaryButton;
    this.dtcResetPasswordSecondaryButton = dtcResetPasswordSecondaryButton;
    this.dtcResetPasswordTitle = dtcResetPasswordTitle;
    this.errorLabel = errorLabel;
    this.toolbar = toolbar;
  }

  /**
   * Binds an existing view through the default binding component. The view has to be the root of
   * activity_dtc_reset_password.
   */
  public static ActivityDtcResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDtcResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDtcResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type fails if the view was inflated from another layout.
    return (ActivityDtcResetPasswordBinding)bind(component, view, R.layout.activity_dtc_reset_password);
  }

  @Deprecated
  @NonNull
  public static ActivityDtcResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the fixed layout id, so the root and attachToRoot arguments only decide
    // the parent and whether the view is attached.
    return (ActivityDtcResetPasswordBinding)inflateInternal(inflater, R.layout.activity_dtc_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDtcResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDtcResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (ActivityDtcResetPasswordBinding)inflateInternal(inflater, R.layout.activity_dtc_reset_password, null, false, component);
  }

  /**
   * Returns null until a wrapper is set.
   */
  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Returns null until a view model is set.
   */
  @Nullable
  public UmDTCResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations mark the variable dirty and schedule a rebind rather than binding right away.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Null is accepted; the bound views then receive null models.
   */
  public abstract void setViewModel(@Nullable UmDTCResetPasswordViewModel viewModel);
}
