package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.FavouritesHeaderListItemViewModel;
import com.google.android.material.button.MaterialButton;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_favourites_header layout, holding the title and manage button plus two
 * bindable variables.
 */
public abstract class ViewFavouritesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView favouritesTitle;

  @NonNull
  public final MaterialButton manageButton;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected FavouritesHeaderListItemViewModel mViewModel;

  /**
   * Views arrive in the same order the subclass passes them from its bindings array.
   */
  protected ViewFavouritesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView favouritesTitle, MaterialButton manageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouritesTitle = favouritesTitle;
    this.manageButton = manageButton;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so the change takes effect on the next
   * frame rather than immediately.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable FavouritesHeaderListItemViewModel viewModel);

  @Nullable
  public FavouritesHeaderListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewFavouritesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFavouritesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFavouritesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies layout parameters only.
    return ViewDataBinding.<ViewFavouritesHeaderBinding>inflateInternal(inflater, R.layout.view_favourites_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFavouritesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFavouritesHeaderBinding>inflateInternal(inflater, R.layout.view_favourites_header, null, false, component);
  }

  public static ViewFavouritesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFavouritesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view did not come from view_favourites_header.
    return (ViewFavouritesHeaderBinding)bind(component, view, R.layout.view_favourites_header);
  }
}
