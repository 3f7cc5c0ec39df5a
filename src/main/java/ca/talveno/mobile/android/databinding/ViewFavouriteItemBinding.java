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
 * Binding for view_favourite_item with no variables. It only exposes the views as public final
 * fields, which callers fill in directly.
 */
public abstract class ViewFavouriteItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout favouriteContainer;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final View logoBackground;

  @NonNull
  public final android.widget.TextView name;

  /**
   * The argument order here (container, logo, background, name) differs from the slot numbers used
   * by the implementation.
   */
  protected ViewFavouriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout favouriteContainer, android.widget.ImageView logo, View logoBackground, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteContainer = favouriteContainer;
    this.logo = logo;
    this.logoBackground = logoBackground;
    this.name = name;
  }

  @NonNull
  public static ViewFavouriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouriteItemBinding>inflateInternal(inflater, R.layout.view_favourite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouriteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouriteItemBinding>inflateInternal(inflater, R.layout.view_favourite_item, null, false, component);
  }

  /**
   * The view must come from view_favourite_item, since that layout id selects the binding.
   */
  public static ViewFavouriteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFavouriteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFavouriteItemBinding)bind(component, view, R.layout.view_favourite_item);
  }
}
