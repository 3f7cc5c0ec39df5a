package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public abstract class ActivityIapPlanListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView cancelPlan;

  @NonNull
  public final ViewRetryableErrorGenericBinding error;

  @NonNull
  public final IncludeIapPlansSharedBinding iapPlans;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected IAPPlanListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed local fields. The subclass passes 3, one for each
   * included binding that reports changes through onFieldChange.
   */
  protected ActivityIapPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView cancelPlan, ViewRetryableErrorGenericBinding error,
      IncludeIapPlansSharedBinding iapPlans, Button nextButton,
      ViewToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cancelPlan = cancelPlan;
    this.error = error;
    this.iapPlans = iapPlans;
    this.nextButton = nextButton;
    this.toolbarInclude = toolbarInclude;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public IAPPlanListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The views update on the
   * next executeBindings, not inside this call.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable IAPPlanListViewModel viewModel);

  @NonNull
  public static ActivityIapPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. Prefer this overload to the deprecated one that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIapPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so a root view inflated from any other layout cannot be bound by
    // this class.
    return ViewDataBinding.<ActivityIapPlanListBinding>inflateInternal(inflater, R.layout.activity_iap_plan_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIapPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root without parent layout params. The caller
    // attaches it, for example with setContentView.
    return ViewDataBinding.<ActivityIapPlanListBinding>inflateInternal(inflater, R.layout.activity_iap_plan_list, null, false, component);
  }

  public static ActivityIapPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_iap_plan_list, or the cast fails.
    return (ActivityIapPlanListBinding)bind(component, view, R.layout.activity_iap_plan_list);
  }
}
