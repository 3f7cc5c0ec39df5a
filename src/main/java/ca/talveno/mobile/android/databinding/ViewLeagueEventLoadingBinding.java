package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the league event loading placeholder; it has no bound variables, only the six
 * shimmer views and their container.
 */
public abstract class ViewLeagueEventLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final View shimmerCenterScore;

  @NonNull
  public final View shimmerCenterTime;

  @NonNull
  public final View shimmerLeftAbbr;

  @NonNull
  public final View shimmerLeftImage;

  @NonNull
  public final View shimmerRightAbbr;

  @NonNull
  public final View shimmerRightImage;

  /**
   * Views arrive already resolved from the mapped bindings array; the subclass decides which index
   * maps to which field.
   */
  protected ViewLeagueEventLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout loadingContent, View shimmerCenterScore, View shimmerCenterTime,
      View shimmerLeftAbbr, View shimmerLeftImage, View shimmerRightAbbr, View shimmerRightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContent = loadingContent;
    this.shimmerCenterScore = shimmerCenterScore;
    this.shimmerCenterTime = shimmerCenterTime;
    this.shimmerLeftAbbr = shimmerLeftAbbr;
    this.shimmerLeftImage = shimmerLeftImage;
    this.shimmerRightAbbr = shimmerRightAbbr;
    this.shimmerRightImage = shimmerRightImage;
  }

  public static ViewLeagueEventLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueEventLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null component falls back to whatever the binding library uses when no component is
   * given.
   */
  @Deprecated
  public static ViewLeagueEventLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLeagueEventLoadingBinding)bind(component, view, R.layout.view_league_event_loading);
  }

  /**
   * With attachToRoot false the inflated view is not added to root, and root only supplies layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ViewLeagueEventLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLeagueEventLoadingBinding)inflateInternal(inflater, R.layout.view_league_event_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeagueEventLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return (ViewLeagueEventLoadingBinding)inflateInternal(inflater, R.layout.view_league_event_loading, null, false, component);
  }
}
