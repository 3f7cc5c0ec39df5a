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

import com.evtara.media.sdk.viewmodel.components.IAPTabListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for tablayout_iap_subscription_tab: two text views driven by an IAPTabListItemViewModel.
 */
public abstract class TablayoutIapSubscriptionTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabIcon;

  @NonNull
  public final TextView tabText;

  /**
   * Given to every binder call so subscriptions follow the owner's lifecycle.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * tabIcon shows the view model's promotionalLabel; tabText is bound to the whole view model.
   */
  @Bindable
  protected IAPTabListItemViewModel mViewModel;

  /**
   * The local field count is zero; changes arrive only through the setters.
   */
  protected TablayoutIapSubscriptionTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tabIcon, TextView tabText) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @NonNull
  public static TablayoutIapSubscriptionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TablayoutIapSubscriptionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tab view is added to root straight away.
    return ViewDataBinding.<TablayoutIapSubscriptionTabBinding>inflateInternal(inflater, R.layout.tablayout_iap_subscription_tab, root, attachToRoot, component);
  }

  @NonNull
  public static TablayoutIapSubscriptionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TablayoutIapSubscriptionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<TablayoutIapSubscriptionTabBinding>inflateInternal(inflater, R.layout.tablayout_iap_subscription_tab, null, false, component);
  }

  public static TablayoutIapSubscriptionTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TablayoutIapSubscriptionTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from tablayout_iap_subscription_tab or the cast fails.
    return (TablayoutIapSubscriptionTabBinding)bind(component, view, R.layout.tablayout_iap_subscription_tab);
  }

  /**
   * The Impl stores the value and schedules a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null value is allowed; both text views are then bound with null.
   */
  public abstract void setViewModel(@Nullable IAPTabListItemViewModel viewModel);

  @Nullable
  public IAPTabListItemViewModel getViewModel() {
    return mViewModel;
  }
}
