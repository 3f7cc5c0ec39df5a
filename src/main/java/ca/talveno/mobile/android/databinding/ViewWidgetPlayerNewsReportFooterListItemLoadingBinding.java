package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Placeholder binding for the footer row while loading; it exposes the same view names as the
 * loaded row but typed only as View, and holds no variables.
 */
public abstract class ViewWidgetPlayerNewsReportFooterListItemLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View collapsedIndicator;

  @NonNull
  public final View title;

  /**
   * Both views come from ids in the loading layout; no model is ever bound to them.
   */
  protected ViewWidgetPlayerNewsReportFooterListItemLoadingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View collapsedIndicator, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedIndicator = collapsedIndicator;
    this.title = title;
  }

  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating with no parent and no attach means the caller owns adding the returned root to a
   * container.
   */
  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportFooterListItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_footer_list_item_loading, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportFooterListItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_footer_list_item_loading, root, attachToRoot, component);
  }

  /**
   * Only valid on the root of the footer loading layout.
   */
  public static ViewWidgetPlayerNewsReportFooterListItemLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerNewsReportFooterListItemLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportFooterListItemLoadingBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_footer_list_item_loading);
  }
}
