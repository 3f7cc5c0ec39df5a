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
import ca.talveno.mobile.android.widgets.ComparativeStatsVerticalBarView;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_comparative_stats_vertical_item, holding the bar and title views plus the two
 * bindable variables.
 */
public abstract class ViewComparativeStatsVerticalItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped layout, and final afterwards.
   */
  @NonNull
  public final ComparativeStatsVerticalBarView comparativeBar;

  @NonNull
  public final TextView comparativeTitle;

  @NonNull
  public static ViewComparativeStatsVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, and attachToRoot is still applied against
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so root layout params from the XML are not applied here.
    return ViewDataBinding.<ViewComparativeStatsVerticalItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_vertical_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewComparativeStatsVerticalItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_vertical_item, root, attachToRoot, component);
  }

  public static ViewComparativeStatsVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsVerticalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_comparative_stats_vertical_item, or the cast to this type
    // fails.
    return (ViewComparativeStatsVerticalItemBinding) bind(component, view, R.layout.view_comparative_stats_vertical_item);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public RegularComparativeStatListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable RegularComparativeStatListItemViewModel viewModel);

  protected ViewComparativeStatsVerticalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComparativeStatsVerticalBarView comparativeBar,
      TextView comparativeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comparativeBar = comparativeBar;
    this.comparativeTitle = comparativeTitle;
  }

  /**
   * Written only through the subclass setters, which also flag a rebind. A direct assignment would
   * leave the bar and title stale.
   */
  @Bindable
  protected RegularComparativeStatListItemViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
}
