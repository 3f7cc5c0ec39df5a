package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_leagues_bottom_sheet: a ConstraintLayout content view with two included child
 * bindings, leagues and group details, that share this sheet's lifecycle.
 */
public abstract class ViewLeaguesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  /**
   * Included layout; the parent pushes its lifecycle owner wrapper and the view model's group
   * details into it.
   */
  @NonNull
  public final ViewLeaguesBottomSheetGroupDetailsBinding groupDetailsContainer;

  /**
   * Included layout; the parent only forwards the lifecycle owner and pending binds to it, never a
   * view model.
   */
  @NonNull
  public final ViewLeaguesBottomSheetLeaguesBinding leaguesContainer;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeaguesViewModel mViewModel;

  /**
   * The Impl passes 2 local fields, one per included binding, so their changes reach
   * onFieldChange.
   */
  protected ViewLeaguesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content,
      ViewLeaguesBottomSheetGroupDetailsBinding groupDetailsContainer,
      ViewLeaguesBottomSheetLeaguesBinding leaguesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.groupDetailsContainer = groupDetailsContainer;
    this.leaguesContainer = leaguesContainer;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LeaguesViewModel viewModel);

  @Nullable
  public LeaguesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLeaguesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeaguesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeaguesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so root layout params from a container are not applied.
    return ViewDataBinding.<ViewLeaguesBottomSheetBinding>inflateInternal(inflater, R.layout.view_leagues_bottom_sheet, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewLeaguesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewLeaguesBottomSheetBinding>inflateInternal(inflater, R.layout.view_leagues_bottom_sheet, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of a view_leagues_bottom_sheet layout, or the cast fails.
   */
  public static ViewLeaguesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeaguesBottomSheetBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewLeaguesBottomSheetBinding)bind(_bindingComponent, view, R.layout.view_leagues_bottom_sheet);
  }
}
