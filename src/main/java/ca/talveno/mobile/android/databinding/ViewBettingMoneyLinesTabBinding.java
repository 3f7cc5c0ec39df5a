package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.betting.MoneyLinesTabViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Typed handle for view_betting_money_lines_tab. firstTeamRow, drawRow and secondTeamRow all use
 * the one row binding type, because the same row layout is included three times.
 */
public abstract class ViewBettingMoneyLinesTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeValue;

  @NonNull
  public final ViewBettingMoneyLinesTabRowBinding drawRow;

  @NonNull
  public final Space emptySpaceTitle;

  @NonNull
  public final ViewBettingMoneyLinesTabRowBinding firstTeamRow;

  @NonNull
  public final TextView movementValue;

  @NonNull
  public final TextView openValue;

  @NonNull
  public final ViewBettingMoneyLinesTabRowBinding secondTeamRow;

  @NonNull
  public final ConstraintLayout titles;

  /**
   * Holds the last value passed to setLifecycleOwnerWrapper and is null until then. Assigning it
   * directly marks nothing dirty, so the views would not rebind.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected MoneyLinesTabViewModel mViewModel;

  protected ViewBettingMoneyLinesTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeValue, ViewBettingMoneyLinesTabRowBinding drawRow, Space emptySpaceTitle,
      ViewBettingMoneyLinesTabRowBinding firstTeamRow, TextView movementValue, TextView openValue,
      ViewBettingMoneyLinesTabRowBinding secondTeamRow, ConstraintLayout titles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeValue = closeValue;
    this.drawRow = drawRow;
    this.emptySpaceTitle = emptySpaceTitle;
    this.firstTeamRow = firstTeamRow;
    this.movementValue = movementValue;
    this.openValue = openValue;
    this.secondTeamRow = secondTeamRow;
    this.titles = titles;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind. Nested rows receive
   * it on the next binding pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable MoneyLinesTabViewModel viewModel);

  @Nullable
  public MoneyLinesTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewBettingMoneyLinesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBettingMoneyLinesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent only for layout params, unless attachToRoot is true.
    return ViewDataBinding.<ViewBettingMoneyLinesTabBinding>inflateInternal(inflater, R.layout.view_betting_money_lines_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBettingMoneyLinesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBettingMoneyLinesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root view comes back unattached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ViewBettingMoneyLinesTabBinding>inflateInternal(inflater, R.layout.view_betting_money_lines_tab, null, false, component);
  }

  public static ViewBettingMoneyLinesTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBettingMoneyLinesTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root came from view_betting_money_lines_tab.
    return (ViewBettingMoneyLinesTabBinding)bind(component, view, R.layout.view_betting_money_lines_tab);
  }
}
