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

import com.evtara.media.sdk.viewmodel.widgets.matchups.MatchUpsStatsViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Typed handle on view_widget_match_ups_row: three text columns plus the two bindable variables.
 * The variables change only through the abstract setters, so the subclass can mark them dirty.
 */
public abstract class ViewWidgetMatchUpsRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftColumn;

  @NonNull
  public final TextView middleColumn;

  @NonNull
  public final TextView rightColumn;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected MatchUpsStatsViewModel mViewModel;

  /**
   * The column views are fixed here and never reassigned. Only the bindable variables change
   * later.
   */
  protected ViewWidgetMatchUpsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftColumn, TextView middleColumn, TextView rightColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftColumn = leftColumn;
    this.middleColumn = middleColumn;
    this.rightColumn = rightColumn;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable MatchUpsStatsViewModel viewModel);

  @Nullable
  public MatchUpsStatsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The overloads that take a component are deprecated.
   */
  @NonNull
  public static ViewWidgetMatchUpsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetMatchUpsRowBinding>inflateInternal(inflater, R.layout.view_widget_match_ups_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetMatchUpsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetMatchUpsRowBinding>inflateInternal(inflater, R.layout.view_widget_match_ups_row, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from view_widget_match_ups_row.
   */
  public static ViewWidgetMatchUpsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetMatchUpsRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetMatchUpsRowBinding)bind(component, view, R.layout.view_widget_match_ups_row);
  }
}
