package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartCountByPlayTypeViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * One team's row in the shots chart. It holds a logo, the team name, a spacer and three included
 * double-text rows for goals, shots and shots on goal.
 */
public abstract class ViewWidgetShotsChartCountSectionBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected ShotsChartCountByPlayTypeViewModel mViewModel;

  /**
   * goals, shots and shotsOnGoal are included bindings, not views. Set their variables through the
   * binding objects.
   */
  @NonNull
  public final ViewWidgetShotsChartCountDoubleTextBinding goals;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewWidgetShotsChartCountDoubleTextBinding shots;

  @NonNull
  public final ViewWidgetShotsChartCountDoubleTextBinding shotsOnGoal;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView teamName;

  /**
   * The parameter order does not follow slot order. The subclass passes goals from slot 5,
   * shotsOnGoal from slot 6 and shots from slot 7.
   */
  protected ViewWidgetShotsChartCountSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewWidgetShotsChartCountDoubleTextBinding goals, ImageView logo,
      ViewWidgetShotsChartCountDoubleTextBinding shots,
      ViewWidgetShotsChartCountDoubleTextBinding shotsOnGoal, View spacer, TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goals = goals;
    this.logo = logo;
    this.shots = shots;
    this.shotsOnGoal = shotsOnGoal;
    this.spacer = spacer;
    this.teamName = teamName;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable ShotsChartCountByPlayTypeViewModel viewModel);

  @Nullable
  public ShotsChartCountByPlayTypeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetShotsChartCountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetShotsChartCountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewWidgetShotsChartCountSectionBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_section, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewWidgetShotsChartCountSectionBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_section, null, false, bindingComponent);
  }

  public static ViewWidgetShotsChartCountSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetShotsChartCountSectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated view_widget_shots_chart_count_section layout.
    return (ViewWidgetShotsChartCountSectionBinding)bind(bindingComponent, view, R.layout.view_widget_shots_chart_count_section);
  }
}
