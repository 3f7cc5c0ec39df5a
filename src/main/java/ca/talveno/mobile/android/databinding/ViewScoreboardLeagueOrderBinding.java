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

import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a draggable league row: drag handle, logo, favourite star and title.
 */
public abstract class ViewScoreboardLeagueOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView title;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScoreboardDraggableViewModel mViewModel;

  /**
   * Argument order here must match the casts in the implementation, which draw these views from
   * different bindings indexes.
   */
  protected ViewScoreboardLeagueOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dragHandle, ImageView logo, ImageView starIcon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.logo = logo;
    this.starIcon = starIcon;
    this.title = title;
  }

  /**
   * Setting this marks bindings dirty; all four views are rebound with the new owner.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted; the next rebind then clears all four views through their binders.
   */
  public abstract void setViewModel(@Nullable ScoreboardDraggableViewModel viewModel);

  @Nullable
  public ScoreboardDraggableViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Always inflates view_scoreboard_league_order using the default component.
   */
  @NonNull
  public static ViewScoreboardLeagueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardLeagueOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves a binding for a view inflated from view_scoreboard_league_order.
   */
  public static ViewScoreboardLeagueOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardLeagueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardLeagueOrderBinding>inflateInternal(inflater, R.layout.view_scoreboard_league_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardLeagueOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardLeagueOrderBinding>inflateInternal(inflater, R.layout.view_scoreboard_league_order, null, false, component);
  }

  @Deprecated
  public static ViewScoreboardLeagueOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewScoreboardLeagueOrderBinding)bind(component, view, R.layout.view_scoreboard_league_order);
  }
}
