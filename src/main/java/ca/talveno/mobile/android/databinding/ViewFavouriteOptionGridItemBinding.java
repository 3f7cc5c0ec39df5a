package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base type for view_favourite_option_grid_item. It exposes the icon, icon background and title as
 * public fields and also holds a TeamFavouriteGridItemViewModel with a LifecycleOwnerWrapper.
 */
public abstract class ViewFavouriteOptionGridItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView favouriteOptionIcon;

  @NonNull
  public final android.view.View favouriteOptionIconBackground;

  @NonNull
  public final android.widget.TextView favouriteOptionTitle;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.favourites.components.TeamFavouriteGridItemViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The views must be passed in the order icon, background, title. Swapping them would assign the
   * wrong view to each public field, with no type error for the background, since it is a plain
   * View.
   */
  protected ViewFavouriteOptionGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView favouriteOptionIcon, android.view.View favouriteOptionIconBackground, android.widget.TextView favouriteOptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouriteOptionIcon = favouriteOptionIcon;
    this.favouriteOptionIconBackground = favouriteOptionIconBackground;
    this.favouriteOptionTitle = favouriteOptionTitle;
  }

  /**
   * The value is used by an implementation to drive the views. The public view fields stay
   * available for direct access as well.
   */
  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.favourites.components.TeamFavouriteGridItemViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.favourites.components.TeamFavouriteGridItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewFavouriteOptionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouriteOptionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouriteOptionGridItemBinding>inflateInternal(inflater, R.layout.view_favourite_option_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavouriteOptionGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouriteOptionGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouriteOptionGridItemBinding>inflateInternal(inflater, R.layout.view_favourite_option_grid_item, null, false, component);
  }

  /**
   * Only valid for a view inflated from view_favourite_option_grid_item, because the binding is
   * looked up by that layout id.
   */
  public static ViewFavouriteOptionGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFavouriteOptionGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFavouriteOptionGridItemBinding)bind(component, view, R.layout.view_favourite_option_grid_item);
  }
}
