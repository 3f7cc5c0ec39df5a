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

import com.evtara.media.sdk.viewmodel.widgets.trackinfo.TrackInfoWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for view_widget_track_info. It exposes four stat rows and three dividers as
 * included bindings, plus the track image and venue text. The setters for the two variables are
 * left to the subclass.
 */
public abstract class ViewWidgetTrackInfoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so callers can reach
   * into the included rows directly.
   */
  @NonNull
  public final ViewWidgetTrackInfoItemBinding circuitLength;

  @NonNull
  public final ViewWidgetTrackInfoItemDividerBinding divider1;

  @NonNull
  public final ViewWidgetTrackInfoItemDividerBinding divider2;

  @NonNull
  public final ViewWidgetTrackInfoItemDividerBinding divider3;

  @NonNull
  public final ViewWidgetTrackInfoItemBinding raceDistance;

  @NonNull
  public final ViewWidgetTrackInfoItemBinding topSpeed;

  @NonNull
  public final ViewWidgetTrackInfoItemBinding totalLaps;

  @NonNull
  public final ImageView track;

  @NonNull
  public final TextView venue;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TrackInfoWidgetViewModel mViewModel;

  /**
   * The subclass passes these after mapping the views. Four parameters share one item type and
   * three share the divider type, so a swapped argument still compiles and only shows up on
   * screen.
   */
  protected ViewWidgetTrackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewWidgetTrackInfoItemBinding circuitLength, ViewWidgetTrackInfoItemDividerBinding divider1,
      ViewWidgetTrackInfoItemDividerBinding divider2,
      ViewWidgetTrackInfoItemDividerBinding divider3, ViewWidgetTrackInfoItemBinding raceDistance,
      ViewWidgetTrackInfoItemBinding topSpeed, ViewWidgetTrackInfoItemBinding totalLaps,
      ImageView track, TextView venue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circuitLength = circuitLength;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.raceDistance = raceDistance;
    this.topSpeed = topSpeed;
    this.totalLaps = totalLaps;
    this.track = track;
    this.venue = venue;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable TrackInfoWidgetViewModel viewModel);

  @Nullable
  public TrackInfoWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetTrackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTrackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetTrackInfoBinding>inflateInternal(inflater, R.layout.view_widget_track_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetTrackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so layout params from a parent are not applied
    // to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTrackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetTrackInfoBinding>inflateInternal(inflater, R.layout.view_widget_track_info, null, false, component);
  }

  public static ViewWidgetTrackInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetTrackInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type. The view is expected to be a root
    // inflated from view_widget_track_info.
    return (ViewWidgetTrackInfoBinding)bind(component, view, R.layout.view_widget_track_info);
  }
}
