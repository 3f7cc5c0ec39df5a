package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Base for the view_widget_track_info_loading layout. It exposes the placeholder views by id and
 * the two bindable variables, and the subclass supplies the setters that schedule a rebind.
 */
public abstract class ViewWidgetTrackInfoLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View circuitLength;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final View raceDistance;

  @NonNull
  public final View topSpeed;

  @NonNull
  public final View totalLaps;

  @NonNull
  public final ImageView track;

  /**
   * Stays null until setLifecycleOwnerWrapper is called, and the getter returns the last value
   * set.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * The subclass fills these parameters from fixed slots of its bindings array, in this parameter
   * order. Reordering the parameters needs a matching change at that call.
   */
  protected ViewWidgetTrackInfoLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View circuitLength, View divider1, View divider2, View divider3,
      ConstraintLayout loadingContent, View raceDistance, View topSpeed, View totalLaps,
      ImageView track) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circuitLength = circuitLength;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.loadingContent = loadingContent;
    this.raceDistance = raceDistance;
    this.topSpeed = topSpeed;
    this.totalLaps = totalLaps;
    this.track = track;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetTrackInfoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not applied by LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTrackInfoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetTrackInfoLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_widget_track_info_loading, null, false, component);
  }

  @NonNull
  public static ViewWidgetTrackInfoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetTrackInfoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetTrackInfoLoadingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_widget_track_info_loading, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated view_widget_track_info_loading layout.
   */
  public static ViewWidgetTrackInfoLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetTrackInfoLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetTrackInfoLoadingBinding)bind(component, view, R.layout.view_widget_track_info_loading);
  }
}
