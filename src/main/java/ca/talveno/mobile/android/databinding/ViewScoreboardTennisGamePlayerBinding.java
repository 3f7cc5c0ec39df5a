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
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.gamestatus.TennisGamePlayerViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for one player row of the tennis scoreboard; the game binding uses it twice, for the
 * first and second player.
 */
public abstract class ViewScoreboardTennisGamePlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView possession;

  /**
   * RecyclerView filled with the player's score list through
   * view_scoreboard_tennis_game_player_set items.
   */
  @NonNull
  public final RecyclerView score;

  @NonNull
  public final TextView seed;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TennisGamePlayerViewModel mViewModel;

  /**
   * View arguments come from the Impl's 6-slot bindings array and must match the row layout's view
   * types.
   */
  protected ViewScoreboardTennisGamePlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView flag, TextView name, ImageView possession,
      RecyclerView score, TextView seed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flag = flag;
    this.name = name;
    this.possession = possession;
    this.score = score;
    this.seed = seed;
  }

  /**
   * Usually called by the parent game binding in its bindings pass, with the parent's own wrapper.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is allowed and clears every field of the row at the next bindings pass.
   */
  public abstract void setViewModel(@Nullable TennisGamePlayerViewModel viewModel);

  @Nullable
  public TennisGamePlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScoreboardTennisGamePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardTennisGamePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardTennisGamePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardTennisGamePlayerBinding>inflateInternal(inflater, R.layout.view_scoreboard_tennis_game_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardTennisGamePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardTennisGamePlayerBinding>inflateInternal(inflater, R.layout.view_scoreboard_tennis_game_player, null, false, component);
  }

  /**
   * Throws if the view was not inflated from view_scoreboard_tennis_game_player.
   */
  public static ViewScoreboardTennisGamePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardTennisGamePlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id, which selects this binding class.
    return (ViewScoreboardTennisGamePlayerBinding)bind(component, view, R.layout.view_scoreboard_tennis_game_player);
  }
}
