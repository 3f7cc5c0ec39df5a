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
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;

import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the betting widget layout: four included tab bindings, a divider and a tab strip,
 * driven by a view model and a lifecycle owner wrapper.
 */
public abstract class ViewWidgetBettingBinding extends ViewDataBinding {
  @NonNull
  public final ViewBettingMoneyLinesTabBinding bettingLoading;

  @NonNull
  public final ViewBettingMoneyLinesTabBinding bettingMoneyLinesTab;

  @NonNull
  public final ViewBettingOverUnderTabBinding bettingMoneyOverUnderTab;

  @NonNull
  public final ViewBettingSpreadTabBinding bettingMoneySpreadTab;

  @NonNull
  public final View divider;

  @NonNull
  public final DynamicTabTabLayout tabLayout;

  /**
   * Pushed into every included binding and the tab strip on the next rebind; null is accepted and
   * passed on unchanged.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * The source of the header, loading and per-tab view models; when null, every child receives a
   * null view model.
   */
  @Bindable
  protected BettingWidgetViewModel mViewModel;

  /**
   * The local field count is passed through to the base class, which sizes its change-listener
   * slots from it.
   */
  protected ViewWidgetBettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBettingMoneyLinesTabBinding bettingLoading,
      ViewBettingMoneyLinesTabBinding bettingMoneyLinesTab,
      ViewBettingOverUnderTabBinding bettingMoneyOverUnderTab,
      ViewBettingSpreadTabBinding bettingMoneySpreadTab, View divider,
      DynamicTabTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bettingLoading = bettingLoading;
    this.bettingMoneyLinesTab = bettingMoneyLinesTab;
    this.bettingMoneyOverUnderTab = bettingMoneyOverUnderTab;
    this.bettingMoneySpreadTab = bettingMoneySpreadTab;
    this.divider = divider;
    this.tabLayout = tabLayout;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Implementations mark the binding dirty and request a rebind, so the new value reaches the
   * child views only after the next binding pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public BettingWidgetViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BettingWidgetViewModel viewModel);

  @NonNull
  public static ViewWidgetBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetBettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWidgetBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match view_widget_betting, or the base class cannot map the inflated
    // views onto this binding.
    return ViewDataBinding.<ViewWidgetBettingBinding>inflateInternal(inflater, R.layout.view_widget_betting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWidgetBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return ViewDataBinding.<ViewWidgetBettingBinding>inflateInternal(inflater, R.layout.view_widget_betting, null, false, component);
  }

  public static ViewWidgetBettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetBettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was inflated from a different layout.
    return (ViewWidgetBettingBinding)bind(component, view, R.layout.view_widget_betting);
  }
}
