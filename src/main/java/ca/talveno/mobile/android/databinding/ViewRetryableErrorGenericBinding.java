package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the generic retryable error layout, exposing the five views that carry ids.
 */
public abstract class ViewRetryableErrorGenericBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RetryableErrorViewModel mViewModel;

  @NonNull
  public final TextView contentUnavailableErrorDescription;

  @NonNull
  public final ImageView contentUnavailableErrorIcon;

  @NonNull
  public final TextView contentUnavailableErrorTitle;

  /**
   * The flavour container and icon are exposed but not bound to any view model property.
   */
  @NonNull
  public final ConstraintLayout contentUnavailableFlavourContainer;

  @NonNull
  public final AppCompatButton contentUnavailableRetryButton;

  /**
   * Constructor parameter order must match the Impl's super call, which maps binding slots 2, 5,
   * 1, 4 and 3 to these views.
   */
  protected ViewRetryableErrorGenericBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentUnavailableErrorDescription,
      ImageView contentUnavailableErrorIcon, TextView contentUnavailableErrorTitle,
      ConstraintLayout contentUnavailableFlavourContainer, AppCompatButton contentUnavailableRetryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentUnavailableErrorDescription = contentUnavailableErrorDescription;
    this.contentUnavailableErrorIcon = contentUnavailableErrorIcon;
    this.contentUnavailableErrorTitle = contentUnavailableErrorTitle;
    this.contentUnavailableFlavourContainer = contentUnavailableFlavourContainer;
    this.contentUnavailableRetryButton = contentUnavailableRetryButton;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is accepted and clears all bound labels and the retry button on the next
   * rebind.
   */
  public abstract void setViewModel(@Nullable RetryableErrorViewModel viewModel);

  @Nullable
  public RetryableErrorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that falls back to the default binding component.
   */
  @NonNull
  public static ViewRetryableErrorGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRetryableErrorGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewRetryableErrorGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRetryableErrorGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast trusts that this layout produces this binding type.
    return ViewDataBinding.<ViewRetryableErrorGenericBinding>inflateInternal(inflater, R.layout.view_retryable_error_generic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewRetryableErrorGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<ViewRetryableErrorGenericBinding>inflateInternal(inflater, R.layout.view_retryable_error_generic, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRetryableErrorGenericBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails at runtime if the view was not inflated from the retryable error layout.
    return (ViewRetryableErrorGenericBinding)bind(component, view, R.layout.view_retryable_error_generic);
  }
}
