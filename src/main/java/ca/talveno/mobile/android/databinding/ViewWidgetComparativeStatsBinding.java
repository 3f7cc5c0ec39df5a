package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.ComparativeStatsWidgetViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_widget_comparative_stats; only the items RecyclerView is exposed publicly.
 */
public abstract class ViewWidgetComparativeStatsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView items;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Holds the widget view model whose header, loading, error and stats list feed included layouts.
   */
  @Bindable
  protected ComparativeStatsWidgetViewModel mViewModel;

  protected ViewWidgetComparativeStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView items) {
    super(_bindingComponent, _root, _localFieldCount);
    this.items = items;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Setting a new model causes the included header, loading and error bindings to receive its
   * child models on the next pass.
   */
  public abstract void setViewModel(@Nullable ComparativeStatsWidgetViewModel viewModel);

  @Nullable
  public ComparativeStatsWidgetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewWidgetComparativeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWidgetComparativeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetComparativeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent, so the caller must add the root itself.
    return ViewDataBinding.<ViewWidgetComparativeStatsBinding>inflateInternal(inflater, R.layout.view_widget_comparative_stats, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewWidgetComparativeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same layout as the other overloads; only the parent handling differs.
    return ViewDataBinding.<ViewWidgetComparativeStatsBinding>inflateInternal(inflater, R.layout.view_widget_comparative_stats, root, attachToRoot, component);
  }

  public static ViewWidgetComparativeStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetComparativeStatsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws a ClassCastException if the view came from another layout.
    return (ViewWidgetComparativeStatsBinding)bind(component, view, R.layout.view_widget_comparative_stats);
  }
}
