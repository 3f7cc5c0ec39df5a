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
import com.evtara.media.um.common.UmAccountFooterView;
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for R.layout.activity_create_password. Every view field is final and set once in the
 * constructor; the two bindable variables start null and change only through the abstract setters.
 */
public abstract class ActivityCreatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ViewCreatePasswordBinding createPassword;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final UmAccountFooterView legalFooter;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final TextInputEditText phoneInputText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmCreatePasswordViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is the number of observed
   * local fields the base class tracks for this binding.
   */
  protected ActivityCreatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCreatePasswordBinding createPassword, LinearLayout email, FrameLayout header,
      UmAccountFooterView legalFooter, TextInputLayout phoneInput, TextInputEditText phoneInputText,
      TextView phoneLabel, TextView title, ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPassword = createPassword;
    this.email = email;
    this.header = header;
    this.legalFooter = legalFooter;
    this.phoneInput = phoneInput;
    this.phoneInputText = phoneInputText;
    this.phoneLabel = phoneLabel;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Binds an already inflated view through the default binding component. The view must come from
   * activity_create_password or the cast in the two-argument bind fails.
   */
  public static ActivityCreatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so a view from a different layout gives a
    // ClassCastException or an error from the base bind.
    return (ActivityCreatePasswordBinding)bind(component, view, R.layout.activity_create_password);
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCreatePasswordBinding)inflateInternal(inflater, R.layout.activity_create_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching; layout params from a parent are not applied.
   */
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCreatePasswordBinding)inflateInternal(inflater, R.layout.activity_create_password, null, false, component);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmCreatePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations record the change and request a rebind; they do not bind synchronously.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable UmCreatePasswordViewModel viewModel);
}
