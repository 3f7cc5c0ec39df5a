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

import com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_widget_shots_chart_count_double_text: a title and a value TextView, bound from
 * one DoubleTextViewModel.
 */
public abstract class ViewWidgetShotsChartCountDoubleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * A boxed Boolean, so it can be left unset (null) as well as true or false.
   */
  @Bindable
  protected Boolean mBoldText;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected DoubleTextViewModel mViewModel;

  /**
   * The title and value views are taken from the inflated layout by the subclass and stored
   * unchanged.
   */
  protected ViewWidgetShotsChartCountDoubleTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  /**
   * The bold flag is a separate variable from the view model, so one row's weight can change
   * without swapping its model.
   */
  public abstract void setBoldText(@Nullable Boolean boldText);

  @Nullable
  public Boolean getBoldText() {
    return mBoldText;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted and is passed through to the text bindings when they next run.
   */
  public abstract void setViewModel(@Nullable DoubleTextViewModel viewModel);

  @Nullable
  public DoubleTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Binding adapters resolve through the given component; the deprecated overloads exist only to
    // accept one explicitly.
    return ViewDataBinding.<ViewWidgetShotsChartCountDoubleTextBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_double_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetShotsChartCountDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root and supplies its layout params.
    return ViewDataBinding.<ViewWidgetShotsChartCountDoubleTextBinding>inflateInternal(inflater, R.layout.view_widget_shots_chart_count_double_text, null, false, component);
  }

  public static ViewWidgetShotsChartCountDoubleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(android.view.View)} which doesn't require a component
   */
  @Deprecated
  public static ViewWidgetShotsChartCountDoubleTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from view_widget_shots_chart_count_double_text.
    return (ViewWidgetShotsChartCountDoubleTextBinding)bind(component, view, R.layout.view_widget_shots_chart_count_double_text);
  }
}
