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

import ca.talveno.mobile.android.common.view.ClickBlockerConstraintLayout;
import ca.talveno.mobile.android.common.view.ScrollingEnabledRecyclerView;

import com.evtara.media.sdk.viewmodel.favourites.components.FavouritesFloatingPanelViewModel;
import com.google.android.material.button.MaterialButton;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base class for the manage-favourites bottom sheet: the sheet container, an action
 * button, a colour view, a handle header, the list and a title.
 */
public abstract class ViewManageFavouritesBottomSheetBinding
    extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ClickBlockerConstraintLayout bottomSheetFavourites;

  @NonNull
  public final MaterialButton bottomSheetFavouritesButton;

  @NonNull
  public final View bottomSheetFavouritesColor;

  /**
   * This is an included layout binding, not a view; its root view is reached through the binding.
   */
  @NonNull
  public final ViewBottomSheetHandleBinding bottomSheetFavouritesHeader;

  @NonNull
  public final ScrollingEnabledRecyclerView bottomSheetFavouritesList;

  @NonNull
  public final TextView bottomSheetFavouritesTitle;

  /**
   * Set through the abstract setters below, which the generated implementation overrides.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected FavouritesFloatingPanelViewModel mViewModel;

  protected ViewManageFavouritesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickBlockerConstraintLayout bottomSheetFavourites,
      MaterialButton bottomSheetFavouritesButton, View bottomSheetFavouritesColor,
      ViewBottomSheetHandleBinding bottomSheetFavouritesHeader,
      ScrollingEnabledRecyclerView bottomSheetFavouritesList, TextView bottomSheetFavouritesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFavourites = bottomSheetFavourites;
    this.bottomSheetFavouritesButton = bottomSheetFavouritesButton;
    this.bottomSheetFavouritesColor = bottomSheetFavouritesColor;
    this.bottomSheetFavouritesHeader = bottomSheetFavouritesHeader;
    this.bottomSheetFavouritesList = bottomSheetFavouritesList;
    this.bottomSheetFavouritesTitle = bottomSheetFavouritesTitle;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable FavouritesFloatingPanelViewModel viewModel);

  @Nullable
  public FavouritesFloatingPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewManageFavouritesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so custom binding adapters come from DataBindingUtil's
    // global default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewManageFavouritesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewManageFavouritesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewManageFavouritesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewManageFavouritesBottomSheetBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_manage_favourites_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewManageFavouritesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, which the caller must add
    // itself.
    return ViewDataBinding.<ViewManageFavouritesBottomSheetBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_manage_favourites_bottom_sheet, null, false, component);
  }

  @Deprecated
  public static ViewManageFavouritesBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the view was inflated from view_manage_favourites_bottom_sheet.
    return (ViewManageFavouritesBottomSheetBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_manage_favourites_bottom_sheet);
  }
}
