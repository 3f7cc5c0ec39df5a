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

import com.evtara.media.um.android.R;
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the account consolidation screen. It holds the title and description labels and the
 * included toolbar and create-password layouts. The subclass decides when each part is rebound.
 */
public abstract class ActivityAccountConsolidationBinding extends ViewDataBinding {
  @NonNull
  public final ViewCreatePasswordBinding createPassword;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmAccountConsolidationViewModel mViewModel;

  /**
   * The children are passed in already looked up from the inflated layout. The constructor only
   * stores them, so each one must match its view in the layout.
   */
  protected ActivityAccountConsolidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewCreatePasswordBinding createPassword, TextView description,
      TextView title, ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPassword = createPassword;
    this.description = description;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Storing the wrapper is left to the subclass, which marks the bindings dirty and schedules a
   * rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Passing null is allowed. On the next binding pass the labels and the create-password section
   * are rebound with no model.
   */
  public abstract void setViewModel(@Nullable UmAccountConsolidationViewModel viewModel);

  @Nullable
  public UmAccountConsolidationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountConsolidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountConsolidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the consolidation layout with an explicit binding component. The other inflate
   * overloads call through here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountConsolidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountConsolidationBinding>inflateInternal(inflater, R.layout.activity_account_consolidation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountConsolidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountConsolidationBinding>inflateInternal(inflater, R.layout.activity_account_consolidation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountConsolidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is safe only when the view came from the consolidation layout.
    return (ActivityAccountConsolidationBinding)bind(component, view, R.layout.activity_account_consolidation);
  }
}
