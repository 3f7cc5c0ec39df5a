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
 * Binding base for layout_statistics_table: a title and the stats table inside a LinearLayout,
 * bound to a StatsTableViewModel and a LifecycleOwnerWrapper.
 */
public abstract class LayoutStatisticsTableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout list;

  @NonNull
  public final ca.talveno.mobile.android.common.view.stats.StatsRecyclerView table;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Set only through the subclass setter. Null is allowed and is passed to the bind helpers as
   * null.
   */
  @Bindable
  protected com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel mViewModel;

  @Bindable
  protected com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  protected LayoutStatisticsTableBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout list, ca.talveno.mobile.android.common.view.stats.StatsRecyclerView table, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.table = table;
    this.title = title;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind with the new value.
   */
  public abstract void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel viewModel);

  @Nullable
  public com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @NonNull
  public static LayoutStatisticsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatisticsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsTableBinding>inflateInternal(inflater, R.layout.layout_statistics_table, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatisticsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatisticsTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatisticsTableBinding>inflateInternal(inflater, R.layout.layout_statistics_table, null, false, component);
  }

  /**
   * The view must come from layout_statistics_table, because that layout id is passed on
   * unchanged.
   */
  public static LayoutStatisticsTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatisticsTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatisticsTableBinding)bind(component, view, R.layout.layout_statistics_table);
  }
}
