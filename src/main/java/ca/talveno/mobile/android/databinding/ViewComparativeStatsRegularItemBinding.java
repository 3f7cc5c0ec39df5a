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

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This is the abstract binding for a single comparative stat row: a title, left and right labels,
 * and a stat bar. The bar has no public field; only the Impl holds it.
 */
public abstract class ViewComparativeStatsRegularItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView comparativeLeftLabel;

  @NonNull
  public final TextView comparativeRightLabel;

  @NonNull
  public final TextView comparativeTitle;

  /**
   * The Impl notifies with ID 17 for this field and 30 for mViewModel.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RegularComparativeStatListItemViewModel mViewModel;

  protected ViewComparativeStatsRegularItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView comparativeLeftLabel, TextView comparativeRightLabel,
      TextView comparativeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparativeLeftLabel = comparativeLeftLabel;
    this.comparativeRightLabel = comparativeRightLabel;
    this.comparativeTitle = comparativeTitle;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * The row implementation rebinds only the stat bar when just this value changes. The labels also
   * react to lifecycle changes.
   */
  public abstract void setViewModel(@Nullable RegularComparativeStatListItemViewModel viewModel);

  @Nullable
  public RegularComparativeStatListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewComparativeStatsRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsRegularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewComparativeStatsRegularItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComparativeStatsRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComparativeStatsRegularItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_regular_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewComparativeStatsRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewComparativeStatsRegularItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_regular_item, null, false, component);
  }

  @Deprecated
  public static ViewComparativeStatsRegularItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_comparative_stats_regular_item.
    return (ViewComparativeStatsRegularItemBinding)bind(component, view, R.layout.view_comparative_stats_regular_item);
  }
}
