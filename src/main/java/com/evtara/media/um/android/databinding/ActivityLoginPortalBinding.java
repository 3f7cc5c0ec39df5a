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
import com.evtara.media.um.loginportal.UmLoginPortalViewModel;
import com.evtara.media.um.view.UmMultiLabelButton;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for activity_login_portal, giving typed views and bindable variables; the Impl
 * class fills in the setters.
 */
public abstract class ActivityLoginPortalBinding extends ViewDataBinding {
  @NonNull
  public final UmMultiLabelButton bduButton;

  @NonNull
  public final UmMultiLabelButton dtcButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewUmToolbarBinding toolbar;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected UmLoginPortalViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed child fields; the Impl passes 1, for the toolbar.
   */
  protected ActivityLoginPortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UmMultiLabelButton bduButton, UmMultiLabelButton dtcButton, TextView subtitle,
      TextView title, ViewUmToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bduButton = bduButton;
    this.dtcButton = dtcButton;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable UmLoginPortalViewModel viewModel);

  @Nullable
  public UmLoginPortalViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, not attached to any parent.
   */
  @NonNull
  public static ActivityLoginPortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPortalBinding>inflateInternal(inflater, R.layout.activity_login_portal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout params of the root are not resolved against a
    // container.
    return ActivityLoginPortalBinding.inflate(inflater, null, false, component);
  }

  @Deprecated
  public static ActivityLoginPortalBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from activity_login_portal.
    return (ActivityLoginPortalBinding)bind(component, view, R.layout.activity_login_portal);
  }

  public static ActivityLoginPortalBinding bind(@NonNull View view) {
    return ActivityLoginPortalBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }
}
