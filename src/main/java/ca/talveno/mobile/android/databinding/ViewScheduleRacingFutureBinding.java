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

import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleFutureEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for the upcoming racing event item, with the container, date, map icon, flag and
 * race name views.
 */
public abstract class ViewScheduleRacingFutureBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScheduleFutureEventViewModel mViewModel;

  /**
   * The container uses the app's own scalable carousel widget type, so the layout root must match
   * that class.
   */
  @NonNull
  public final CarouselScalableContainer container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final ImageView raceCountryFlag;

  @NonNull
  public final TextView raceName;

  /**
   * Parameter order is fixed; the Impl passes the views positionally, so reordering would swap the
   * views silently.
   */
  protected ViewScheduleRacingFutureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselScalableContainer container, TextView date, ImageView mapIcon,
      ImageView raceCountryFlag, TextView raceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.mapIcon = mapIcon;
    this.raceCountryFlag = raceCountryFlag;
    this.raceName = raceName;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations are expected to flag the view model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ScheduleFutureEventViewModel viewModel);

  @Nullable
  public ScheduleFutureEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewScheduleRacingFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScheduleRacingFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewScheduleRacingFutureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewScheduleRacingFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casting relies on the racing-future layout producing this binding class.
    return ViewDataBinding.<ViewScheduleRacingFutureBinding>inflateInternal(inflater, R.layout.view_schedule_racing_future, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewScheduleRacingFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached; the layout params of the root come from no parent.
    return ViewDataBinding.<ViewScheduleRacingFutureBinding>inflateInternal(inflater, R.layout.view_schedule_racing_future, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewScheduleRacingFutureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view from any other layout makes this call fail at runtime.
    return (ViewScheduleRacingFutureBinding)bind(component, view, R.layout.view_schedule_racing_future);
  }
}
