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
 * Binding for view_favourites_divider. It has no child views and no variables, only the root.
 */
public abstract class ViewFavouritesDividerBinding extends ViewDataBinding {
  protected ViewFavouritesDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to the four-argument form using the default component.
   */
  @NonNull
  public static ViewFavouritesDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouritesDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouritesDividerBinding>inflateInternal(inflater, R.layout.view_favourites_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavouritesDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouritesDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouritesDividerBinding>inflateInternal(inflater, R.layout.view_favourites_divider, null, false, component);
  }

  public static ViewFavouritesDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of view_favourites_divider for the cast to hold.
   */
  @Deprecated
  public static ViewFavouritesDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFavouritesDividerBinding)bind(component, view, R.layout.view_favourites_divider);
  }
}
