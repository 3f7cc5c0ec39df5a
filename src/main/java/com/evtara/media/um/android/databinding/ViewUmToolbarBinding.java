package com.evtara.media.um.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.um.android.R;

/**
 * Binding for the toolbar layout; it exposes the toolbar, its content frame and its logo and
 * declares no bindable variables.
 */
public abstract class ViewUmToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarContent;

  @NonNull
  public final ImageView toolbarLogo;

  /**
   * Stores the three views mapped from the inflated layout; the references are fixed for the
   * binding's life.
   */
  protected ViewUmToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout toolbarContent, ImageView toolbarLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarLogo = toolbarLogo;
  }

  @NonNull
  public static ViewUmToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUmToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUmToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; the caller adds the root itself.
    return ViewDataBinding.<ViewUmToolbarBinding>inflateInternal(inflater, R.layout.view_um_toolbar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewUmToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUmToolbarBinding>inflateInternal(inflater, R.layout.view_um_toolbar, root, attachToRoot, component);
  }

  public static ViewUmToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUmToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from view_um_toolbar, since the layout id selects the matching Impl.
    return (ViewUmToolbarBinding)bind(component, view, R.layout.view_um_toolbar);
  }
}
