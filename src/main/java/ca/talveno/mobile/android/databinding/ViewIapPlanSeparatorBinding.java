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

import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the view_iap_plan_separator layout; conjonction is the text view driven by the view
 * model's conjunction label, and the two dividers are only exposed as views.
 */
public abstract class ViewIapPlanSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView conjonction;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Read by the implementation on each rebind; assign through setLifecycleOwnerWrapper so the
   * change is flagged and a rebind is requested.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Assign through setViewModel so the change is flagged and a rebind is requested; null leaves
   * the label unbound.
   */
  @Bindable
  protected PlanListItemSeparatorViewModel mViewModel;

  protected ViewIapPlanSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conjonction, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conjonction = conjonction;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Implementations store the wrapper, mark it dirty and schedule a rebind rather than binding at
   * once.
   */
  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable PlanListItemSeparatorViewModel viewModel);

  @Nullable
  public PlanListItemSeparatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewIapPlanSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewIapPlanSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIapPlanSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the layout is inflated detached, so root layout parameters from a parent are
    // not applied.
    return ViewDataBinding.<ViewIapPlanSeparatorBinding>inflateInternal(inflater, R.layout.view_iap_plan_separator, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewIapPlanSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewIapPlanSeparatorBinding>inflateInternal(inflater, R.layout.view_iap_plan_separator, root, attachToRoot, bindingComponent);
  }

  public static ViewIapPlanSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIapPlanSeparatorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a view_iap_plan_separator layout; the cast relies on that
    // layout id.
    return (ViewIapPlanSeparatorBinding)bind(bindingComponent, view, R.layout.view_iap_plan_separator);
  }
}
