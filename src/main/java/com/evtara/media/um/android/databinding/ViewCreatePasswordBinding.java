package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.media.um.android.R;
import com.evtara.media.um.view.UmLoadingButton;
import com.evtara.media.um.viewmodel.password.UmPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for view_create_password. It exposes six views as public fields and holds the two
 * bindable variables. A subclass implements the setters and performs the binding.
 */
public abstract class ViewCreatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final UmLoadingButton createButton;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final RecyclerView rules;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmPasswordViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout. The subclass must pass them in this
   * parameter order, or the fields get the wrong views.
   */
  protected ViewCreatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UmLoadingButton createButton, TextView error, TextInputLayout password,
      TextInputEditText passwordInput, TextView passwordLabel, RecyclerView rules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createButton = createButton;
    this.error = error;
    this.password = password;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.rules = rules;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UmPasswordViewModel viewModel);

  /**
   * Same as the four-argument form, using the default DataBindingComponent.
   */
  @NonNull
  public static ViewCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component typed as Object.
   */
  @Deprecated
  @NonNull
  public static ViewCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCreatePasswordBinding>inflateInternal(inflater, R.layout.view_create_password, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewCreatePasswordBinding>inflateInternal(inflater, R.layout.view_create_password, null, false, component);
  }

  public static ViewCreatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreatePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_create_password layout for the cast to hold.
    return (ViewCreatePasswordBinding)bind(component, view, R.layout.view_create_password);
  }
}
