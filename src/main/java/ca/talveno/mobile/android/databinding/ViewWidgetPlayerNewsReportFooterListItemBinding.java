package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtara.media.sdk.viewmodel.widgets.playernewsreport.PlayerNewsReportFooterViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the player news report footer row: a collapse indicator image and a title label,
 * driven by a footer view model and a lifecycle owner wrapper.
 */
public abstract class ViewWidgetPlayerNewsReportFooterListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapsedIndicator;

  @NonNull
  public final TextView title;

  @Bindable
  protected PlayerNewsReportFooterViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The two views are handed in already resolved from the inflated layout; they are final, so a
   * binding stays tied to one view tree.
   */
  protected ViewWidgetPlayerNewsReportFooterListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collapsedIndicator, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedIndicator = collapsedIndicator;
    this.title = title;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and
   * leaves the views bound to null models.
   */
  public abstract void setViewModel(@Nullable PlayerNewsReportFooterViewModel viewModel);

  @Nullable
  public PlayerNewsReportFooterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default binding component, so any component set globally through DataBindingUtil
   * applies here.
   */
  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout params from a future parent are not applied until the
    // caller adds the view.
    return (ViewWidgetPlayerNewsReportFooterListItemBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_footer_list_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetPlayerNewsReportFooterListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportFooterListItemBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_footer_list_item, root, attachToRoot, component);
  }

  /**
   * The view must be the root of the footer list item layout; binding another layout's root fails
   * inside the library.
   */
  public static ViewWidgetPlayerNewsReportFooterListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerNewsReportFooterListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportFooterListItemBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_player_news_report_footer_list_item);
  }
}
