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
import ca.talveno.mobile.android.common.view.LoadingButton;

import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the plan selection layout; the nested plans section is exposed as its own binding in
 * iapPlans rather than as a plain view.
 */
public abstract class IncludeIapPlanSelectionSharedBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxLabel;

  @NonNull
  public final MaterialCheckBox confirmCheckbox;

  @NonNull
  public final View footerPlaceholder;

  /**
   * Child binding for the included plans layout; it receives this binding's lifecycle wrapper and
   * view model when they change.
   */
  @NonNull
  public final IncludeIapPlansSharedBinding iapPlans;

  @NonNull
  public final LoadingButton loadingButton;

  @NonNull
  public final TextView longTextParagraph;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView terms;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected IAPPlanSelectionViewModel mViewModel;

  protected IncludeIapPlanSelectionSharedBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView checkboxLabel, @NonNull MaterialCheckBox confirmCheckbox,
      @NonNull View footerPlaceholder, @NonNull IncludeIapPlansSharedBinding iapPlans,
      @NonNull LoadingButton loadingButton, @NonNull TextView longTextParagraph, @NonNull TextView privacy,
      @NonNull TextView terms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxLabel = checkboxLabel;
    this.confirmCheckbox = confirmCheckbox;
    this.footerPlaceholder = footerPlaceholder;
    this.iapPlans = iapPlans;
    this.loadingButton = loadingButton;
    this.longTextParagraph = longTextParagraph;
    this.privacy = privacy;
    this.terms = terms;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; views update on the next
   * binding pass, not immediately.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable IAPPlanSelectionViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public IAPPlanSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeIapPlanSelectionSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null component inflates without a binding component; the non-deprecated overloads
   * supply the default one.
   */
  @Deprecated
  @NonNull
  public static IncludeIapPlanSelectionSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeIapPlanSelectionSharedBinding>inflateInternal(inflater, R.layout.include_iap_plan_selection_shared, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeIapPlanSelectionSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeIapPlanSelectionSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeIapPlanSelectionSharedBinding>inflateInternal(inflater, R.layout.include_iap_plan_selection_shared, null, false, component);
  }

  /**
   * The view must be the root of include_iap_plan_selection_shared, since the layout id is used to
   * pick the binding class.
   */
  public static IncludeIapPlanSelectionSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeIapPlanSelectionSharedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeIapPlanSelectionSharedBinding)bind(component, view, R.layout.include_iap_plan_selection_shared);
  }
}
