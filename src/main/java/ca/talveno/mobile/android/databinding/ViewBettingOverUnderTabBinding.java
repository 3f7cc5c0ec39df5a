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

import com.evtara.media.sdk.viewmodel.widgets.betting.OverUnderOddsTabViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base type for the over/under tab. It holds three odds rows (open, live, closed), plus over and
 * under single rows, as nested bindings with their own variables.
 */
public abstract class ViewBettingOverUnderTabBinding extends ViewDataBinding {
  @NonNull
  public final ViewBettingOverUnderOddsBinding closedOdds;

  @NonNull
  public final ViewBettingOverUnderOddsBinding liveOdds;

  @NonNull
  public final ViewBettingOverUnderOddsBinding openOdds;

  @NonNull
  public final ViewBettingOverUnderOddsSingleBinding overOdds;

  @NonNull
  public final ConstraintLayout titles;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final ViewBettingOverUnderOddsSingleBinding underOdds;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected OverUnderOddsTabViewModel mViewModel;

  /**
   * Nested rows arrive as bindings rather than views, so callers set each row's values through its
   * own binding.
   */
  protected ViewBettingOverUnderTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBettingOverUnderOddsBinding closedOdds,
      ViewBettingOverUnderOddsBinding liveOdds, ViewBettingOverUnderOddsBinding openOdds,
      ViewBettingOverUnderOddsSingleBinding overOdds, ConstraintLayout titles, TextView totalLabel,
      ViewBettingOverUnderOddsSingleBinding underOdds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedOdds = closedOdds;
    this.liveOdds = liveOdds;
    this.openOdds = openOdds;
    this.overOdds = overOdds;
    this.titles = titles;
    this.totalLabel = totalLabel;
    this.underOdds = underOdds;
  }

  /**
   * Abstract so the implementation can mark its change bit and schedule a rebind. The getter
   * returns the stored value, null until set.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Only the tab-level view model is stored here. Rows keep their own view model fields.
   */
  public abstract void setViewModel(@Nullable OverUnderOddsTabViewModel viewModel);

  @Nullable
  public OverUnderOddsTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates view_betting_over_under_tab. With attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static ViewBettingOverUnderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBettingOverUnderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBettingOverUnderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned view unattached.
    return ViewDataBinding.<ViewBettingOverUnderTabBinding>inflateInternal(inflater, R.layout.view_betting_over_under_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewBettingOverUnderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBettingOverUnderTabBinding>inflateInternal(inflater, R.layout.view_betting_over_under_tab, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from view_betting_over_under_tab.
   */
  public static ViewBettingOverUnderTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBettingOverUnderTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBettingOverUnderTabBinding)bind(component, view, R.layout.view_betting_over_under_tab);
  }
}
