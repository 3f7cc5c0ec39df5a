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
import ca.talveno.mobile.android.home.HomeFeedAdView;

import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for R.layout.view_home_ad_item, whose only bound view is a HomeFeedAdView.
 */
public abstract class ViewHomeAdItemBinding extends ViewDataBinding {
  @NonNull
  public final HomeFeedAdView ad;

  /**
   * Setting this or mViewModel through the setters schedules a rebind in the implementation.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedAdViewModel mViewModel;

  protected ViewHomeAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeFeedAdView ad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable HomeFeedAdViewModel ViewModel);

  @Nullable
  public HomeFeedAdViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent and inflates without a parent.
   */
  @NonNull
  public static ViewHomeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller supplies layout params when adding the view.
    return ViewDataBinding.<ViewHomeAdItemBinding>inflateInternal(inflater, R.layout.view_home_ad_item, null, false, component);
  }

  @NonNull
  public static ViewHomeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeAdItemBinding>inflateInternal(inflater, R.layout.view_home_ad_item, root, attachToRoot, component);
  }

  /**
   * Binds an existing view inflated from R.layout.view_home_ad_item.
   */
  public static ViewHomeAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeAdItemBinding)bind(component, view, R.layout.view_home_ad_item);
  }
}
