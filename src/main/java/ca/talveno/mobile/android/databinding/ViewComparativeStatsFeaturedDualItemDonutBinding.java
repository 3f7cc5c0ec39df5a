package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Abstract base for one donut cell, with a percentage label, a donut chart and a value label; the
 * generated Impl class provides the setters.
 */
public abstract class ViewComparativeStatsFeaturedDualItemDonutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView percentage;

  @NonNull
  public final ca.talveno.mobile.android.widgets.ComparativeStatsDonutView statDonut;

  @NonNull
  public final android.widget.TextView value;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel mDonutViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LabelViewModel mPercentageViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LabelViewModel mValueViewModel;

  protected ViewComparativeStatsFeaturedDualItemDonutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView percentage,
      ca.talveno.mobile.android.widgets.ComparativeStatsDonutView statDonut,
      android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.percentage = percentage;
    this.statDonut = statDonut;
    this.value = value;
  }

  /**
   * Implementations store the value, mark its dirty flag and request a rebind; the view updates at
   * the next bind pass and not during this call.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setDonutViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel donutViewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatDonutChartViewModel getDonutViewModel() {
    return mDonutViewModel;
  }

  public abstract void setPercentageViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel PercentageViewModel);

  @Nullable
  public com.dralanor.trikot.viewmodels.LabelViewModel getPercentageViewModel() {
    return mPercentageViewModel;
  }

  public abstract void setValueViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel valueViewModel);

  @Nullable
  public com.dralanor.trikot.viewmodels.LabelViewModel getValueViewModel() {
    return mValueViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedDualItemDonutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedDualItemDonutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the donut layout and returns the binding that is generated for it.
    return ViewDataBinding.<ViewComparativeStatsFeaturedDualItemDonutBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_dual_item_donut, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComparativeStatsFeaturedDualItemDonutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedDualItemDonutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ViewComparativeStatsFeaturedDualItemDonutBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_dual_item_donut, null, false, component);
  }

  public static ViewComparativeStatsFeaturedDualItemDonutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedDualItemDonutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated from the donut layout; the cast depends on the
    // view coming from that layout.
    return (ViewComparativeStatsFeaturedDualItemDonutBinding)bind(component, view, R.layout.view_comparative_stats_featured_dual_item_donut);
  }
}
