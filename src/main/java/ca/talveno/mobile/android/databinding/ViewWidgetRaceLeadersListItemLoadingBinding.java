package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Base class for the loading placeholder row. Here driver, leadingLaps, position and
 * totalLeadingLaps are plain Views, not TextViews.
 */
public abstract class ViewWidgetRaceLeadersListItemLoadingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView coloredArrow;

    @NonNull
    public final android.view.View driver;

    @NonNull
    public final android.widget.LinearLayout driverInfo;

    @NonNull
    public final android.view.View leadingLaps;

    @NonNull
    public final android.view.View position;

    @NonNull
    public final android.view.View rectangle;

    @NonNull
    public final android.view.View totalLeadingLaps;

  /**
   * These fields are written by the subclass setters. The getters return the last value set,
   * including null.
   */
  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel mViewModel;

    protected ViewWidgetRaceLeadersListItemLoadingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.ImageView coloredArrow, android.view.View driver,
        android.widget.LinearLayout driverInfo, android.view.View leadingLaps,
        android.view.View position, android.view.View rectangle, android.view.View totalLeadingLaps) {
        // _localFieldCount is the number of observable fields tracked. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
          this.coloredArrow = coloredArrow;
          this.driver = driver;
          this.driverInfo = driverInfo;
          this.leadingLaps = leadingLaps;
          this.position = position;
          this.rectangle = rectangle;
          this.totalLeadingLaps = totalLeadingLaps;
    }

    public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

    @Nullable
    public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
      return mLifecycleOwnerWrapper;
    }

    public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel viewModel);

    @Nullable
    public com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemViewModel getViewModel() {
      return mViewModel;
    }

  @NonNull
  public static ViewWidgetRaceLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewWidgetRaceLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewWidgetRaceLeadersListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_widget_race_leaders_list_item_loading. That layout must contain the views the
    // subclass casts from, or the casts fail.
    return ViewDataBinding.<ViewWidgetRaceLeadersListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders_list_item_loading, root, attachToRoot, component);
  }
    @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetRaceLeadersListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders_list_item_loading, null, false, component);
  }
  @Deprecated
  public static ViewWidgetRaceLeadersListItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_widget_race_leaders_list_item_loading layout.
    return (ViewWidgetRaceLeadersListItemLoadingBinding)bind(component, view, R.layout.view_widget_race_leaders_list_item_loading);
  }
}
