package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.properties.Color;

/**
 * Binding for view_container_accent. A single color drives the tint of coloredArrow and the
 * background of rectangle.
 */
public abstract class ViewContainerAccentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundArrow;

  @NonNull
  public final ImageView coloredArrow;

  @NonNull
  public final View rectangle;

  /**
   * Written only through setColor, which flags a rebind. Assigning the field directly leaves the
   * views untinted.
   */
  @Bindable
  protected Color mColor;

  @NonNull
  public static ViewContainerAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContainerAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContainerAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params from the XML are not applied here.
    return ViewDataBinding.<ViewContainerAccentBinding>inflateInternal(inflater, R.layout.view_container_accent, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewContainerAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContainerAccentBinding>inflateInternal(inflater, R.layout.view_container_accent, root, attachToRoot, component);
  }

  public static ViewContainerAccentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContainerAccentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_container_accent, or the cast to this type fails.
    return (ViewContainerAccentBinding) bind(component, view, R.layout.view_container_accent);
  }

  @Nullable
  public Color getColor() {
    return mColor;
  }

  /**
   * Null is accepted and passed on to the binders unchanged.
   */
  public abstract void setColor(@Nullable Color color);

  protected ViewContainerAccentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundArrow, ImageView coloredArrow, View rectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArrow = backgroundArrow;
    this.coloredArrow = coloredArrow;
    this.rectangle = rectangle;
  }
}
