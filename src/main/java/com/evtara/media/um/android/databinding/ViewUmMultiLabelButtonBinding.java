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
import com.evtara.media.um.viewmodel.component.UmMultiLabelButtonViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the multi-label button layout, with an arrow image and two text labels, bound
 * to a view model and lifecycle wrapper.
 */
public abstract class ViewUmMultiLabelButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmMultiLabelButtonViewModel mViewModel;

  /**
   * Field references are final and set once here from the views mapped at construction.
   */
  protected ViewUmMultiLabelButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  /**
   * Subclasses must mark the binding dirty here for the new wrapper to reach the labels.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable UmMultiLabelButtonViewModel viewModel);

  @Nullable
  public UmMultiLabelButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUmMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUmMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUmMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view carries no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<ViewUmMultiLabelButtonBinding>inflateInternal(inflater, R.layout.view_um_multi_label_button, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewUmMultiLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUmMultiLabelButtonBinding>inflateInternal(inflater, R.layout.view_um_multi_label_button, root, attachToRoot, component);
  }

  public static ViewUmMultiLabelButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUmMultiLabelButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding only when the view came from view_um_multi_label_button, as the layout id
    // selects the Impl.
    return (ViewUmMultiLabelButtonBinding)bind(component, view, R.layout.view_um_multi_label_button);
  }
}
