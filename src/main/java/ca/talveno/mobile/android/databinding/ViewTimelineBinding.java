package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.timeline.LineView;

import com.evtara.media.sdk.viewmodel.timeline.TimelineViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the timeline layout; exposes its four views and the two bindable variables.
 */
public abstract class ViewTimelineBinding extends ViewDataBinding {
  @NonNull
  public final LineView futureLine;

  @NonNull
  public final ConstraintLayout markers;

  @NonNull
  public final LineView pastLine;

  @NonNull
  public final ConstraintLayout timelineContainer;

  /**
   * Written only by the subclass setter and read during executeBindings.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected TimelineViewModel mViewModel;

  protected ViewTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineView futureLine, ConstraintLayout markers, LineView pastLine,
      ConstraintLayout timelineContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.futureLine = futureLine;
    this.markers = markers;
    this.pastLine = pastLine;
    this.timelineContainer = timelineContainer;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable TimelineViewModel ViewModel);

  @Nullable
  public TimelineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The root and attachToRoot are passed on unchanged, so with attachToRoot false the caller
    // adds the view.
    return ViewDataBinding.<ViewTimelineBinding>inflateInternal(inflater, R.layout.view_timeline, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so layout params from the XML root are not applied.
    return ViewDataBinding.<ViewTimelineBinding>inflateInternal(inflater, R.layout.view_timeline, null, false, bindingComponent);
  }

  @Deprecated
  public static ViewTimelineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from view_timeline; the cast fails otherwise.
    return (ViewTimelineBinding)bind(bindingComponent, view, R.layout.view_timeline);
  }
}
