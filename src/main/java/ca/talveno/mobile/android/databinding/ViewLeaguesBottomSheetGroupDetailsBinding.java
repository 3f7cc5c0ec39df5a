package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.LeaguesGroupDetailsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_leagues_bottom_sheet_group_details: a header with back button, group logo and
 * name, a leagues list, and an included sheet handle binding.
 */
public abstract class ViewLeaguesBottomSheetGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout groupDetailsHeader;

  @NonNull
  public final RecyclerView groupDetailsLeaguesRecyclerView;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final TextView groupName;

  /**
   * Included handle layout; it is bound as a child binding, not a plain view.
   */
  @NonNull
  public final ViewBottomSheetHandleBinding handle;

  /**
   * Set by the parent sheet whenever its own wrapper changes or it is fully invalidated.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Set by the parent sheet from its view model's group details, so it can be null when that view
   * model is null.
   */
  @Bindable
  protected LeaguesGroupDetailsViewModel mViewModel;

  /**
   * Local field count covers observed fields such as the included handle binding.
   */
  protected ViewLeaguesBottomSheetGroupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ConstraintLayout groupDetailsHeader,
      RecyclerView groupDetailsLeaguesRecyclerView, ImageView groupLogo, TextView groupName,
      ViewBottomSheetHandleBinding handle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.groupDetailsHeader = groupDetailsHeader;
    this.groupDetailsLeaguesRecyclerView = groupDetailsLeaguesRecyclerView;
    this.groupLogo = groupLogo;
    this.groupName = groupName;
    this.handle = handle;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LeaguesGroupDetailsViewModel viewModel);

  @Nullable
  public LeaguesGroupDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLeaguesBottomSheetGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeaguesBottomSheetGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeaguesBottomSheetGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so container layout params are not applied.
    return ViewDataBinding.<ViewLeaguesBottomSheetGroupDetailsBinding>inflateInternal(inflater, R.layout.view_leagues_bottom_sheet_group_details, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewLeaguesBottomSheetGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewLeaguesBottomSheetGroupDetailsBinding>inflateInternal(inflater, R.layout.view_leagues_bottom_sheet_group_details, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of a view_leagues_bottom_sheet_group_details layout, or the cast
   * fails.
   */
  public static ViewLeaguesBottomSheetGroupDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeaguesBottomSheetGroupDetailsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewLeaguesBottomSheetGroupDetailsBinding)bind(_bindingComponent, view, R.layout.view_leagues_bottom_sheet_group_details);
  }
}
