package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.BaseballDiamondsView;

import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract data-binding class for R.layout.view_scoreboard_team_game, holding one final reference
 * per view with an id; a concrete subclass supplies the setters that push the bindable variables
 * into those views.
 */
@SuppressWarnings("unchecked")
public abstract class ViewScoreboardTeamGameBinding extends ViewDataBinding {
  @NonNull
  public final BaseballDiamondsView baseballDiamondsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView bottomTeamCriticalCondition;

  @NonNull
  public final ImageView bottomTeamLogo;

  @NonNull
  public final FrameLayout bottomTeamLogoContainer;

  @NonNull
  public final TextView bottomTeamName;

  @NonNull
  public final Barrier bottomTeamNameBarrier;

  @NonNull
  public final TextView bottomTeamPlace;

  @NonNull
  public final ImageView bottomTeamPossessionImage;

  @NonNull
  public final TextView bottomTeamRecord;

  @NonNull
  public final TextView bottomTeamScore;

  @NonNull
  public final TextView bottomTeamScoreShootout;

  @NonNull
  public final TextView bottomTeamSpecialCondition;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView eventOdds;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final TextView seriesStatus;

  @NonNull
  public final FrameLayout timeContainer;

  @NonNull
  public final Barrier topContentBarrier;

  @NonNull
  public final TextView topTeamCriticalCondition;

  @NonNull
  public final ImageView topTeamLogo;

  @NonNull
  public final FrameLayout topTeamLogoContainer;

  @NonNull
  public final TextView topTeamName;

  @NonNull
  public final Barrier topTeamNameBarrier;

  @NonNull
  public final TextView topTeamPlace;

  @NonNull
  public final ImageView topTeamPossessionImage;

  @NonNull
  public final TextView topTeamRecord;

  @NonNull
  public final TextView topTeamScore;

  @NonNull
  public final TextView topTeamScoreShootout;

  @NonNull
  public final TextView topTeamSpecialCondition;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final TextView watchLiveButton;

  /**
   * Bindable variable read back by getLifecycleOwnerWrapper; only the abstract setter declared
   * below is expected to assign it.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Bindable view model for the scoreboard row; null until setViewModel is called, so getViewModel
   * may return null.
   */
  @Bindable
  protected TeamGameViewModel mViewModel;

  /**
   * The view references must be passed in the same order as the fields are declared; swapping two
   * of the same type, such as the top and bottom score TextViews, would still compile but bind
   * data to the wrong team.
   */
  protected ViewScoreboardTeamGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseballDiamondsView baseballDiamondsContainer, ConstraintLayout bottomContainer,
      TextView bottomTeamCriticalCondition, ImageView bottomTeamLogo,
      FrameLayout bottomTeamLogoContainer, TextView bottomTeamName, Barrier bottomTeamNameBarrier,
      TextView bottomTeamPlace, ImageView bottomTeamPossessionImage, TextView bottomTeamRecord,
      TextView bottomTeamScore, TextView bottomTeamScoreShootout,
      TextView bottomTeamSpecialCondition, ImageView broadcasterLogo,
      ConstraintLayout contentRoot, TextView eventOdds, TextView eventTitle,
      LinearLayout rightContainer, Barrier scoreBarrier, TextView seriesStatus,
      FrameLayout timeContainer, Barrier topContentBarrier, TextView topTeamCriticalCondition,
      ImageView topTeamLogo, FrameLayout topTeamLogoContainer, TextView topTeamName,
      Barrier topTeamNameBarrier, TextView topTeamPlace, ImageView topTeamPossessionImage,
      TextView topTeamRecord, TextView topTeamScore, TextView topTeamScoreShootout,
      TextView topTeamSpecialCondition, View verticalSeparator, TextView watchLiveButton) {
    // The superclass takes the root view and local field count first, so it is set up before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseballDiamondsContainer = baseballDiamondsContainer;
    this.bottomContainer = bottomContainer;
    this.bottomTeamCriticalCondition = bottomTeamCriticalCondition;
    this.bottomTeamLogo = bottomTeamLogo;
    this.bottomTeamLogoContainer = bottomTeamLogoContainer;
    this.bottomTeamName = bottomTeamName;
    this.bottomTeamNameBarrier = bottomTeamNameBarrier;
    this.bottomTeamPlace = bottomTeamPlace;
    this.bottomTeamPossessionImage = bottomTeamPossessionImage;
    this.bottomTeamRecord = bottomTeamRecord;
    this.bottomTeamScore = bottomTeamScore;
    this.bottomTeamScoreShootout = bottomTeamScoreShootout;
    this.bottomTeamSpecialCondition = bottomTeamSpecialCondition;
    this.broadcasterLogo = broadcasterLogo;
    this.contentRoot = contentRoot;
    this.eventOdds = eventOdds;
    this.eventTitle = eventTitle;
    this.rightContainer = rightContainer;
    this.scoreBarrier = scoreBarrier;
    this.seriesStatus = seriesStatus;
    this.timeContainer = timeContainer;
    this.topContentBarrier = topContentBarrier;
    this.topTeamCriticalCondition = topTeamCriticalCondition;
    this.topTeamLogo = topTeamLogo;
    this.topTeamLogoContainer = topTeamLogoContainer;
    this.topTeamName = topTeamName;
    this.topTeamNameBarrier = topTeamNameBarrier;
    this.topTeamPlace = topTeamPlace;
    this.topTeamPossessionImage = topTeamPossessionImage;
    this.topTeamRecord = topTeamRecord;
    this.topTeamScore = topTeamScore;
    this.topTeamScoreShootout = topTeamScoreShootout;
    this.topTeamSpecialCondition = topTeamSpecialCondition;
    this.verticalSeparator = verticalSeparator;
    this.watchLiveButton = watchLiveButton;
  }

  /**
   * Declared abstract because the subclass must also record the change and schedule a rebind;
   * writing mLifecycleOwnerWrapper directly would skip that.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Passing null is allowed and clears the view model; views bound to it then show their default
   * binding values.
   */
  public abstract void setViewModel(@Nullable TeamGameViewModel viewModel);

  @Nullable
  public TeamGameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so callers don't have to supply one.
   */
  @NonNull
  public static ViewScoreboardTeamGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardTeamGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout resource id fixes which XML this binding inflates; the cast in inflateInternal
    // depends on that layout producing this binding type.
    return ViewDataBinding.<ViewScoreboardTeamGameBinding>inflateInternal(inflater, R.layout.view_scoreboard_team_game, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ViewScoreboardTeamGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScoreboardTeamGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root here means layout params from the XML root are not applied until the view is
    // attached somewhere.
    return ViewDataBinding.<ViewScoreboardTeamGameBinding>inflateInternal(inflater, R.layout.view_scoreboard_team_game, null, false, bindingComponent);
  }

  /**
   * Binds to a view that is already inflated; the view must come from view_scoreboard_team_game or
   * the cast in the overload below fails.
   */
  public static ViewScoreboardTeamGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardTeamGameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id is checked against the view's tag by the data binding library, so a view
    // inflated from another layout is rejected rather than half-bound.
    return (ViewScoreboardTeamGameBinding)bind(bindingComponent, view, R.layout.view_scoreboard_team_game);
  }
}
