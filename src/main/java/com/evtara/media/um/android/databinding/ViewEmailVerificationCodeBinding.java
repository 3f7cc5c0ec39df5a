package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationContentViewModel;
import com.evtara.media.um.view.UmLoadingButton;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for view_email_verification_code. It exposes nine views as public fields and holds the
 * lifecycle wrapper and the code view model as bindable variables.
 */
public abstract class ViewEmailVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorFields;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout inputTexts;

  @NonNull
  public final UmLoadingButton resendButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final UmLoadingButton verifyButton;

  @NonNull
  public final TextView verifyEmail;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Typed as the nested UmEmailVerificationCodeViewModel declared inside
   * UmEmailVerificationContentViewModel.
   */
  @Bindable
  protected UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel mViewModel;

  /**
   * A subclass must pass the nine views in exactly this parameter order. Swapping two views of the
   * same type, such as resendButton and verifyButton or any of the TextViews, would still compile
   * but bind the wrong views.
   */
  protected ViewEmailVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorFields, TextView errorLabel, FrameLayout header,
      LinearLayout inputTexts, UmLoadingButton resendButton, TextView subtitle, TextView title,
      UmLoadingButton verifyButton, TextView verifyEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFields = errorFields;
    this.errorLabel = errorLabel;
    this.header = header;
    this.inputTexts = inputTexts;
    this.resendButton = resendButton;
    this.subtitle = subtitle;
    this.title = title;
    this.verifyButton = verifyButton;
    this.verifyEmail = verifyEmail;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which decides whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable UmEmailVerificationContentViewModel.UmEmailVerificationCodeViewModel viewModel);

  @NonNull
  public static ViewEmailVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewEmailVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmailVerificationCodeBinding>inflateInternal(inflater, R.layout.view_email_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmailVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmailVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached; the caller must add the root to a container.
    return ViewDataBinding.<ViewEmailVerificationCodeBinding>inflateInternal(inflater, R.layout.view_email_verification_code, null, false, component);
  }

  public static ViewEmailVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmailVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_email_verification_code layout for the cast to hold.
    return (ViewEmailVerificationCodeBinding)bind(component, view, R.layout.view_email_verification_code);
  }
}
