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
import ca.talveno.mobile.android.widgets.ComparativeStatsDonutView;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedComparativeListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Base binding for the featured comparative stat item: one donut chart view plus bindable owner
 * and view model, set through the generated subclass.
 */
public abstract class ViewComparativeStatsFeaturedItemBinding extends ViewDataBinding {
  @NonNull
  public final ComparativeStatsDonutView donutChart;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected FeaturedComparativeListItemViewModel mViewModel;

  /**
   * The local field count is passed through to the data binding runtime, which sizes its observer
   * tracking by it.
   */
  protected ViewComparativeStatsFeaturedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComparativeStatsDonutView donutChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donutChart = donutChart;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable FeaturedComparativeListItemViewModel viewModel);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public FeaturedComparativeListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null when none is configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewComparativeStatsFeaturedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the featured item layout; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewComparativeStatsFeaturedItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters until it is added.
    return ViewDataBinding.<ViewComparativeStatsFeaturedItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_item, null, false, component);
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the view must come from this layout or the cast fails.
    return (ViewComparativeStatsFeaturedItemBinding)bind(component, view, R.layout.view_comparative_stats_featured_item);
  }
}
