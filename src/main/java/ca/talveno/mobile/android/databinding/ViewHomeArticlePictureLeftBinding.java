package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_home_article_picture_left; the author block is itself a binding, and the
 * spaces, barrier and guideline are held only as layout helpers.
 */
public abstract class ViewHomeArticlePictureLeftBinding extends ViewDataBinding {
  @NonNull
  public final ViewHomeArticleAuthorBinding articleAuthorBlock;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final ImageView articleTag;

  @NonNull
  public final Space bottomImage;

  @NonNull
  public final Barrier bottomImageBarrier;

  @NonNull
  public final Space bottomParent;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoStatus;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleViewModel mViewModel;

  /**
   * The parameter order must match the order the Impl passes views from mapBindings.
   */
  protected ViewHomeArticlePictureLeftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewHomeArticleAuthorBinding articleAuthorBlock,
      ConstraintLayout articleContainer, ImageView articleTag, Space bottomImage,
      Barrier bottomImageBarrier, Space bottomParent, TextView description, Guideline guideline,
      ImageView image, TextView title, TextView videoDuration, ImageView videoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleAuthorBlock = articleAuthorBlock;
    this.articleContainer = articleContainer;
    this.articleTag = articleTag;
    this.bottomImage = bottomImage;
    this.bottomImageBarrier = bottomImageBarrier;
    this.bottomParent = bottomParent;
    this.description = description;
    this.guideline = guideline;
    this.image = image;
    this.title = title;
    this.videoDuration = videoDuration;
    this.videoStatus = videoStatus;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);

  @Nullable
  public HomeFeedArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeArticlePictureLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticlePictureLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHomeArticlePictureLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticlePictureLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ViewHomeArticlePictureLeftBinding>inflateInternal(inflater, R.layout.view_home_article_picture_left, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticlePictureLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticlePictureLeftBinding>inflateInternal(inflater, R.layout.view_home_article_picture_left, null, false, component);
  }

  @Deprecated
  public static ViewHomeArticlePictureLeftBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeArticlePictureLeftBinding)bind(component, view, R.layout.view_home_article_picture_left);
  }
}
