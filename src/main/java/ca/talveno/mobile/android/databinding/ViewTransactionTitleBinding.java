package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base type for the transaction title layout. Its single TextView is bound from a
 * LabelListItemViewModel.
 */
public abstract class ViewTransactionTitleBinding extends ViewDataBinding {
  @Bindable
  protected com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewTransactionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default binding component. The root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ViewTransactionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransactionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTransactionTitleBinding>inflateInternal(inflater, R.layout.view_transaction_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params until it is attached.
   */
  @NonNull
  public static ViewTransactionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTransactionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTransactionTitleBinding>inflateInternal(inflater, R.layout.view_transaction_title, null, false, component);
  }

  /**
   * The view is expected to be the root of R.layout.view_transaction_title.
   */
  public static ViewTransactionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTransactionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTransactionTitleBinding)bind(component, view, R.layout.view_transaction_title);
  }
}
