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

import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for activity_iap_plan_selection. The footer include is held only by the implementation,
 * not exposed here.
 */
public abstract class ActivityIapPlanSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewRetryableErrorGenericBinding error;

  @NonNull
  public final IncludeIapPlanSelectionSharedBinding iapPlanSelectionShared;

  @NonNull
  public final ViewToolbarBinding toolbarInclude;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected IAPPlanSelectionViewModel mViewModel;

  /**
   * The subclass passes 3 local fields, matching cases 0 to 2 in its onFieldChange.
   */
  protected ActivityIapPlanSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ViewRetryableErrorGenericBinding error,
      IncludeIapPlanSelectionSharedBinding iapPlanSelectionShared,
      ViewToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.error = error;
    this.iapPlanSelectionShared = iapPlanSelectionShared;
    this.toolbarInclude = toolbarInclude;
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public IAPPlanSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Implementations mark the value dirty and request a rebind. The views update later in
   * executeBindings.
   */
  public abstract void setViewModel(@Nullable IAPPlanSelectionViewModel viewModel);

  @NonNull
  public static ActivityIapPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component in place of the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIapPlanSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIapPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Bound to the fixed layout activity_iap_plan_selection.
    return ViewDataBinding.<ActivityIapPlanSelectionBinding>inflateInternal(inflater, R.layout.activity_iap_plan_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityIapPlanSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached, without parent layout params.
    return ViewDataBinding.<ActivityIapPlanSelectionBinding>inflateInternal(inflater, R.layout.activity_iap_plan_selection, null, false, component);
  }

  public static ActivityIapPlanSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapPlanSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_iap_plan_selection, or the cast fails.
    return (ActivityIapPlanSelectionBinding)bind(component, view, R.layout.activity_iap_plan_selection);
  }
}
