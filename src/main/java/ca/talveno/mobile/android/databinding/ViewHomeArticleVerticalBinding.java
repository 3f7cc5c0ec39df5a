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

import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the vertical home layout, which wraps the included view_article_vertical_content
 * binding exposed as articleContent.
 */
public abstract class ViewHomeArticleVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ViewArticleVerticalContentBinding articleContent;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ArticleViewModel mViewModel;

  protected ViewHomeArticleVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewArticleVerticalContentBinding articleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleContent = articleContent;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The view model is forwarded to articleContent during executeBindings, not at the moment it is
   * set.
   */
  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeArticleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This always inflates the view_home_article_vertical layout no matter which caller supplies
    // the inflater.
    return ViewDataBinding.<ViewHomeArticleVerticalBinding>inflateInternal(inflater, R.layout.view_home_article_vertical, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleVerticalBinding>inflateInternal(inflater, R.layout.view_home_article_vertical, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_home_article_vertical.
    return (ViewHomeArticleVerticalBinding)bind(component, view, R.layout.view_home_article_vertical);
  }
}
