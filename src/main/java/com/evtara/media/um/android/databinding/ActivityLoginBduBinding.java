package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;
import com.evtara.media.um.common.WebViewModel;
import com.evtara.media.um.common.webview.CustomWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for activity_login_bdu, giving typed views plus the wrapper and
 * WebViewModel variables.
 */
public abstract class ActivityLoginBduBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar loading;

  /**
   * The toolbar is the binding of an included layout, not a View, so the Impl passes the lifecycle
   * owner and rebinds on to it.
   */
  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @NonNull
  public final CustomWebView loginBduWebview;

  /**
   * Assigning this field directly skips the dirty flag that the Impl setter raises, so no rebind
   * follows.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected WebViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed child bindings, which the Impl class decides.
   */
  protected ActivityLoginBduBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ProgressBar loading, ViewUmToolbarBinding toolbar,
      CustomWebView loginBduWebview) {
    // The field count sets how many observable slots ViewDataBinding tracks for this binding, so
    // it must match the ids that onFieldChange handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.toolbar = toolbar;
    this.loginBduWebview = loginBduWebview;
  }

  /**
   * Abstract so the Impl can mark its own dirty flag and request a rebind. The getter only reads
   * the field.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, not attached to any parent.
   */
  @NonNull
  public static ActivityLoginBduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a root and attachToRoot false, the root still supplies layout params, but the view is not
   * added to it.
   */
  @NonNull
  public static ActivityLoginBduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that the data binding mapper makes for
    // R.layout.activity_login_bdu.
    return ViewDataBinding.<ActivityLoginBduBinding>inflateInternal(inflater, R.layout.activity_login_bdu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return ActivityLoginBduBinding.inflate(inflater, null, false, component);
  }

  @Deprecated
  public static ActivityLoginBduBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from activity_login_bdu.
    return (ActivityLoginBduBinding)bind(component, view, R.layout.activity_login_bdu);
  }

  /**
   * Uses the default component, like the one-argument inflate.
   */
  public static ActivityLoginBduBinding bind(@NonNull View view) {
    return ActivityLoginBduBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
}
