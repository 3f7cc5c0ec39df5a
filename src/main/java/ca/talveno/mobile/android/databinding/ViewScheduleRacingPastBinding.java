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
import ca.talveno.mobile.android.widgets.CarouselScalableContainer;

import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.SchedulePastEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the past-race schedule card, with round, flag, race name, result and winner
 * texts inside the container.
 */
public abstract class ViewScheduleRacingPastBinding extends ViewDataBinding {
  @NonNull
  public final CarouselScalableContainer container;

  @NonNull
  public final ImageView raceCountryFlag;

  @NonNull
  public final TextView raceName;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView round;

  @NonNull
  public final TextView winnerName;

  @NonNull
  public final TextView winnerText;

  /**
   * Passed to every binder in executeBindings; changing it rebinds all children.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Null makes all six child view models null when bound.
   */
  @Bindable
  protected SchedulePastEventViewModel mViewModel;

  /**
   * Constructor argument order must match the slot indices used by the subclass.
   */
  protected ViewScheduleRacingPastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselScalableContainer container, ImageView raceCountryFlag, TextView raceName,
      TextView resultText, TextView round, TextView winnerName, TextView winnerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.raceCountryFlag = raceCountryFlag;
    this.raceName = raceName;
    this.resultText = resultText;
    this.round = round;
    this.winnerName = winnerName;
    this.winnerText = winnerText;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable SchedulePastEventViewModel viewModel);

  @Nullable
  public SchedulePastEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScheduleRacingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScheduleRacingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScheduleRacingPastBinding>inflateInternal(inflater, R.layout.view_schedule_racing_past, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScheduleRacingPastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScheduleRacingPastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached to one.
    return ViewDataBinding.<ViewScheduleRacingPastBinding>inflateInternal(inflater, R.layout.view_schedule_racing_past, null, false, component);
  }

  public static ViewScheduleRacingPastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScheduleRacingPastBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from view_schedule_racing_past.
    return (ViewScheduleRacingPastBinding)bind(component, view, R.layout.view_schedule_racing_past);
  }
}
