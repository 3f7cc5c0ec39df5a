package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the tennis scoreboard layout; the Impl subclass does the work, while this base holds
 * the views that carry ids and the two bindable variables.
 */
public abstract class ViewScoreboardTennisGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout broadcasterInfo;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView eventTitle;

  /**
   * Binding of an included player row; the second player row is held only by the Impl as a private
   * field.
   */
  @NonNull
  public final ViewScoreboardTennisGamePlayerBinding firstPlayer;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final TextView time;

  @NonNull
  public final Barrier topBarrier;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TennisGameViewModel mViewModel;

  /**
   * Every view argument comes from the Impl's bindings array, so it must match the view types in
   * the layout.
   */
  protected ViewScoreboardTennisGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout broadcasterInfo, ImageView broadcasterLogo, ConstraintLayout contentRoot,
      TextView eventTitle, ViewScoreboardTennisGamePlayerBinding firstPlayer,
      TextView gameStatus, TextView time, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcasterInfo = broadcasterInfo;
    this.broadcasterLogo = broadcasterLogo;
    this.contentRoot = contentRoot;
    this.eventTitle = eventTitle;
    this.firstPlayer = firstPlayer;
    this.gameStatus = gameStatus;
    this.time = time;
    this.topBarrier = topBarrier;
  }

  /**
   * Marks the binding dirty and asks for a rebind; the views change on the next bindings pass, not
   * during this call.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed and binds every view to null child view models.
   */
  public abstract void setViewModel(@Nullable TennisGameViewModel viewModel);

  @Nullable
  public TennisGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScoreboardTennisGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it gives the same result as the deprecated overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScoreboardTennisGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardTennisGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardTennisGameBinding>inflateInternal(inflater, R.layout.view_scoreboard_tennis_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewScoreboardTennisGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScoreboardTennisGameBinding>inflateInternal(inflater, R.layout.view_scoreboard_tennis_game, null, false, component);
  }

  /**
   * Throws if the view was not inflated from view_scoreboard_tennis_game, since the cast needs
   * that layout's binding.
   */
  public static ViewScoreboardTennisGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScoreboardTennisGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewScoreboardTennisGameBinding)bind(component, view, R.layout.view_scoreboard_tennis_game);
  }
}
