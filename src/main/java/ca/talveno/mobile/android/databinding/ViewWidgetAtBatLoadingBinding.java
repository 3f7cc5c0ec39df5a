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

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract base for R.layout.view_widget_at_bat_loading. It exposes the views of the loading
 * layout for the at-bat widget.
 */
public abstract class ViewWidgetAtBatLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View balls;

  /**
   * A nested binding for an included layout, not a plain View. onDeckPlayer is the same.
   */
  @NonNull
  public final ViewWidgetPlayerDetailsLoadingBinding lastBatterPlayer;

  @NonNull
  public final View lastBatterTitle;

  @NonNull
  public final ConstraintLayout leftPlayer;

  @NonNull
  public final View leftPlayerImage;

  @NonNull
  public final View leftPlayerName;

  @NonNull
  public final View leftPlayerStats;

  @NonNull
  public final View leftTeamLogo;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final ViewWidgetPlayerDetailsLoadingBinding onDeckPlayer;

  @NonNull
  public final View onDeckTitle;

  @NonNull
  public final View outs;

  @NonNull
  public final ConstraintLayout rightPlayer;

  @NonNull
  public final View rightPlayerImage;

  @NonNull
  public final View rightPlayerName;

  @NonNull
  public final View rightPlayerStats;

  @NonNull
  public final View rightTeamLogo;

  @NonNull
  public final View strikes;

  @NonNull
  public final View versus;

  /**
   * Set only through the subclass setters, which also mark the binding dirty and request a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The parameter order is the contract with the subclass, which passes its binding slots in
   * exactly this order.
   */
  protected ViewWidgetAtBatLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View balls, ViewWidgetPlayerDetailsLoadingBinding lastBatterPlayer, View lastBatterTitle,
      ConstraintLayout leftPlayer, View leftPlayerImage, View leftPlayerName, View leftPlayerStats,
      View leftTeamLogo, ConstraintLayout loadingContent,
      ViewWidgetPlayerDetailsLoadingBinding onDeckPlayer, View onDeckTitle, View outs,
      ConstraintLayout rightPlayer, View rightPlayerImage, View rightPlayerName,
      View rightPlayerStats, View rightTeamLogo, View strikes, View versus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balls = balls;
    this.lastBatterPlayer = lastBatterPlayer;
    this.lastBatterTitle = lastBatterTitle;
    this.leftPlayer = leftPlayer;
    this.leftPlayerImage = leftPlayerImage;
    this.leftPlayerName = leftPlayerName;
    this.leftPlayerStats = leftPlayerStats;
    this.leftTeamLogo = leftTeamLogo;
    this.loadingContent = loadingContent;
    this.onDeckPlayer = onDeckPlayer;
    this.onDeckTitle = onDeckTitle;
    this.outs = outs;
    this.rightPlayer = rightPlayer;
    this.rightPlayerImage = rightPlayerImage;
    this.rightPlayerName = rightPlayerName;
    this.rightPlayerStats = rightPlayerStats;
    this.rightTeamLogo = rightTeamLogo;
    this.strikes = strikes;
    this.versus = versus;
  }

  /**
   * The implementation records the value, sets its dirty flag and schedules a rebind. Nothing is
   * applied to the views immediately.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot only takes effect when root is non-null.
   */
  @NonNull
  public static ViewWidgetAtBatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetAtBatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @Deprecated
  @NonNull
  public static ViewWidgetAtBatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatLoadingBinding>inflateInternal(inflater,
        R.layout.view_widget_at_bat_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatLoadingBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_loading, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_widget_at_bat_loading, since the cast in the overload below
   * depends on it.
   */
  public static ViewWidgetAtBatLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetAtBatLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetAtBatLoadingBinding)bind(component, view, R.layout.view_widget_at_bat_loading);
  }
}
