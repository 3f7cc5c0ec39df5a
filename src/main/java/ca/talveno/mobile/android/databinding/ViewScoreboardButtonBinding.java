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

import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_scoreboard_button. The root TextView is bound to the ButtonListItemViewModel
 * through the lifecycle owner.
 */
public abstract class ViewScoreboardButtonBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ButtonListItemViewModel mViewModel;

  protected ViewScoreboardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations mark this variable dirty and schedule a rebind, so the button is re-bound on
   * the next frame.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ButtonListItemViewModel viewModel);

  @Nullable
  public ButtonListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ViewScoreboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding that matches
    // R.layout.view_scoreboard_button.
    return (ViewScoreboardButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScoreboardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and stays detached, so the caller must attach it.
    return (ViewScoreboardButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_scoreboard_button, null, false, component);
  }

  public static ViewScoreboardButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from view_scoreboard_button, or the lookup by layout id will not produce
    // this binding type.
    return (ViewScoreboardButtonBinding)bind(component, view, R.layout.view_scoreboard_button);
  }
}
