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
 * Binding for view_toolbar_image_item, whose only view is the public ImageView named item.
 */
public abstract class ViewToolbarImageItemBinding extends ViewDataBinding {
  public static ViewToolbarImageItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewToolbarImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewToolbarImageItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewToolbarImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewToolbarImageItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_toolbar_image_item);
  }
  @Deprecated
  @NonNull
  public static ViewToolbarImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewToolbarImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_image_item, root, attachToRoot, bindingComponent);
  }
  @Deprecated
  @NonNull
  public static ViewToolbarImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ViewToolbarImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_toolbar_image_item, null, false, bindingComponent);
  }

  /**
   * The item view is handed in by the implementation after mapBindings locates it.
   */
  protected ViewToolbarImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView item
        ) {
    super(_bindingComponent, _root, _localFieldCount);
                // Final and set once, so the ImageView reference is fixed for the binding's
                // lifetime.
                this.item = item;
  }

    // views
  @NonNull
  public final android.widget.ImageView item;
  // variables
  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

    // getters/setters
  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }
  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Bindable
  protected com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel mViewModel;

    // getters/setters
  @Nullable
  public com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * This view model is the same type that the toolbar uses for its back button.
   */
  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.NavigationBarImageViewModel ViewModel);
}
