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
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the account consolidation confirmation layout; the concrete class fills the view
 * fields and decides when the two bindable variables are re-applied.
 */
public abstract class ActivityAccountConsolidationConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmAccountConsolidationConfirmationViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout, so these fields are fixed for the
   * life of the binding and never reassigned.
   */
  protected ActivityAccountConsolidationConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView title, ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Set this before the first rebind if the bound labels and button should follow a lifecycle; it
   * is passed to every view-model binder.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model leaves the labels and close button bound to null view models rather than
   * skipping them.
   */
  public abstract void setViewModel(
      @Nullable UmAccountConsolidationConfirmationViewModel viewModel);

  @Nullable
  public UmAccountConsolidationConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountConsolidationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountConsolidationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountConsolidationConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All shorter inflate and bind overloads funnel into these, which pair the class with its single
   * layout resource.
   */
  @Deprecated
  @NonNull
  public static ActivityAccountConsolidationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountConsolidationConfirmationBinding>inflateInternal(inflater, R.layout.activity_account_consolidation_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountConsolidationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountConsolidationConfirmationBinding>inflateInternal(inflater, R.layout.activity_account_consolidation_confirmation, null, false, component);
  }

  @Deprecated
  public static ActivityAccountConsolidationConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout; a view from another layout yields a
    // different binding type.
    return (ActivityAccountConsolidationConfirmationBinding)bind(component, view, R.layout.activity_account_consolidation_confirmation);
  }
}
