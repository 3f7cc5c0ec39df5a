package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Loading placeholder for the header row; it has no variables and no exposed child views.
 */
public abstract class ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding extends ViewDataBinding {
  protected ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component registered through DataBindingUtil.
   */
  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root itself.
    return (ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_header_list_item_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_header_list_item_loading, root, attachToRoot, component);
  }

  /**
   * Only valid on the root of the header loading layout.
   */
  public static ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportHeaderListItemLoadingBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_header_list_item_loading);
  }
}
