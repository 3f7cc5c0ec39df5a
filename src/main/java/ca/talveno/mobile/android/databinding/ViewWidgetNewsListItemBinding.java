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
 * Binding for one news list item, with no view fields: all content is driven by an
 * ArticleViewModel and a lifecycle owner wrapper.
 */
public abstract class ViewWidgetNewsListItemBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ArticleViewModel mViewModel;

  protected ViewWidgetNewsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewWidgetNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item layout is inflated by the list adapter with the RecyclerView as root and
    // attachToRoot false.
    return (ViewWidgetNewsListItemBinding)ViewDataBinding.<ViewWidgetNewsListItemBinding>inflateInternal(inflater, R.layout.view_widget_news_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewWidgetNewsListItemBinding)ViewDataBinding.<ViewWidgetNewsListItemBinding>inflateInternal(inflater, R.layout.view_widget_news_list_item, null, false, component);
  }

  public static ViewWidgetNewsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetNewsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view comes from view_widget_news_list_item.
    return (ViewWidgetNewsListItemBinding)ViewDataBinding.<ViewWidgetNewsListItemBinding>bind(component, view, R.layout.view_widget_news_list_item);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Needed before binding so that observations in the item can be tied to a lifecycle.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public ArticleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is allowed, for example when a recycled row is cleared.
   */
  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);
}
