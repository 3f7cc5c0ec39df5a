package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleOtherGameViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for a non-main game in the schedule, with a team logo, broadcaster logo, date and versus
 * texts, and a bottom text container. The setters for its two variables are abstract.
 */
public abstract class ViewWidgetScheduleOtherGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomTextContainer;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView versus;

  /**
   * This may be null, and the getter returns whatever was last set.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ScheduleOtherGameViewModel mViewModel;

  protected ViewWidgetScheduleOtherGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomTextContainer, ImageView broadcasterLogo,
      ConstraintLayout container, TextView date, ImageView teamLogo, TextView versus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTextContainer = bottomTextContainer;
    this.broadcasterLogo = broadcasterLogo;
    this.container = container;
    this.date = date;
    this.teamLogo = teamLogo;
    this.versus = versus;
  }

  @NonNull
  public static ViewWidgetScheduleOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScheduleOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The overloads without a bindingComponent argument pass the default component. These
    // deprecated ones take it explicitly.
    return ViewDataBinding.<ViewWidgetScheduleOtherGameBinding>inflateInternal(inflater, R.layout.view_widget_schedule_other_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewWidgetScheduleOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScheduleOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the root has no parent layout params until it is
    // added.
    return ViewDataBinding.<ViewWidgetScheduleOtherGameBinding>inflateInternal(inflater, R.layout.view_widget_schedule_other_game, null, false, bindingComponent);
  }

  public static ViewWidgetScheduleOtherGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScheduleOtherGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on bind returning a binding for the other-game layout.
    return (ViewWidgetScheduleOtherGameBinding)bind(bindingComponent, view, R.layout.view_widget_schedule_other_game);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * This is abstract, so the concrete binding decides how and when the new value reaches the
   * views.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public ScheduleOtherGameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is abstract like setLifecycleOwnerWrapper, and null is allowed.
   */
  public abstract void setViewModel(@Nullable ScheduleOtherGameViewModel ViewModel);
}
