package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.settings.dialog.MobileNetworksConfirmationDialogViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ActivityMobileDataDialogBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final TextView enableButton;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView title;

  /**
   * Passed to every binder so view-model observations follow this lifecycle.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected MobileNetworksConfirmationDialogViewModel mViewModel;

  protected ActivityMobileDataDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView cancelButton, TextView description,
      ConstraintLayout dialogContainer, ConstraintLayout dialogContent, TextView enableButton,
      TextView learnMore, TextView question, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cancelButton = cancelButton;
    this.description = description;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.enableButton = enableButton;
    this.learnMore = learnMore;
    this.question = question;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable MobileNetworksConfirmationDialogViewModel viewModel);

  @Nullable
  public MobileNetworksConfirmationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMobileDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_mobile_data_dialog and returns its generated binding; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityMobileDataDialogBinding>inflateInternal(inflater, R.layout.activity_mobile_data_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileDataDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMobileDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityMobileDataDialogBinding>inflateInternal(inflater, R.layout.activity_mobile_data_dialog, null, false, component);
  }

  public static ActivityMobileDataDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileDataDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_mobile_data_dialog.
    return (ActivityMobileDataDialogBinding)bind(component, view, R.layout.activity_mobile_data_dialog);
  }
}
