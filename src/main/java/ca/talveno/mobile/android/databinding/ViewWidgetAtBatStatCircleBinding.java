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

import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatCircleListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_at_bat_stat_circle layout. It has no named views and holds only the
 * lifecycle owner and the circle item view model.
 */
public abstract class ViewWidgetAtBatStatCircleBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Assign only through setViewModel; the subclass setter marks it dirty and schedules a rebind.
   */
  @Bindable
  protected AtBatCircleListItemViewModel mViewModel;

  /**
   * No view arguments are needed because the root is the only bound view.
   */
  protected ViewWidgetAtBatStatCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable AtBatCircleListItemViewModel viewModel);

  @Nullable
  public AtBatCircleListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false the caller adds the root to the parent.
   */
  @NonNull
  public static ViewWidgetAtBatStatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetAtBatStatCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatStatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against one.
    return ViewDataBinding.<ViewWidgetAtBatStatCircleBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_stat_circle, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatStatCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatStatCircleBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_stat_circle, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated view_widget_at_bat_stat_circle layout.
   */
  public static ViewWidgetAtBatStatCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetAtBatStatCircleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetAtBatStatCircleBinding)bind(component, view, R.layout.view_widget_at_bat_stat_circle);
  }
}
