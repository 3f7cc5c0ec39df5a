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

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedArViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for R.layout.view_home_ar_item: a live button and a title, bound from a
 * HomeFeedArViewModel.
 */
public abstract class ViewHomeArItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView liveButton;

  @NonNull
  public final TextView title;

  /**
   * Setting this or mViewModel through the setters schedules a rebind in the implementation.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedArViewModel mViewModel;

  protected ViewHomeArItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liveButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveButton = liveButton;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedArViewModel ViewModel);

  @Nullable
  public HomeFeedArViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent and inflates without a parent.
   */
  @NonNull
  public static ViewHomeArItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeArItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller supplies layout params when adding the view.
    return ViewDataBinding.<ViewHomeArItemBinding>inflateInternal(inflater, R.layout.view_home_ar_item, null, false, component);
  }

  @NonNull
  public static ViewHomeArItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeArItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeArItemBinding>inflateInternal(inflater, R.layout.view_home_ar_item, root, attachToRoot, component);
  }

  /**
   * Binds an existing view inflated from R.layout.view_home_ar_item.
   */
  public static ViewHomeArItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeArItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeArItemBinding)bind(component, view, R.layout.view_home_ar_item);
  }
}
