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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the showcased vertical article layout; it holds references to the layout views, and
 * the subclass handles all data binding.
 */
public abstract class ViewHomeArticleVerticalShowcasedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout articleAuthorBlock;

  @NonNull
  public final ImageView articleAuthorImage;

  @NonNull
  public final TextView articleAuthorName;

  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final View black;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView gradientBottom;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space topImage;

  @NonNull
  public final Barrier topImageBarrier;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleViewModel mViewModel;

  /**
   * Each view argument comes from the mapped view array in the order the subclass supplies, and
   * each is stored unchanged in the field of the same name.
   */
  protected ViewHomeArticleVerticalShowcasedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout articleAuthorBlock, ImageView articleAuthorImage,
      TextView articleAuthorName, ConstraintLayout articleContainer, View black,
      TextView description, ImageView gradientBottom, ImageView image, TextView title,
      Space topImage, Barrier topImageBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleAuthorBlock = articleAuthorBlock;
    this.articleAuthorImage = articleAuthorImage;
    this.articleAuthorName = articleAuthorName;
    this.articleContainer = articleContainer;
    this.black = black;
    this.description = description;
    this.gradientBottom = gradientBottom;
    this.image = image;
    this.title = title;
    this.topImage = topImage;
    this.topImageBarrier = topImageBarrier;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The subclass stores the model and schedules a rebind; a null model is allowed.
   */
  public abstract void setViewModel(@Nullable HomeFeedArticleViewModel viewModel);

  @Nullable
  public HomeFeedArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeArticleVerticalShowcasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleVerticalShowcasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleVerticalShowcasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleVerticalShowcasedBinding>inflateInternal(inflater, R.layout.view_home_article_vertical_showcased, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so the caller has to add the
    // root view itself.
    return ViewDataBinding.<ViewHomeArticleVerticalShowcasedBinding>inflateInternal(inflater, R.layout.view_home_article_vertical_showcased, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalShowcasedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view was inflated from view_home_article_vertical_showcased.
    return (ViewHomeArticleVerticalShowcasedBinding)bind(component, view, R.layout.view_home_article_vertical_showcased);
  }
}
