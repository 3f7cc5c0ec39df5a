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

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.TeamHeaderComparativeStatListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for view_comparative_stats_team_header_item. It exposes no child views, only the view
 * model and lifecycle wrapper variables declared below.
 */
public abstract class ViewComparativeStatsTeamHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public static ViewComparativeStatsTeamHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so layouts with custom adapters bound to a component
    // still resolve them here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsTeamHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsTeamHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root layout params from the XML are not applied until the view is added to a
    // container.
    return ViewDataBinding.<ViewComparativeStatsTeamHeaderItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_team_header_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsTeamHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewComparativeStatsTeamHeaderItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_team_header_item, root, attachToRoot, component);
  }

  public static ViewComparativeStatsTeamHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsTeamHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of view_comparative_stats_team_header_item, because the layout id
    // picks the binding class that gets cast.
    return (ViewComparativeStatsTeamHeaderItemBinding) bind(component, view, R.layout.view_comparative_stats_team_header_item);
  }

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  @Nullable
  public TeamHeaderComparativeStatListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  public abstract void setViewModel(@Nullable TeamHeaderComparativeStatListItemViewModel viewModel);

  protected ViewComparativeStatsTeamHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only the subclass setters write these fields. Assigning them directly skips the dirty flag and
   * rebind, so the views would keep old logos.
   */
  @Bindable
  protected TeamHeaderComparativeStatListItemViewModel mViewModel;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;
}
