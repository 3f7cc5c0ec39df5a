package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.view.VerticalComparativeStatsView;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedTripleVerticalComparativeListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * This is the abstract binding for the triple vertical item layout. Two teams are shown as logo
 * and name pairs, with a vertical stats list under them. The concrete setters live in the Impl
 * class.
 */
public abstract class ViewComparativeStatsFeaturedTripleVerticalItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstTeamLogo;

  @NonNull
  public final TextView firstTeamName;

  /**
   * The items view receives the comparative stats list through
   * VerticalComparativeStatsView.bindViewModel in the Impl class.
   */
  @NonNull
  public final VerticalComparativeStatsView items;

  @NonNull
  public final ImageView secondTeamLogo;

  @NonNull
  public final TextView secondTeamName;

  @NonNull
  public final ConstraintLayout teams;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected FeaturedTripleVerticalComparativeListItemViewModel mViewModel;

  /**
   * The local field count is passed through to ViewDataBinding. The Impl passes 0 because it
   * observes no observable fields.
   */
  protected ViewComparativeStatsFeaturedTripleVerticalItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View divider, ImageView firstTeamLogo,
      TextView firstTeamName, VerticalComparativeStatsView items, ImageView secondTeamLogo,
      TextView secondTeamName, ConstraintLayout teams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstTeamLogo = firstTeamLogo;
    this.firstTeamName = firstTeamName;
    this.items = items;
    this.secondTeamLogo = secondTeamLogo;
    this.secondTeamName = secondTeamName;
    this.teams = teams;
  }

  public abstract void setLifecycleOwnerWrapper(
      @Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(
      @Nullable FeaturedTripleVerticalComparativeListItemViewModel viewModel);

  @Nullable
  public FeaturedTripleVerticalComparativeListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewComparativeStatsFeaturedTripleVerticalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the app-wide default DataBindingComponent. The same holds for the inflate
    // and bind overloads that follow.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsFeaturedTripleVerticalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewComparativeStatsFeaturedTripleVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComparativeStatsFeaturedTripleVerticalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All overloads inflate the same layout resource. The cast in bind relies on that view having
    // been inflated from this layout.
    return ViewDataBinding.<ViewComparativeStatsFeaturedTripleVerticalItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_triple_vertical_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewComparativeStatsFeaturedTripleVerticalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without layout params from a parent.
    return ViewDataBinding.<ViewComparativeStatsFeaturedTripleVerticalItemBinding>inflateInternal(inflater, R.layout.view_comparative_stats_featured_triple_vertical_item, null, false, component);
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedTripleVerticalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewComparativeStatsFeaturedTripleVerticalItemBinding)bind(component, view, R.layout.view_comparative_stats_featured_triple_vertical_item);
  }
}
