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
 * Base type for the tag-layout include: holds its four views and the two bindable variables.
 */
public abstract class ViewHomeArticleVerticalShowcasedTagLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView articleTag;

  @NonNull
  public final ConstraintLayout articleTagLayout;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoStatus;

  /**
   * Subclasses assign these fields in their setters and mark them dirty; the getters just return
   * the stored value.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleViewModel mViewModel;

  protected ViewHomeArticleVerticalShowcasedTagLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView articleTag, ConstraintLayout articleTagLayout,
      TextView videoDuration, ImageView videoStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleTag = articleTag;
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
   * Inflates with the app's default binding component; attachToRoot follows LayoutInflater
   * semantics.
   */
  @NonNull
  public static ViewHomeArticleVerticalShowcasedTagLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleVerticalShowcasedTagLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, layout params from the root tag are not applied.
   */
  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedTagLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleVerticalShowcasedTagLayoutBinding>inflateInternal(inflater, R.layout.view_home_article_vertical_showcased_tag_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedTagLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleVerticalShowcasedTagLayoutBinding>inflateInternal(inflater, R.layout.view_home_article_vertical_showcased_tag_layout, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from view_home_article_vertical_showcased_tag_layout; a view
   * from another layout will not produce this binding.
   */
  public static ViewHomeArticleVerticalShowcasedTagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeArticleVerticalShowcasedTagLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeArticleVerticalShowcasedTagLayoutBinding)bind(component, view, R.layout.view_home_article_vertical_showcased_tag_layout);
  }
}
