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

import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleMainEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the main-race schedule card; its view fields are final and set once from the
 * mapped views of view_schedule_racing_main.
 */
public abstract class ViewScheduleRacingMainBinding extends ViewDataBinding {
  @NonNull
  public final CarouselScalableContainer container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gamePageLabel;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView raceCountryFlag;

  @NonNull
  public final TextView raceName;

  /**
   * Holds the last value given to setLifecycleOwnerWrapper; it is passed to every binder call in
   * executeBindings.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Holds the last value given to setViewModel; null leaves every child label and image bound to
   * null.
   */
  @Bindable
  protected ScheduleMainEventViewModel mViewModel;

  /**
   * The view arguments must arrive in the order listed; the subclass passes them by slot index, so
   * reordering here breaks the mapping.
   */
  protected ViewScheduleRacingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselScalableContainer container, TextView date, TextView gamePageLabel, ImageView mapIcon,
      ImageView raceCountryFlag, TextView raceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.gamePageLabel = gamePageLabel;
    this.mapIcon = mapIcon;
    this.raceCountryFlag = raceCountryFlag;
    this.raceName = raceName;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ScheduleMainEventViewModel viewModel);

  @Nullable
  public ScheduleMainEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScheduleRacingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the component-taking overloads are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScheduleRacingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScheduleRacingMainBinding>inflateInternal(inflater, R.layout.view_schedule_racing_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScheduleRacingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewScheduleRacingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<ViewScheduleRacingMainBinding>inflateInternal(inflater, R.layout.view_schedule_racing_main, null, false, component);
  }

  public static ViewScheduleRacingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewScheduleRacingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_schedule_racing_main.
    return (ViewScheduleRacingMainBinding)bind(component, view, R.layout.view_schedule_racing_main);
  }
}
