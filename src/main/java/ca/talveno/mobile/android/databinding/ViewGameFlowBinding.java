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
import ca.talveno.mobile.android.widgets.GraphAxisView;
import ca.talveno.mobile.android.widgets.PathView;

import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_game_flow layout, holding two curve views and two axis views.
 */
public abstract class ViewGameFlowBinding extends ViewDataBinding {
  @NonNull
  public final PathView leftTeamGraph;

  @NonNull
  public final PathView rightTeamGraph;

  @NonNull
  public final GraphAxisView xAxis;

  @NonNull
  public final GraphAxisView yAxis;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected GameFlowChartViewModel mViewModel;

  /**
   * Views arrive in the subclass's bindings-array order, which differs from their declaration
   * order here.
   */
  protected ViewGameFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PathView leftTeamGraph, PathView rightTeamGraph, GraphAxisView xAxis, GraphAxisView yAxis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTeamGraph = leftTeamGraph;
    this.rightTeamGraph = rightTeamGraph;
    this.xAxis = xAxis;
    this.yAxis = yAxis;
  }

  /**
   * Implementations mark the binding dirty and request a rebind rather than updating the views
   * directly.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable GameFlowChartViewModel viewModel);

  @Nullable
  public GameFlowChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewGameFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGameFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGameFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must add the returned view to a parent itself.
    return ViewDataBinding.<ViewGameFlowBinding>inflateInternal(inflater, R.layout.view_game_flow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewGameFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGameFlowBinding>inflateInternal(inflater, R.layout.view_game_flow, null, false, component);
  }

  public static ViewGameFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for views not inflated from view_game_flow.
    return (ViewGameFlowBinding)bind(component, view, R.layout.view_game_flow);
  }
}
