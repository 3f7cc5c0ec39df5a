package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportHeaderViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the player news report header row, whose root view is itself the label bound to the
 * header view model.
 */
public abstract class ViewWidgetPlayerNewsReportHeaderListItemBinding extends ViewDataBinding {
  @Bindable
  protected PlayerNewsReportHeaderViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * No child views are exposed; the root view is the only bound view.
   */
  protected ViewWidgetPlayerNewsReportHeaderListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null clears the model bound to the root label on the next pass.
   */
  public abstract void setViewModel(@Nullable PlayerNewsReportHeaderViewModel viewModel);

  @Nullable
  public PlayerNewsReportHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default binding component registered through DataBindingUtil.
   */
  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returned view has no parent; layout params are resolved only once the caller attaches it.
    return (ViewWidgetPlayerNewsReportHeaderListItemBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_header_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportHeaderListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportHeaderListItemBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_header_list_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the header list item layout.
   */
  public static ViewWidgetPlayerNewsReportHeaderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerNewsReportHeaderListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportHeaderListItemBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_header_list_item);
  }
}
