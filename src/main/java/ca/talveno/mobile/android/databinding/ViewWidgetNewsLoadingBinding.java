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
 * Binding for view_widget_news_loading, holding a lifecycle wrapper and a LoadingViewModel as
 * bindable variables.
 */
public abstract class ViewWidgetNewsLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  protected ViewWidgetNewsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses must mark the variable dirty and request a rebind; setting only the field would not
   * refresh the views.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    // Returns the last value set, possibly null before the first set.
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetNewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so inflating through this class always yields this layout's binding.
    return ViewDataBinding.<ViewWidgetNewsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_news_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetNewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetNewsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_news_loading, null, false, component);
  }

  public static ViewWidgetNewsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetNewsLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the view belongs to a different layout.
    return (ViewWidgetNewsLoadingBinding)bind(component, view, R.layout.view_widget_news_loading);
  }
}
