package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.widgets.CarouselScalableContainer;

import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleMainGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the main-game schedule item. Views are exposed as non-null fields. The lifecycle
 * wrapper and view model are bindable variables whose setters a subclass must implement.
 */
public abstract class ViewWidgetScheduleMainGameBinding extends ViewDataBinding {
  @NonNull
  public final Barrier centerTextBarrier;

  @NonNull
  public final CarouselScalableContainer container;

  @NonNull
  public final TextView gamePageLabel;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gameStatus;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final ImageView leftTeamLogo;

  @NonNull
  public final ImageView rightTeamLogo;

  /**
   * This is passed as-is to every binder call, including when it is null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * When this is null, every label and image in the layout is bound with null.
   */
  @Bindable
  protected ScheduleMainGameViewModel mViewModel;

  protected ViewWidgetScheduleMainGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier centerTextBarrier, CarouselScalableContainer container,
      TextView gamePageLabel, TextView gameScore, TextView gameStatus, TextView gameTime,
      ImageView leftTeamLogo, ImageView rightTeamLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTextBarrier = centerTextBarrier;
    this.container = container;
    this.gamePageLabel = gamePageLabel;
    this.gameScore = gameScore;
    this.gameStatus = gameStatus;
    this.gameTime = gameTime;
    this.leftTeamLogo = leftTeamLogo;
    this.rightTeamLogo = rightTeamLogo;
  }

  @NonNull
  public static ViewWidgetScheduleMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScheduleMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate and bind paths resolve to the main-game layout, so its view ids must match this
    // class's fields.
    return ViewDataBinding.<ViewWidgetScheduleMainGameBinding>inflateInternal(inflater, R.layout.view_widget_schedule_main_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewWidgetScheduleMainGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScheduleMainGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewWidgetScheduleMainGameBinding>inflateInternal(inflater, R.layout.view_widget_schedule_main_game, null, false, bindingComponent);
  }

  public static ViewWidgetScheduleMainGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScheduleMainGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewWidgetScheduleMainGameBinding)bind(bindingComponent, view, R.layout.view_widget_schedule_main_game);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Setting this marks the binding dirty and requests a rebind. Views change on the next binding
   * pass, not during this call.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public ScheduleMainGameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with the lifecycle wrapper, the new value reaches the views on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ScheduleMainGameViewModel ViewModel);
}
