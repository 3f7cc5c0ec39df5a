package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Base binding for view_iap_plan_content. It is used on its own and also as the content included
 * by view_iap_plan.
 */
public abstract class ViewIapPlanContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout billing;

  @NonNull
  public final ImageButton checkButton;

  @NonNull
  public final TextView description;

  /**
   * Plain Views with ids only: the Impl maps them through sViewsWithIds and never binds data to
   * them.
   */
  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView inclusionDescription;

  @NonNull
  public final ImageView inclusionLogo;

  @NonNull
  public final TextView inclusionPrefix;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView promotionalText3;

  @NonNull
  public final TextView promotionnalDescription;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout tileContent;

  /**
   * Set by the parent plan binding when it is included, not through setVariable.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected PlanListItemViewModel mViewModel;

  /**
   * Field order must match the arguments passed by the Impl; nearby views share types, so a swap
   * would still compile.
   */
  protected ViewIapPlanContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout billing, ImageButton checkButton, TextView description,
      View descriptionDivider, View divider, TextView inclusionDescription, ImageView inclusionLogo,
      TextView inclusionPrefix, ImageView logo, TextView price, TextView promoText,
      TextView promotionalText3, TextView promotionnalDescription, TextView subtitle,
      ConstraintLayout tileContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billing = billing;
    this.checkButton = checkButton;
    this.description = description;
    this.descriptionDivider = descriptionDivider;
    this.divider = divider;
    this.inclusionDescription = inclusionDescription;
    this.inclusionLogo = inclusionLogo;
    this.inclusionPrefix = inclusionPrefix;
    this.logo = logo;
    this.price = price;
    this.promoText = promoText;
    this.promotionalText3 = promotionalText3;
    this.promotionnalDescription = promotionnalDescription;
    this.subtitle = subtitle;
    this.tileContent = tileContent;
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
  public static ViewIapPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewIapPlanContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIapPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with no parent, so callers attach the root view themselves.
    return (ViewIapPlanContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_iap_plan_content, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewIapPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewIapPlanContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_iap_plan_content, root, attachToRoot, bindingComponent);
  }

  public static ViewIapPlanContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIapPlanContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a view_iap_plan_content layout.
    return (ViewIapPlanContentBinding)bind(bindingComponent, view, R.layout.view_iap_plan_content);
  }
}
