package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the manage-favourites layout; it includes both a toolbar and a bottom-sheet
 * binding as child bindings.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityManageFavouritesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout manageFavouriteSearchBox;

  @NonNull
  public final EditText manageFavouriteSearchEditText;

  @NonNull
  public final ViewManageFavouritesBottomSheetBinding manageFavouritesBottomSheet;

  @NonNull
  public final RecyclerView manageFavouritesOptions;

  @NonNull
  public final RecyclerView manageFavouritesTabs;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  /**
   * Stays null until setLifecycleOwnerWrapper is called.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ManageFavouritesViewModel mViewModel;

  /**
   * The order of the view arguments must match the order the subclass passes them, since each one
   * is cast to its field's type.
   */
  protected ActivityManageFavouritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialButton done, ConstraintLayout header,
      FrameLayout manageFavouriteSearchBox, EditText manageFavouriteSearchEditText,
      ViewManageFavouritesBottomSheetBinding manageFavouritesBottomSheet,
      RecyclerView manageFavouritesOptions, RecyclerView manageFavouritesTabs,
      TextView onboardingDescription, TextView onboardingTitle,
      ViewToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.done = done;
    this.header = header;
    this.manageFavouriteSearchBox = manageFavouriteSearchBox;
    this.manageFavouriteSearchEditText = manageFavouriteSearchEditText;
    this.manageFavouritesBottomSheet = manageFavouritesBottomSheet;
    this.manageFavouritesOptions = manageFavouritesOptions;
    this.manageFavouritesTabs = manageFavouritesTabs;
    this.onboardingDescription = onboardingDescription;
    this.onboardingTitle = onboardingTitle;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Implementations mark the value dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable ManageFavouritesViewModel viewModel);

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public ManageFavouritesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static ActivityManageFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller must attach the root.
    return ViewDataBinding.<ActivityManageFavouritesBinding>inflateInternal(inflater, R.layout.activity_manage_favourites, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityManageFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageFavouritesBinding>inflateInternal(inflater, R.layout.activity_manage_favourites, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_manage_favourites layout.
   */
  public static ActivityManageFavouritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageFavouritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageFavouritesBinding)bind(component, view, R.layout.activity_manage_favourites);
  }
}
