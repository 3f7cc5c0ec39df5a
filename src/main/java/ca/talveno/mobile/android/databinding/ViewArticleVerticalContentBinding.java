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

import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds every view of view_article_vertical_content, plus its article view model and lifecycle
 * wrapper. The two author blocks are bindings of an included layout, so their inner views are
 * reached through them.
 */
public abstract class ViewArticleVerticalContentBinding extends ViewDataBinding {
  @NonNull
  public final ViewHomeArticleAuthorBinding articleAuthorBlock;

  /**
   * A second instance of the same author layout; each copy holds its own views.
   */
  @NonNull
  public final ViewHomeArticleAuthorBinding articleAuthorBlockAnchor;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final ImageView articleTag;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionAnchor;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleAnchor;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoStatus;

  /**
   * Set only through setViewModel in the subclass, which also schedules the rebind; writing the
   * field directly skips it.
   */
  @Bindable
  protected ArticleViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewArticleVerticalContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewHomeArticleAuthorBinding articleAuthorBlock,
      ViewHomeArticleAuthorBinding articleAuthorBlockAnchor, ConstraintLayout articleContainer,
      ImageView articleTag, TextView description, TextView descriptionAnchor, ImageView image,
      TextView title, TextView titleAnchor, TextView videoDuration, ImageView videoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleAuthorBlock = articleAuthorBlock;
    this.articleAuthorBlockAnchor = articleAuthorBlockAnchor;
    this.articleContainer = articleContainer;
    this.articleTag = articleTag;
    this.description = description;
    this.descriptionAnchor = descriptionAnchor;
    this.image = image;
    this.title = title;
    this.titleAnchor = titleAnchor;
    this.videoDuration = videoDuration;
    this.videoStatus = videoStatus;
  }

  /**
   * Abstract so the subclass can mark the model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewArticleVerticalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewArticleVerticalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewArticleVerticalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewArticleVerticalContentBinding>inflateInternal(inflater, R.layout.view_article_vertical_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewArticleVerticalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params stay unset until the view is added.
    return ViewDataBinding.<ViewArticleVerticalContentBinding>inflateInternal(inflater, R.layout.view_article_vertical_content, null, false, component);
  }

  /**
   * The view must be the root of view_article_vertical_content.
   */
  public static ViewArticleVerticalContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewArticleVerticalContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewArticleVerticalContentBinding)bind(component, view, R.layout.view_article_vertical_content);
  }
}
