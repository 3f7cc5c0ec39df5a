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
 * Base binding for the picture-right layout; fields are the views of that layout, set once in the
 * constructor and never null.
 */
public abstract class ViewHomeArticlePictureRightBinding extends ViewDataBinding {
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

  /**
   * Bindable so setting it notifies observers of property 17 in the implementation.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed child bindings or observables the subclass tracks.
   */
  protected ViewHomeArticlePictureRightBinding(Object _bindingComponent, View _root,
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

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public HomeFeedArticleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);

  @NonNull
  public static ViewHomeArticlePictureRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeArticlePictureRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params of the root are not
    // resolved against a parent.
    return (ViewHomeArticlePictureRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_article_picture_right, null, false, component);
  }

  @NonNull
  public static ViewHomeArticlePictureRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeArticlePictureRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root.
    return (ViewHomeArticlePictureRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_article_picture_right, root, attachToRoot, component);
  }

  public static ViewHomeArticlePictureRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeArticlePictureRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a cast error if view was not inflated from view_home_article_picture_right.
    return (ViewHomeArticlePictureRightBinding)bind(component, view, R.layout.view_home_article_picture_right);
  }
}
