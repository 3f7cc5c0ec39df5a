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

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RankedComparativeStatDonutChartViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Abstract base holding the two bindable variables and the included comparative stat binding. The
 * setters and the actual binding are in the subclass.
 */
public abstract class ViewDonutStatBinding extends ViewDataBinding {
  @NonNull
  public final ViewComparativeStatsFeaturedDualItemDonutBinding comparativeStat;

  @Bindable
  protected RankedComparativeStatDonutChartViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected ViewDonutStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewComparativeStatsFeaturedDualItemDonutBinding comparativeStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparativeStat = comparativeStat;
  }

  public abstract void setViewModel(@Nullable RankedComparativeStatDonutChartViewModel viewModel);

  @Nullable
  public RankedComparativeStatDonutChartViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static ViewDonutStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDonutStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDonutStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDonutStatBinding>inflateInternal(inflater, R.layout.view_donut_stat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDonutStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDonutStatBinding>inflateInternal(inflater, R.layout.view_donut_stat, null, false, component);
  }

  /**
   * The view must be the root of view_donut_stat, because the result is cast to this type.
   */
  public static ViewDonutStatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDonutStatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDonutStatBinding)bind(component, view, R.layout.view_donut_stat);
  }
}
