package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.viewmodel.common.UmLoadingButtonViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the loading button layout, holding the progress bar and text views; subclasses
 * decide what the two bindable variables actually drive.
 */
public abstract class ViewUmLoadingButtonBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmLoadingButtonViewModel mViewModel;

  /**
   * The local field count is passed through to ViewDataBinding, which sizes its observable-field
   * listener slots from it.
   */
  protected ViewUmLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.text = text;
  }

  /**
   * Abstract so each layout variant supplies its own bookkeeping; the getter below only returns
   * the stored field.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable UmLoadingButtonViewModel viewModel);

  @Nullable
  public UmLoadingButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewUmLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default binding component, so callers without a custom component
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUmLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUmLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached (null parent, attachToRoot false), so layout params from a parent
    // are not applied here.
    return ViewDataBinding.<ViewUmLoadingButtonBinding>inflateInternal(inflater, R.layout.view_um_loading_button, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewUmLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUmLoadingButtonBinding>inflateInternal(inflater, R.layout.view_um_loading_button, root, attachToRoot, component);
  }

  public static ViewUmLoadingButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUmLoadingButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding mapper pick the matching Impl; a view from another
    // layout yields no binding of this type.
    return (ViewUmLoadingButtonBinding)bind(component, view, R.layout.view_um_loading_button);
  }
}
