package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatGameDetailViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_widget_at_bat_stat layout: exposes its title view and holds the lifecycle
 * owner and game-detail view model.
 */
public abstract class ViewWidgetAtBatStatBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Assign only through setLifecycleOwnerWrapper; the subclass setter raises the dirty flag.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Assign only through setViewModel; a direct write updates no view.
   */
  @Bindable
  protected AtBatGameDetailViewModel mViewModel;

  /**
   * The subclass passes the title view from index 1 of its mapped views.
   */
  protected ViewWidgetAtBatStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable AtBatGameDetailViewModel viewModel);

  @Nullable
  public AtBatGameDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent false the caller must add the returned root view to the parent itself.
   */
  @NonNull
  public static ViewWidgetAtBatStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetAtBatStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout parameters unresolved.
    return ViewDataBinding.<ViewWidgetAtBatStatBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_stat, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetAtBatStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetAtBatStatBinding>inflateInternal(inflater, R.layout.view_widget_at_bat_stat, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated view_widget_at_bat_stat layout.
   */
  public static ViewWidgetAtBatStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetAtBatStatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWidgetAtBatStatBinding)bind(component, view, R.layout.view_widget_at_bat_stat);
  }
}
