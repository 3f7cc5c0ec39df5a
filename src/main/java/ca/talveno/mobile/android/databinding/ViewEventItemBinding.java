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
 * Base type for view_event_item, holding a ShowcasedEventItemViewModel and a
 * LifecycleOwnerWrapper.
 */
public abstract class ViewEventItemBinding extends ViewDataBinding {
  @Bindable
  protected com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventItemViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting the model marks it dirty and requests a rebind. The views are not touched in this
   * call.
   */
  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventItemViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.leagues.ShowcasedEventItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEventItemBinding>inflateInternal(inflater, R.layout.view_event_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewEventItemBinding>inflateInternal(inflater, R.layout.view_event_item, null, false, component);
  }

  /**
   * Only valid for a view inflated from view_event_item, because the binding is looked up by that
   * layout id.
   */
  public static ViewEventItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEventItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEventItemBinding)bind(component, view, R.layout.view_event_item);
  }
}
