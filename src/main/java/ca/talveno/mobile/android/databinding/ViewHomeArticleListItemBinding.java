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
 * Binding for view_home_article_list_item, which has no bound views of its own and forwards both
 * variables to an included vertical article layout.
 */
public abstract class ViewHomeArticleListItemBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Typed ArticleViewModel, broader than the home-feed types used by the other article bindings.
   */
  @Bindable
  protected ArticleViewModel mViewModel;

  protected ViewHomeArticleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHomeArticleListItemBinding bind(@NonNull View view) {
    // The view must come from view_home_article_list_item or the cast to this type fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads take a component as Object; the non-deprecated ones call them with the
    // default component.
    return ViewDataBinding.<ViewHomeArticleListItemBinding>inflateInternal(inflater, R.layout.view_home_article_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleListItemBinding>inflateInternal(inflater, R.layout.view_home_article_list_item, null, false, component);
  }

  @Deprecated
  public static ViewHomeArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeArticleListItemBinding)bind(component, view, R.layout.view_home_article_list_item);
  }
}
