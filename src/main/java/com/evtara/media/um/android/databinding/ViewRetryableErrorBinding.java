package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.viewmodel.common.UmRetryableErrorViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for view_retryable_error. It holds the title, message, retry and cancel views plus
 * the layout helpers buttonBarrier and buttonSpace.
 */
public abstract class ViewRetryableErrorBinding extends ViewDataBinding {
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Space buttonSpace;

  @NonNull
  public final TextView retryableErrorMessage;

  @NonNull
  public final TextView retryableErrorRetryButton;

  @NonNull
  public final TextView retryableErrorTitle;

  @NonNull
  public final TextView retyableErrorCancelButton;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmRetryableErrorViewModel mViewModel;

  /**
   * The parameter order must match the casts in the implementation's constructor, because the
   * views arrive by position.
   */
  protected ViewRetryableErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier buttonBarrier, Space buttonSpace, TextView retryableErrorMessage,
      TextView retryableErrorRetryButton, TextView retryableErrorTitle,
      TextView retyableErrorCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarrier = buttonBarrier;
    this.buttonSpace = buttonSpace;
    this.retryableErrorMessage = retryableErrorMessage;
    this.retryableErrorRetryButton = retryableErrorRetryButton;
    this.retryableErrorTitle = retryableErrorTitle;
    this.retyableErrorCancelButton = retyableErrorCancelButton;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable UmRetryableErrorViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public UmRetryableErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRetryableErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRetryableErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRetryableErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout's root attributes are ignored, and the result is not attached
    // anywhere.
    return ViewDataBinding.<ViewRetryableErrorBinding>inflateInternal(inflater, R.layout.view_retryable_error, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRetryableErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRetryableErrorBinding>inflateInternal(inflater, R.layout.view_retryable_error, root, attachToRoot, component);
  }

  public static ViewRetryableErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRetryableErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that belongs to a view_retryable_error layout. Otherwise the lookup
    // does not yield this binding type and the cast fails.
    return (ViewRetryableErrorBinding)bind(component, view, R.layout.view_retryable_error);
  }
}
