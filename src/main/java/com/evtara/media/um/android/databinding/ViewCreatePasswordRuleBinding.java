package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.viewmodel.password.UmPasswordRuleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for view_create_password_rule: a check image and a rule label, plus the two bindable
 * variables.
 */
public abstract class ViewCreatePasswordRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView ruleLabel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The rule view model whose title and icon the subclass binds to ruleLabel and check.
   */
  @Bindable
  protected UmPasswordRuleViewModel mViewModel;

  /**
   * Views are passed in field order, check then ruleLabel. The subclass must keep that order.
   */
  protected ViewCreatePasswordRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView ruleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.ruleLabel = ruleLabel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmPasswordRuleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable UmPasswordRuleViewModel viewModel);

  @NonNull
  public static ViewCreatePasswordRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCreatePasswordRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCreatePasswordRuleBinding>inflateInternal(inflater, R.layout.view_create_password_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreatePasswordRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCreatePasswordRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached; the caller adds the root to a container.
    return ViewDataBinding.<ViewCreatePasswordRuleBinding>inflateInternal(inflater, R.layout.view_create_password_rule, null, false, component);
  }

  public static ViewCreatePasswordRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreatePasswordRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_create_password_rule layout for the cast to hold.
    return (ViewCreatePasswordRuleBinding)bind(component, view, R.layout.view_create_password_rule);
  }
}
