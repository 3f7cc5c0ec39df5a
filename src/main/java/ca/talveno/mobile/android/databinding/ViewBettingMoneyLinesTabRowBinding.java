package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabRowViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Typed handle for one row of the money-lines table. The tab layout uses it three times: first
 * team, draw and second team.
 */
public abstract class ViewBettingMoneyLinesTabRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeMovementArrow;

  @NonNull
  public final TextView closeValue;

  @NonNull
  public final ConstraintLayout closeValueLayout;

  @NonNull
  public final TextView movementValue;

  @NonNull
  public final TextView openValue;

  @NonNull
  public final FrameLayout teamLogoFrame;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Set by the parent tab binding from the first, draw or second row model of its view model. It
   * is null until set.
   */
  @Bindable
  protected MoneyLinesTabRowViewModel mViewModel;

  protected ViewBettingMoneyLinesTabRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeMovementArrow, TextView closeValue,
      ConstraintLayout closeValueLayout, TextView movementValue, TextView openValue,
      FrameLayout teamLogoFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeMovementArrow = closeMovementArrow;
    this.closeValue = closeValue;
    this.closeValueLayout = closeValueLayout;
    this.movementValue = movementValue;
    this.openValue = openValue;
    this.teamLogoFrame = teamLogoFrame;
  }

  /**
   * Implementations mark the wrapper dirty and request a rebind. Writing the field alone would not
   * update the views.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable MoneyLinesTabRowViewModel viewModel);

  @Nullable
  public MoneyLinesTabRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBettingMoneyLinesTabRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBettingMoneyLinesTabRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given parent supplies layout params. The view is attached only if attachToRoot is true.
    return ViewDataBinding.<ViewBettingMoneyLinesTabRowBinding>inflateInternal(inflater, R.layout.view_betting_money_lines_tab_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBettingMoneyLinesTabRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBettingMoneyLinesTabRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ViewBettingMoneyLinesTabRowBinding>inflateInternal(inflater, R.layout.view_betting_money_lines_tab_row, null, false, component);
  }

  public static ViewBettingMoneyLinesTabRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBettingMoneyLinesTabRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from
    // view_betting_money_lines_tab_row.
    return (ViewBettingMoneyLinesTabRowBinding)bind(component, view, R.layout.view_betting_money_lines_tab_row);
  }
}
