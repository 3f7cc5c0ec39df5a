package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Loading placeholder binding: seven dot images and an included notable-play placeholder.
 */
public abstract class ViewTimelineLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dot0;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final ImageView dot6;

  /**
   * Binding of an included layout, not a plain view; its own variables are set through it.
   */
  @NonNull
  public final ViewShotsChartNotablePlayLoadingBinding notablePlay;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The loading model is held here, but this shows nothing of how the dots use it.
   */
  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * Dots are passed in index order 0 to 6, matching field names.
   */
  protected ViewTimelineLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dot0, ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4,
      ImageView dot5, ImageView dot6, ViewShotsChartNotablePlayLoadingBinding notablePlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.notablePlay = notablePlay;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel ViewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTimelineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, like the other factories.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTimelineLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTimelineLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTimelineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates view_timeline_loading; the included binding is built along with it.
    return ViewDataBinding.<ViewTimelineLoadingBinding>inflateInternal(inflater, R.layout.view_timeline_loading, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewTimelineLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the caller attaches the view.
    return ViewDataBinding.<ViewTimelineLoadingBinding>inflateInternal(inflater, R.layout.view_timeline_loading, null, false, bindingComponent);
  }

  @Deprecated
  public static ViewTimelineLoadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of view_timeline_loading, or the cast fails.
    return (ViewTimelineLoadingBinding)bind(bindingComponent, view, R.layout.view_timeline_loading);
  }
}
