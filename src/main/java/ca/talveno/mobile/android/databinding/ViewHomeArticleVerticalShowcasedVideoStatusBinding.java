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

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the video-status include: holds its three views and the two bindable variables,
 * set by the parent binding.
 */
public abstract class ViewHomeArticleVerticalShowcasedVideoStatusBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout articleTagLayout;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoStatus;

  /**
   * Assigned by subclass setters, which also flag the matching dirty bit before a rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleViewModel mViewModel;

  protected ViewHomeArticleVerticalShowcasedVideoStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout articleTagLayout, TextView videoDuration,
      ImageView videoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTagLayout = articleTagLayout;
    this.videoDuration = videoDuration;
    this.videoStatus = videoStatus;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);

  @Nullable
  public HomeFeedArticleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_home_article_vertical_showcased_video_status with the default binding component;
   * attachToRoot follows LayoutInflater rules.
   */
  @NonNull
  public static ViewHomeArticleVerticalShowcasedVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleVerticalShowcasedVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, root layout params from the file are dropped.
   */
  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleVerticalShowcasedVideoStatusBinding>inflateInternal(inflater, R.layout.view_home_article_vertical_showcased_video_status, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleVerticalShowcasedVideoStatusBinding>inflateInternal(inflater, R.layout.view_home_article_vertical_showcased_video_status, root, attachToRoot, component);
  }

  /**
   * The view must come from view_home_article_vertical_showcased_video_status, or no binding of
   * this type is produced.
   */
  public static ViewHomeArticleVerticalShowcasedVideoStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeArticleVerticalShowcasedVideoStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeArticleVerticalShowcasedVideoStatusBinding)bind(component, view, R.layout.view_home_article_vertical_showcased_video_status);
  }
}
