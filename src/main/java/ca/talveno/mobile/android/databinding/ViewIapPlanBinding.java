package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the view_iap_plan layout. It keeps the view references and the two bindable
 * variables, and the Impl class does the actual binding.
 */
public abstract class ViewIapPlanBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ViewIapPlanContentBinding content;

  @NonNull
  public final TextView termsCondition;

  @NonNull
  public final ConstraintLayout tile;

  /**
   * This value is the lifecycle context passed to each view binder.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected PlanListItemViewModel mViewModel;

  /**
   * Views are assigned once here and stay non-null for the life of the binding.
   */
  protected ViewIapPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout banner, TextView bannerText, ViewIapPlanContentBinding content,
      TextView termsCondition, ConstraintLayout tile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerText = bannerText;
    this.content = content;
    this.termsCondition = termsCondition;
    this.tile = tile;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable PlanListItemViewModel viewModel);

  @Nullable
  public PlanListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewIapPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that leave out the component use the global default from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewIapPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIapPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This form passes no parent and does not attach, so layout params from the root tag are not
    // resolved against a container.
    return (ViewIapPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_iap_plan, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewIapPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewIapPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_iap_plan, root, attachToRoot, bindingComponent);
  }

  public static ViewIapPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIapPlanBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a view_iap_plan layout for the cast to the generated class to
    // hold.
    return (ViewIapPlanBinding)bind(bindingComponent, view, R.layout.view_iap_plan);
  }
}
