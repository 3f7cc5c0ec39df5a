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

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the navigation button layout; the Impl class fills in the setters and the binding
 * logic.
 */
public abstract class ViewWidgetListItemNavigationButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected LabelViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the Impl passes 0.
   */
  protected ViewWidgetListItemNavigationButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The inflate and bind helpers all resolve to the view_widget_list_item_navigation_button
   * layout; the overloads without a component use the default component from DataBindingUtil.
   */
  @NonNull
  public static ViewWidgetListItemNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetListItemNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewWidgetListItemNavigationButtonBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_list_item_navigation_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetListItemNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetListItemNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no parent layout params.
    return (ViewWidgetListItemNavigationButtonBinding)ViewDataBinding.inflateInternal(inflater, ca.talveno.mobile.android.R.layout.view_widget_list_item_navigation_button, null, false, component);
  }

  public static ViewWidgetListItemNavigationButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetListItemNavigationButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the view must come from this layout or the cast fails.
    return (ViewWidgetListItemNavigationButtonBinding)bind(component, view, ca.talveno.mobile.android.R.layout.view_widget_list_item_navigation_button);
  }
}
