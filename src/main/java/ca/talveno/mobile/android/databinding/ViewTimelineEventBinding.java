package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.timeline.TimelineEventViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for one timeline event marker: icon, count badge and selection ring.
 */
public abstract class ViewTimelineEventBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final TextView eventCountBadge;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final ImageView selectionCircle;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Null is allowed; the generated binding then passes null to every child binder.
   */
  @Bindable
  protected TimelineEventViewModel mViewModel;

  protected ViewTimelineEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout eventContainer, TextView eventCountBadge, ImageView eventIcon,
      ImageView selectionCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.eventCountBadge = eventCountBadge;
    this.eventIcon = eventIcon;
    this.selectionCircle = selectionCircle;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable TimelineEventViewModel ViewModel);

  @Nullable
  public TimelineEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTimelineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTimelineEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTimelineEventBinding bind(@NonNull View view) {
    // Throws if the view was not inflated from view_timeline_event.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimelineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // All inflate overloads end here and share one layout resource.
    return ViewDataBinding.<ViewTimelineEventBinding>inflateInternal(inflater, R.layout.view_timeline_event, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewTimelineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewTimelineEventBinding>inflateInternal(inflater, R.layout.view_timeline_event, null, false, bindingComponent);
  }

  @Deprecated
  public static ViewTimelineEventBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Cast needed because the inherited bind returns the general type.
    return (ViewTimelineEventBinding)bind(bindingComponent, view, R.layout.view_timeline_event);
  }
}
