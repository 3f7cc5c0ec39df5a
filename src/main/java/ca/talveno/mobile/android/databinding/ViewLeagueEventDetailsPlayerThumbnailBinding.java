package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the inline player thumbnail layout: a main image and a lock overlay.
 */
public abstract class ViewLeagueEventDetailsPlayerThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerViewThumbnail;

  @NonNull
  public final ImageView playerViewThumbnailLock;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LeagueEventDetailsInlinePlayerViewModel mViewModel;

  /**
   * The two image views must be passed in this order; the implementation casts its mapped slots 1
   * and 2 to match.
   */
  protected ViewLeagueEventDetailsPlayerThumbnailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView playerViewThumbnail, ImageView playerViewThumbnailLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerViewThumbnail = playerViewThumbnail;
    this.playerViewThumbnailLock = playerViewThumbnailLock;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Null is allowed; both images are then bound with null models.
   */
  public abstract void setViewModel(@Nullable LeagueEventDetailsInlinePlayerViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public LeagueEventDetailsInlinePlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewLeagueEventDetailsPlayerThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueEventDetailsPlayerThumbnailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventDetailsPlayerThumbnailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLeagueEventDetailsPlayerThumbnailBinding>inflateInternal(
        inflater, R.layout.view_league_event_details_player_thumbnail, root, attachToRoot,
        component);
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventDetailsPlayerThumbnailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to a parent, so the root layout params wait for the caller to attach it.
    return ViewDataBinding.<ViewLeagueEventDetailsPlayerThumbnailBinding>inflateInternal(
        inflater, R.layout.view_league_event_details_player_thumbnail, null, false, component);
  }

  public static ViewLeagueEventDetailsPlayerThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeagueEventDetailsPlayerThumbnailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the thumbnail layout.
    return (ViewLeagueEventDetailsPlayerThumbnailBinding)bind(component, view, R.layout.view_league_event_details_player_thumbnail);
  }
}
