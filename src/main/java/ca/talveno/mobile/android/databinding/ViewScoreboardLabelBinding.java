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

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a scoreboard label item whose root view is the single text view itself.
 */
public abstract class ViewScoreboardLabelBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LabelListItemViewModel mViewModel;

  /**
   * No child views are exposed; the only bound view is the root, held by the implementation.
   */
  protected ViewScoreboardLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting this marks bindings dirty so the label is rebound with the new lifecycle owner.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted and is passed straight through to the label binder on rebind.
   */
  public abstract void setViewModel(@Nullable LabelListItemViewModel viewModel);

  @Nullable
  public LabelListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Always inflates view_scoreboard_label using the default binding component.
   */
  @NonNull
  public static ViewScoreboardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves a binding for a view inflated from view_scoreboard_label.
   */
  public static ViewScoreboardLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardLabelBinding>inflateInternal(inflater, R.layout.view_scoreboard_label, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardLabelBinding>inflateInternal(inflater, R.layout.view_scoreboard_label, null, false, component);
  }

  @Deprecated
  public static ViewScoreboardLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewScoreboardLabelBinding)bind(component, view, R.layout.view_scoreboard_label);
  }
}
