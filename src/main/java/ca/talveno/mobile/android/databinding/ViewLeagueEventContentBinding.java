package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.BaseballDiamondsView;

import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the content layout that is included in the league event view; the Impl subclass
 * supplies binding behaviour.
 */
public abstract class ViewLeagueEventContentBinding extends ViewDataBinding {
  @NonNull
  public final BaseballDiamondsView baseballDiamondsContainer;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventOdds;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gameSpecialCondition;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final LinearLayout gameStatusContainer;

  @NonNull
  public final View leftTeamButton;

  @NonNull
  public final TextView leftTeamCriticalCondition;

  @NonNull
  public final ImageView leftTeamFootball;

  @NonNull
  public final ImageView leftTeamLogo;

  @NonNull
  public final TextView leftTeamName;

  @NonNull
  public final LinearLayout leftTeamNameContainer;

  @NonNull
  public final TextView leftTeamSpecialCondition;

  @NonNull
  public final LinearLayout leftTeamTimeoutsGroup;

  @NonNull
  public final View rightTeamButton;

  @NonNull
  public final TextView rightTeamCriticalCondition;

  @NonNull
  public final ImageView rightTeamFootball;

  @NonNull
  public final ImageView rightTeamLogo;

  @NonNull
  public final TextView rightTeamName;

  @NonNull
  public final LinearLayout rightTeamNameContainer;

  @NonNull
  public final TextView rightTeamSpecialCondition;

  @NonNull
  public final LinearLayout rightTeamTimeoutsGroup;

  @NonNull
  public final TextView seriesStatus;

  @NonNull
  public final TextView venue;

  /**
   * Set through the abstract setter so the subclass can flag and rebind; the parent binding pushes
   * its own wrapper in here.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Fed by the parent binding from GameStatusViewModel.getTeamGame(); null when the parent has no
   * view model.
   */
  @Bindable
  protected TeamGameViewModel mViewModel;

  /**
   * The view arguments arrive in alphabetical id order, in the order in which the Impl casts its
   * binding array; the order of the parameters must stay in step with it.
   */
  protected ViewLeagueEventContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseballDiamondsView baseballDiamondsContainer, ImageView broadcasterLogo, TextView eventDate,
      TextView eventOdds, TextView eventTitle, TextView gameScore, TextView gameSpecialCondition,
      TextView gameStatus, LinearLayout gameStatusContainer, View leftTeamButton,
      TextView leftTeamCriticalCondition, ImageView leftTeamFootball, ImageView leftTeamLogo,
      TextView leftTeamName, LinearLayout leftTeamNameContainer,
      TextView leftTeamSpecialCondition, LinearLayout leftTeamTimeoutsGroup, View rightTeamButton,
      TextView rightTeamCriticalCondition, ImageView rightTeamFootball, ImageView rightTeamLogo,
      TextView rightTeamName, LinearLayout rightTeamNameContainer,
      TextView rightTeamSpecialCondition, LinearLayout rightTeamTimeoutsGroup,
      TextView seriesStatus, TextView venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseballDiamondsContainer = baseballDiamondsContainer;
    this.broadcasterLogo = broadcasterLogo;
    this.eventDate = eventDate;
    this.eventOdds = eventOdds;
    this.eventTitle = eventTitle;
    this.gameScore = gameScore;
    this.gameSpecialCondition = gameSpecialCondition;
    this.gameStatus = gameStatus;
    this.gameStatusContainer = gameStatusContainer;
    this.leftTeamButton = leftTeamButton;
    this.leftTeamCriticalCondition = leftTeamCriticalCondition;
    this.leftTeamFootball = leftTeamFootball;
    this.leftTeamLogo = leftTeamLogo;
    this.leftTeamName = leftTeamName;
    this.leftTeamNameContainer = leftTeamNameContainer;
    this.leftTeamSpecialCondition = leftTeamSpecialCondition;
    this.leftTeamTimeoutsGroup = leftTeamTimeoutsGroup;
    this.rightTeamButton = rightTeamButton;
    this.rightTeamCriticalCondition = rightTeamCriticalCondition;
    this.rightTeamFootball = rightTeamFootball;
    this.rightTeamLogo = rightTeamLogo;
    this.rightTeamName = rightTeamName;
    this.rightTeamNameContainer = rightTeamNameContainer;
    this.rightTeamSpecialCondition = rightTeamSpecialCondition;
    this.rightTeamTimeoutsGroup = rightTeamTimeoutsGroup;
    this.seriesStatus = seriesStatus;
    this.venue = venue;
  }

  /**
   * Implementations are expected to flag the change and schedule a rebind; null is allowed.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is allowed; the bound views are then given null values during the next bind.
   */
  public abstract void setViewModel(@Nullable TeamGameViewModel viewModel);

  @Nullable
  public TeamGameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component to the deprecated four-argument overload.
   */
  @NonNull
  public static ViewLeagueEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueEventContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_league_event_content layout.
   */
  public static ViewLeagueEventContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; the returned view is not added
    // to it.
    return ViewDataBinding.<ViewLeagueEventContentBinding>inflateInternal(inflater, R.layout.view_league_event_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent; the caller is responsible for placing the root view.
    return ViewDataBinding.<ViewLeagueEventContentBinding>inflateInternal(inflater, R.layout.view_league_event_content, null, false, component);
  }

  @Deprecated
  public static ViewLeagueEventContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id resolves to this binding type.
    return (ViewLeagueEventContentBinding)bind(component, view, R.layout.view_league_event_content);
  }
}
