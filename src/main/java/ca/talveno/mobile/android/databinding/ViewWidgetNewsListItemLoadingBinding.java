package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binding for view_widget_news_list_item_loading; it declares no variables, so the only rebinding
 * it does is a fixed styling pass.
 */
public abstract class ViewWidgetNewsListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View articleAuthorBlock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View title;

  protected ViewWidgetNewsListItemLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View articleAuthorBlock, ImageView image, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleAuthorBlock = articleAuthorBlock;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ViewWidgetNewsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; pass one explicitly through the deprecated overload
    // to override it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetNewsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return ViewDataBinding.<ViewWidgetNewsListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_news_list_item_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetNewsListItemLoadingBinding>inflateInternal(inflater, R.layout.view_widget_news_list_item_loading, null, false, component);
  }

  public static ViewWidgetNewsListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetNewsListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from view_widget_news_list_item_loading.
    return (ViewWidgetNewsListItemLoadingBinding)bind(component, view, R.layout.view_widget_news_list_item_loading);
  }
}
