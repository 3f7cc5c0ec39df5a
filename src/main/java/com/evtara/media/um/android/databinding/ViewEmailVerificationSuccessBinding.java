package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationContentViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for view_email_verification_success. It exposes the one button with an id and the
 * two bindable variables, and the setters are left to the implementation.
 */
public abstract class ViewEmailVerificationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button dtcEmailVerificationSuccessButton;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmEmailVerificationContentViewModel.UmEmailVerificationSuccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The implementation
   * passes 0.
   */
  protected ViewEmailVerificationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button dtcEmailVerificationSuccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dtcEmailVerificationSuccessButton = dtcEmailVerificationSuccessButton;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(
      @Nullable UmEmailVerificationContentViewModel.UmEmailVerificationSuccessViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmEmailVerificationContentViewModel.UmEmailVerificationSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewEmailVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmailVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. LayoutInflater therefore ignores the root's
    // layout_ attributes until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmailVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmailVerificationSuccessBinding>inflateInternal(inflater, R.layout.view_email_verification_success, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewEmailVerificationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmailVerificationSuccessBinding>inflateInternal(inflater, R.layout.view_email_verification_success, root, attachToRoot, component);
  }

  public static ViewEmailVerificationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmailVerificationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view_email_verification_success layout for this lookup and
    // cast to hold.
    return (ViewEmailVerificationSuccessBinding)bind(component, view, R.layout.view_email_verification_success);
  }
}
