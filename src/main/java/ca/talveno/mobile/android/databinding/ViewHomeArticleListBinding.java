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
import ca.talveno.mobile.android.home.HomeFeedArticleListView;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleListViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_home_article_list: one HomeFeedArticleListView fed by a list view model and a
 * lifecycle wrapper.
 */
public abstract class ViewHomeArticleListBinding extends ViewDataBinding {
  @NonNull
  public final HomeFeedArticleListView articles;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArticleListViewModel mViewModel;

  protected ViewHomeArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeFeedArticleListView articles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articles = articles;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedArticleListViewModel viewModel);

  @Nullable
  public HomeFeedArticleListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewHomeArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from view_home_article_list; a view from another layout makes
   * the cast fail.
   */
  public static ViewHomeArticleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleListBinding>inflateInternal(inflater, R.layout.view_home_article_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArticleListBinding>inflateInternal(inflater, R.layout.view_home_article_list, null, false, component);
  }

  @Deprecated
  public static ViewHomeArticleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeArticleListBinding)bind(component, view, R.layout.view_home_article_list);
  }
}
