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

/**
 * Base type for the player news report widget. It exposes the included vertical list as content,
 * which the implementation feeds the whole list view model.
 */
public abstract class ViewWidgetPlayerNewsReportBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetVerticalListBinding content;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The content binding comes in already built from the bindings array. It is stored before any
   * rebind can read it.
   */
  protected ViewWidgetPlayerNewsReportBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewWidgetVerticalListBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Uses the default binding component. The root supplies layout params even when attachToRoot is
   * false.
   */
  @NonNull
  public static ViewWidgetPlayerNewsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerNewsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetPlayerNewsReportBinding>inflateInternal(inflater, R.layout.view_widget_player_news_report, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ViewWidgetPlayerNewsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetPlayerNewsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetPlayerNewsReportBinding>inflateInternal(inflater, R.layout.view_widget_player_news_report, null, false, component);
  }

  /**
   * The view is expected to be the root of R.layout.view_widget_player_news_report.
   */
  public static ViewWidgetPlayerNewsReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetPlayerNewsReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetPlayerNewsReportBinding)bind(component, view, R.layout.view_widget_player_news_report);
  }
}
