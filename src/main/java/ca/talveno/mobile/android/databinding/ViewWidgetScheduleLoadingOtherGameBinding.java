package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for the loading placeholder of an other-game schedule item. It exposes date, logo and
 * time as plain Views and declares no variables.
 */
public abstract class ViewWidgetScheduleLoadingOtherGameBinding extends ViewDataBinding {
  @NonNull
  public final View date;

  @NonNull
  public final View logo;

  @NonNull
  public final View time;

  protected ViewWidgetScheduleLoadingOtherGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View date, View logo, View time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.logo = logo;
    this.time = time;
  }

  @NonNull
  public static ViewWidgetScheduleLoadingOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScheduleLoadingOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewWidgetScheduleLoadingOtherGameBinding>inflateInternal(inflater, R.layout.view_widget_schedule_loading_other_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewWidgetScheduleLoadingOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetScheduleLoadingOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned root has no parent layout params.
    return ViewDataBinding.<ViewWidgetScheduleLoadingOtherGameBinding>inflateInternal(inflater, R.layout.view_widget_schedule_loading_other_game, null, false, bindingComponent);
  }

  public static ViewWidgetScheduleLoadingOtherGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetScheduleLoadingOtherGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view belonging to the loading other-game layout.
    return (ViewWidgetScheduleLoadingOtherGameBinding)bind(bindingComponent, view, R.layout.view_widget_schedule_loading_other_game);
  }
}
