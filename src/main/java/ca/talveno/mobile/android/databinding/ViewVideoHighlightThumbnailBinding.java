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
 * Base type for the video highlight thumbnail layout. It holds the thumbnail view model and the
 * lifecycle wrapper. The implementation owns the dirty bits.
 */
public abstract class ViewVideoHighlightThumbnailBinding extends ViewDataBinding {
  @Bindable
  protected com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewVideoHighlightThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default binding component. The root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ViewVideoHighlightThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoHighlightThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVideoHighlightThumbnailBinding>inflateInternal(inflater, R.layout.view_video_highlight_thumbnail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ViewVideoHighlightThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoHighlightThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewVideoHighlightThumbnailBinding>inflateInternal(inflater, R.layout.view_video_highlight_thumbnail, null, false, component);
  }

  /**
   * The view is expected to be the root of R.layout.view_video_highlight_thumbnail.
   */
  public static ViewVideoHighlightThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoHighlightThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVideoHighlightThumbnailBinding)bind(component, view, R.layout.view_video_highlight_thumbnail);
  }
}
