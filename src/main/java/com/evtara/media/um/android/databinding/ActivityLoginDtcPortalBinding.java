package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.common.UmAccountFooterView;
import com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModel;
import com.evtara.media.um.view.UmLoadingButton;
import com.evtara.media.um.view.UmMultiLabelButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the activity_login_dtc_portal layout; each public field is one view from that
 * layout.
 */
public abstract class ActivityLoginDtcPortalBinding extends ViewDataBinding {
  /**
   * Barrier used for layout; no view model is bound to it.
   */
  @NonNull
  public final Barrier bduBarrier;

  /**
   * Multi-label button; the views bound to view models are chosen in the implementation's
   * executeBindings.
   */
  @NonNull
  public final UmMultiLabelButton bduButton;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final TextView dividerLabel;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final UmAccountFooterView legalFooter;

  /**
   * Input layout and its edit text are separate views; text bindings target the edit text.
   */
  @NonNull
  public final TextInputLayout loginDtcEmailInput;

  @NonNull
  public final TextInputEditText loginDtcEmailInputEdit;

  @NonNull
  public final TextView loginDtcEmailLabel;

  @NonNull
  public final UmLoadingButton loginDtcSignInButton;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView title;

  /**
   * Binding of the included toolbar layout, whose bindings run inside this binding's pass.
   */
  @NonNull
  public final ViewUmToolbarBinding toolbar;

  /**
   * Wrapper given to the binders together with each view model; it may be null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmDTCLoginPortalViewModel mViewModel;

  /**
   * The argument order must match the order of the constructor calls in the implementation;
   * swapping two views of the same type compiles but wires the wrong view.
   */
  protected ActivityLoginDtcPortalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bduBarrier, UmMultiLabelButton bduButton,
      Barrier buttonsBarrier, TextView dividerLabel, TextView errorLabel, ConstraintLayout header,
      UmAccountFooterView legalFooter, TextInputLayout loginDtcEmailInput,
      TextInputEditText loginDtcEmailInputEdit, TextView loginDtcEmailLabel,
      UmLoadingButton loginDtcSignInButton, TextView subtitleLabel, TextView title,
      ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bduBarrier = bduBarrier;
    this.bduButton = bduButton;
    this.buttonsBarrier = buttonsBarrier;
    this.dividerLabel = dividerLabel;
    this.errorLabel = errorLabel;
    this.header = header;
    this.legalFooter = legalFooter;
    this.loginDtcEmailInput = loginDtcEmailInput;
    this.loginDtcEmailInputEdit = loginDtcEmailInputEdit;
    this.loginDtcEmailLabel = loginDtcEmailLabel;
    this.loginDtcSignInButton = loginDtcSignInButton;
    this.subtitleLabel = subtitleLabel;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmDTCLoginPortalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark this variable dirty and request a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Null is allowed; setting it is expected to clear the bound views on the next pass.
   */
  public abstract void setViewModel(@Nullable UmDTCLoginPortalViewModel viewModel);

  /**
   * Uses the default binding component for adapter lookup.
   */
  @NonNull
  public static ActivityLoginDtcPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginDtcPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginDtcPortalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here with the portal layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginDtcPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDtcPortalBinding>inflateInternal(inflater, R.layout.activity_login_dtc_portal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDtcPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDtcPortalBinding>inflateInternal(inflater, R.layout.activity_login_dtc_portal, null, false, component);
  }

  /**
   * Fails if the view was not inflated from activity_login_dtc_portal.
   */
  @Deprecated
  public static ActivityLoginDtcPortalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginDtcPortalBinding)bind(component, view, R.layout.activity_login_dtc_portal);
  }
}
