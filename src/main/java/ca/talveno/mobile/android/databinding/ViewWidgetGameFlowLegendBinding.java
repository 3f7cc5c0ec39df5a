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

import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartLegendViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Holds the game flow legend's description text and its shots-on-goal item binding. Subclasses
 * bind a GameFlowChartLegendViewModel with a lifecycle owner wrapper.
 */
public abstract class ViewWidgetGameFlowLegendBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected GameFlowChartLegendViewModel mViewModel;

  @NonNull
  public final TextView description;

  /**
   * An included item binding. It is a nested binding, not a plain view, with its own variables and
   * dirty state.
   */
  @NonNull
  public final ViewWidgetGameFlowLegendItemBinding shotsOnGoal;

  /**
   * Both views arrive already located, so these fields are never null.
   */
  protected ViewWidgetGameFlowLegendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ViewWidgetGameFlowLegendItemBinding shotsOnGoal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.shotsOnGoal = shotsOnGoal;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations store the model and schedule a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable GameFlowChartLegendViewModel viewModel);

  /**
   * Returns the last model set, or null if none has been set.
   */
  @Nullable
  public GameFlowChartLegendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetGameFlowLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetGameFlowLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetGameFlowLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates view_widget_game_flow_legend with no parent and without attaching it.
    return ViewDataBinding.<ViewWidgetGameFlowLegendBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_game_flow_legend, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetGameFlowLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetGameFlowLegendBinding>inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_game_flow_legend, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_widget_game_flow_legend. Otherwise the cast in the overload
   * below fails.
   */
  public static ViewWidgetGameFlowLegendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetGameFlowLegendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetGameFlowLegendBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_game_flow_legend);
  }
}
