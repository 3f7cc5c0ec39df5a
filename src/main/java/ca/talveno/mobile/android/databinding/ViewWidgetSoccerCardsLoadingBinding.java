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

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the soccer cards loading layout, driven by a LoadingViewModel and a
 * LifecycleOwnerWrapper.
 */
public abstract class ViewWidgetSoccerCardsLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  protected ViewWidgetSoccerCardsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the binding dirty and request a rebind, not only store the value.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted; the subclass still rebinds, passing null on to bindViewModel.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetSoccerCardsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetSoccerCardsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_cards_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetSoccerCardsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetSoccerCardsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached with no parent; the caller must add the root view itself.
    return ViewDataBinding.<ViewWidgetSoccerCardsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_soccer_cards_loading, null, false, component);
  }

  public static ViewWidgetSoccerCardsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetSoccerCardsLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from view_widget_soccer_cards_loading.
    return (ViewWidgetSoccerCardsLoadingBinding)bind(component, view, R.layout.view_widget_soccer_cards_loading);
  }
}
