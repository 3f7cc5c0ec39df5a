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
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout;

import com.evtara.media.sdk.viewmodel.iap.BaseIAPPlanViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the plan list layout: title, subtitle, tabs, and separate lists for loaded and
 * loading plans.
 */
public abstract class IncludeIapPlansSharedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView loadingPlanList;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final DynamicTabTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected BaseIAPPlanViewModel mViewModel;

  /**
   * The local field count is 0 because this layout observes no child bindings.
   */
  protected IncludeIapPlansSharedBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView loadingPlanList, @NonNull RecyclerView planList,
      @NonNull TextView subtitle, @NonNull DynamicTabTabLayout tabLayout, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPlanList = loadingPlanList;
    this.planList = planList;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  /**
   * Takes the base plan view model, so any subtype, including the selection view model, can drive
   * it.
   */
  public abstract void setViewModel(@Nullable BaseIAPPlanViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public BaseIAPPlanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeIapPlansSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeIapPlansSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeIapPlansSharedBinding>inflateInternal(inflater, R.layout.include_iap_plans_shared, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeIapPlansSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeIapPlansSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeIapPlansSharedBinding>inflateInternal(inflater, R.layout.include_iap_plans_shared, null, false, component);
  }

  public static IncludeIapPlansSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of include_iap_plans_shared.
   */
  @Deprecated
  public static IncludeIapPlansSharedBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeIapPlansSharedBinding)bind(component, view, R.layout.include_iap_plans_shared);
  }
}
