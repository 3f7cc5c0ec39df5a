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
 * Binding for view_toolbar_button_item, which has two variables and no public view fields.
 */
public abstract class ViewToolbarButtonItemBinding extends ViewDataBinding {
  public static ViewToolbarButtonItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewToolbarButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewToolbarButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewToolbarButtonItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewToolbarButtonItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_toolbar_button_item);
  }
  @Deprecated
  @NonNull
  public static ViewToolbarButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewToolbarButtonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_button_item, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ViewToolbarButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches the view.
    return (ViewToolbarButtonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_button_item, null, false, bindingComponent);
  }

  /**
   * Passes no views, because the single button is held privately by the implementation.
   */
  protected ViewToolbarButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // variables
  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    // getters/setters
  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }
  /**
   * Setting this variable is meant to schedule a rebind of the button.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Bindable
  protected com.evtara.media.sdk.viewmodel.components.NavigationBarButtonViewModel mViewModel;

    // getters/setters
  @Nullable
  public com.evtara.media.sdk.viewmodel.components.NavigationBarButtonViewModel getViewModel() {
    return mViewModel;
  }
  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.NavigationBarButtonViewModel ViewModel);
}
