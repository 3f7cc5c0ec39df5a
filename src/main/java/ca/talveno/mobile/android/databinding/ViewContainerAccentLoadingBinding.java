package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for view_container_accent_loading. It has no variables, so it only exposes the arrow and
 * rectangle views.
 */
public abstract class ViewContainerAccentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final View rectangle;

  @NonNull
  public static ViewContainerAccentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContainerAccentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContainerAccentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params from the XML are not applied here.
    return ViewDataBinding.<ViewContainerAccentLoadingBinding>inflateInternal(inflater, R.layout.view_container_accent_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewContainerAccentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContainerAccentLoadingBinding>inflateInternal(inflater, R.layout.view_container_accent_loading, root, attachToRoot, component);
  }

  public static ViewContainerAccentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContainerAccentLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_container_accent_loading, or the cast to this type fails.
    return (ViewContainerAccentLoadingBinding) bind(component, view, R.layout.view_container_accent_loading);
  }

  /**
   * The views are assigned once here and stay final.
   */
  protected ViewContainerAccentLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundArrow, View rectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArrow = backgroundArrow;
    this.rectangle = rectangle;
  }
}
