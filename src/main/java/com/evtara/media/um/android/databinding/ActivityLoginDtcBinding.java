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
import com.evtara.media.um.dtc.login.UmDTCLoginViewModel;
import com.evtara.media.um.view.UmLoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the activity_login_dtc layout; each public field holds one view from that layout,
 * and the two bindable fields are the variables the layout reads.
 */
public abstract class ActivityLoginDtcBinding extends ViewDataBinding {
  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final UmAccountFooterView legalFooter;

  @NonNull
  public final TextInputLayout loginDtcPassword;

  @NonNull
  public final TextInputEditText loginDtcPasswordEdit;

  @NonNull
  public final TextView loginDtcPasswordLabel;

  @NonNull
  public final UmLoadingButton loginDtcSignInButton;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView title;

  /**
   * Binding of the included view_um_toolbar layout, not a plain view; its own bindings run as part
   * of this binding's pass.
   */
  @NonNull
  public final ViewUmToolbarBinding toolbar;

  /**
   * Wrapper passed to every view-model binder; a null value is handed through to them unchanged.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmDTCLoginViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable children to track; the
   * implementation passes 1, for the toolbar.
   */
  protected ActivityLoginDtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier buttonsBarrier, TextView errorLabel, TextView forgotPassword,
      ConstraintLayout header, UmAccountFooterView legalFooter, TextInputLayout loginDtcPassword,
      TextInputEditText loginDtcPasswordEdit, TextView loginDtcPasswordLabel,
      UmLoadingButton loginDtcSignInButton, TextView subtitleLabel, TextView title,
      ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsBarrier = buttonsBarrier;
    this.errorLabel = errorLabel;
    this.forgotPassword = forgotPassword;
    this.header = header;
    this.legalFooter = legalFooter;
    this.loginDtcPassword = loginDtcPassword;
    this.loginDtcPasswordEdit = loginDtcPasswordEdit;
    this.loginDtcPasswordLabel = loginDtcPasswordLabel;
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
  public UmDTCLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must mark this variable dirty and request a rebind so the view models are
   * bound again.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable UmDTCLoginViewModel viewModel);

  /**
   * Uses the default binding component, so custom binding adapters come from whatever is set as
   * the default.
   */
  @NonNull
  public static ActivityLoginDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginDtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here with the same layout resource; changing the layout id breaks every
   * inflate and bind overload.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDtcBinding>inflateInternal(inflater, R.layout.activity_login_dtc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDtcBinding>inflateInternal(inflater, R.layout.activity_login_dtc, null, false, component);
  }

  /**
   * Fails if the view was not inflated from activity_login_dtc, since the bind is keyed on that
   * layout id.
   */
  @Deprecated
  public static ActivityLoginDtcBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginDtcBinding)bind(component, view, R.layout.activity_login_dtc);
  }
}
