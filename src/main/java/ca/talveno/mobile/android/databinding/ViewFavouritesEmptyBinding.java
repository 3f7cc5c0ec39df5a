package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.newsfeed.EmptyFavouritesFeedViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_favourites_empty layout, holding its four views and two bindable variables;
 * the concrete Impl subclass does the actual binding.
 */
public abstract class ViewFavouritesEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected EmptyFavouritesFeedViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the layout's bindings array; the order here must
   * match the order the subclass passes them in.
   */
  protected ViewFavouritesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, TextView description, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Implementations mark the binding dirty and request a rebind, so views update on the next frame
   * rather than at once.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable EmptyFavouritesFeedViewModel viewModel);

  @Nullable
  public EmptyFavouritesFeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFavouritesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFavouritesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFavouritesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViewFavouritesEmptyBinding>inflateInternal(inflater, R.layout.view_favourites_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFavouritesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFavouritesEmptyBinding>inflateInternal(inflater, R.layout.view_favourites_empty, null, false, component);
  }

  public static ViewFavouritesEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFavouritesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast can fail if the view was not inflated from view_favourites_empty.
    return (ViewFavouritesEmptyBinding)bind(component, view, R.layout.view_favourites_empty);
  }
}
