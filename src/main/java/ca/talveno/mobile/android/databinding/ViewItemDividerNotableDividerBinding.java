package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for view_item_divider_notable_divider. It has only a root view and no variables.
 */
public abstract class ViewItemDividerNotableDividerBinding extends ViewDataBinding {
  protected ViewItemDividerNotableDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument inflate with the default component.
   */
  @NonNull
  public static ViewItemDividerNotableDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDividerNotableDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDividerNotableDividerBinding>inflateInternal(inflater, R.layout.view_item_divider_notable_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemDividerNotableDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemDividerNotableDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemDividerNotableDividerBinding>inflateInternal(inflater, R.layout.view_item_divider_notable_divider, null, false, component);
  }

  public static ViewItemDividerNotableDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of view_item_divider_notable_divider for the cast to succeed.
   */
  @Deprecated
  public static ViewItemDividerNotableDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewItemDividerNotableDividerBinding)bind(component, view, R.layout.view_item_divider_notable_divider);
  }
}
