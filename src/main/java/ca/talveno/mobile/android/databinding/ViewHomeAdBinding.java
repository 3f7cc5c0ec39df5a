package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding base for R.layout.view_home_ad: an ad container and a label TextView, bound from a
 * HomeFeedAdViewModel.
 */
public abstract class ViewHomeAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainerHolder;

  @NonNull
  public final TextView label;

  /**
   * Changing this or mViewModel through the setters schedules a rebind in the generated
   * implementation.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected HomeFeedAdViewModel mViewModel;

  protected ViewHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainerHolder, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerHolder = adContainerHolder;
    this.label = label;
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
  public static ViewHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; layout params come from the caller adding the view later.
    return ViewDataBinding.<ViewHomeAdBinding>inflateInternal(inflater, R.layout.view_home_ad, null, false, component);
  }

  @NonNull
  public static ViewHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeAdBinding>inflateInternal(inflater, R.layout.view_home_ad, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of R.layout.view_home_ad.
   */
  public static ViewHomeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeAdBinding)bind(component, view, R.layout.view_home_ad);
  }
}
