package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;

import com.evtara.media.sdk.viewmodel.widgets.gameflow.GameFlowChartWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the game flow widget: a plays carousel and a tab layout, plus a view model and
 * lifecycle wrapper set through the implementation.
 */
public abstract class ViewWidgetGameFlowBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return this.mLifecycleOwnerWrapper;
  }

  /**
   * The value may be null; implementations decide whether it triggers a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable
      LifecycleOwnerWrapper LifecycleOwnerWrapper);

  /**
   * Non-null because the layout gives the carousel an id; mapping always supplies it.
   */
  @NonNull
  public final RecyclerView playsCarousel;

  @NonNull
  public final DynamicTabTabLayout tabLayout;

  @Bindable
  protected GameFlowChartWidgetViewModel mViewModel;

  /**
   * Binds the given root view using the given binding component.
   *
   * @param root The root View that permits access to binding
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #bind}
   */
  @Deprecated
  public static ViewWidgetGameFlowBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // Fails on cast if the root came from another layout.
    return (ViewWidgetGameFlowBinding) bind(bindingComponent, root, R.layout.view_widget_game_flow);
  }

  /**
   * Binds the given root view using the default binding component.
   *
   * @param root The view that permits access to binding
   */
  public static ViewWidgetGameFlowBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into the given parent and binds it using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent to which the layout will be inflated to
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetGameFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ViewWidgetGameFlowBinding)inflateInternal(inflater, R.layout.view_widget_game_flow, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the layout into the given parent and binds it using the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent to which the layout will be inflated to
   */
  @NonNull
  public static ViewWidgetGameFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so globally set binding adapters apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent and binds it using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetGameFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's XML layout params are not applied until it is attached.
    return (ViewWidgetGameFlowBinding)inflateInternal(inflater, R.layout.view_widget_game_flow, null, false, bindingComponent);
  }

  /**
   * Inflates the layout without a parent and binds it using the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   */
  @NonNull
  public static ViewWidgetGameFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parameter order must match the implementation's index mapping.
   */
  protected ViewWidgetGameFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView playsCarousel, DynamicTabTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playsCarousel = playsCarousel;
    this.tabLayout = tabLayout;
  }

  /**
   * Subclasses decide how setting the model schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable GameFlowChartWidgetViewModel viewModel);

  @Nullable
  public GameFlowChartWidgetViewModel getViewModel() {
    return mViewModel;
  }
}
