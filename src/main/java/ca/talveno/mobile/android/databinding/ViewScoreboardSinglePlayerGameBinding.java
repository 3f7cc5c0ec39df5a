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

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.TouchDisabledRecyclerView;

import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModel;
import com.google.android.material.button.MaterialButton;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the single-player game scoreboard layout; it exposes its views as final fields and
 * holds two bindable variables that the generated Impl applies.
 */
public abstract class ViewScoreboardSinglePlayerGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final ConstraintLayout contentInfos;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout contentTable;

  @NonNull
  public final View driverMargin;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TouchDisabledRecyclerView playerList;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final View tableHeaderDivider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView topLeftDateText;

  @NonNull
  public final TextView topLeftInfoText;

  @NonNull
  public final TextView topLeftInfoText2;

  @NonNull
  public final TextView topRightInfoText;

  @NonNull
  public final MaterialButton watchLiveButton;

  /**
   * Passed to every child binder so their bindings follow its lifecycle; it is null until it is
   * set.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Source of all the labels, lists and buttons; a null value binds null into each view.
   */
  @Bindable
  protected SinglePlayerGameViewModel mViewModel;

  /**
   * Argument order must match the order of the view casts in the Impl constructor; a swap would
   * assign a view to the wrong field or fail the cast.
   */
  protected ViewScoreboardSinglePlayerGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView broadcasterLogo, ConstraintLayout contentInfos,
      ConstraintLayout contentRoot, ConstraintLayout contentTable, View driverMargin,
      TextView driverText, TextView eventTitle, TouchDisabledRecyclerView playerList,
      TextView pointsText, TextView positionText, View tableHeaderDivider, TextView timeText,
      TextView topLeftDateText, TextView topLeftInfoText, TextView topLeftInfoText2,
      TextView topRightInfoText, MaterialButton watchLiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasterLogo = broadcasterLogo;
    this.contentInfos = contentInfos;
    this.contentRoot = contentRoot;
    this.contentTable = contentTable;
    this.driverMargin = driverMargin;
    this.driverText = driverText;
    this.eventTitle = eventTitle;
    this.playerList = playerList;
    this.pointsText = pointsText;
    this.positionText = positionText;
    this.tableHeaderDivider = tableHeaderDivider;
    this.timeText = timeText;
    this.topLeftDateText = topLeftDateText;
    this.topLeftInfoText = topLeftInfoText;
    this.topLeftInfoText2 = topLeftInfoText2;
    this.topRightInfoText = topRightInfoText;
    this.watchLiveButton = watchLiveButton;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the views change on the
   * next bindings pass, not at once.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Same contract as setLifecycleOwnerWrapper: the view updates on the next rebind pass, not
   * inside this call.
   */
  public abstract void setViewModel(@Nullable SinglePlayerGameViewModel viewModel);

  @Nullable
  public SinglePlayerGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScoreboardSinglePlayerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardSinglePlayerGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardSinglePlayerGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only supplies layout params and the caller adds the
   * root.
   */
  @Deprecated
  @NonNull
  public static ViewScoreboardSinglePlayerGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardSinglePlayerGameBinding>inflateInternal(inflater, R.layout.view_scoreboard_single_player_game, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardSinglePlayerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardSinglePlayerGameBinding>inflateInternal(inflater, R.layout.view_scoreboard_single_player_game, null, false, component);
  }

  @Deprecated
  public static ViewScoreboardSinglePlayerGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if the view was not inflated from
    // view_scoreboard_single_player_game.
    return (ViewScoreboardSinglePlayerGameBinding)bind(component, view, R.layout.view_scoreboard_single_player_game);
  }
}
