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
 * Base for the header item layout. It holds one title TextView plus the view model and lifecycle
 * wrapper that the subclass binds into it.
 */
public abstract class ViewFavouriteOptionHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView favouritesTitle;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridHeaderViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 0.
   */
  protected ViewFavouriteOptionHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView favouritesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouritesTitle = favouritesTitle;
  }

  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridHeaderViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.favourites.components.FavouriteGridHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default component. The overloads that take a component explicitly are deprecated.
   */
  @NonNull
  public static ViewFavouriteOptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouriteOptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFavouriteOptionHeaderItemBinding>inflateInternal(inflater, R.layout.view_favourite_option_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavouriteOptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFavouriteOptionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ViewFavouriteOptionHeaderItemBinding>inflateInternal(inflater, R.layout.view_favourite_option_header_item, null, false, component);
  }

  public static ViewFavouriteOptionHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of view_favourite_option_header_item, because the result is cast to
   * this class.
   */
  @Deprecated
  public static ViewFavouriteOptionHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFavouriteOptionHeaderItemBinding)bind(component, view, R.layout.view_favourite_option_header_item);
  }
}
