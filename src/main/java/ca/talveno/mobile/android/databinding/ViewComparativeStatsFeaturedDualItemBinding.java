package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedDualComparativeListItemViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

//CHECKSTYLE:OFF
public abstract class ViewComparativeStatsFeaturedDualItemBinding extends ViewDataBinding {
  /**
   * An included layout binding rather than a view; its own fields reach the donut's views.
   */
  @NonNull
  public final ViewComparativeStatsFeaturedDualItemDonutBinding leftDonut;

  @NonNull
  public final ImageView leftTeamLogo;

  @NonNull
  public final ViewComparativeStatsFeaturedDualItemDonutBinding rightDonut;

  @NonNull
  public final ImageView rightTeamLogo;

  @NonNull
  public final TextView title;

  /**
   * Subclasses update this field through the abstract setter; reading it directly gives the last
   * value set, or null.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  /**
   * Null until setViewModel is called; a null model leaves the bound views without data.
   */
  @Bindable
  protected FeaturedDualComparativeListItemViewModel mViewModel;

  protected ViewComparativeStatsFeaturedDualItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewComparativeStatsFeaturedDualItemDonutBinding leftDonut,
      ImageView leftTeamLogo, ViewComparativeStatsFeaturedDualItemDonutBinding rightDonut,
      ImageView rightTeamLogo, TextView title) {
    // The local field count passed here sets how many observable fields the implementation can
    // track for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDonut = leftDonut;
    this.leftTeamLogo = leftTeamLogo;
    this.rightDonut = rightDonut;
    this.rightTeamLogo = rightTeamLogo;
    this.title = title;
  }

  public static ViewComparativeStatsFeaturedDualItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparativeStatsFeaturedDualItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from view_comparative_stats_featured_dual_item.
    return (ViewComparativeStatsFeaturedDualItemBinding) bind(component, view, R.layout.view_comparative_stats_featured_dual_item);
  }

  @NonNull
  public static ViewComparativeStatsFeaturedDualItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewComparativeStatsFeaturedDualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedDualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewComparativeStatsFeaturedDualItemBinding)inflateInternal(inflater, R.layout.view_comparative_stats_featured_dual_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewComparativeStatsFeaturedDualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return (ViewComparativeStatsFeaturedDualItemBinding)inflateInternal(inflater, R.layout.view_comparative_stats_featured_dual_item, null, false, component);
  }

  /**
   * Implemented by the generated subclass, which stores the value and schedules a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Setting a new model replaces the previous one; the implementation decides which bound views
   * refresh.
   */
  public abstract void setViewModel(@Nullable FeaturedDualComparativeListItemViewModel viewModel);

  @Nullable
  public FeaturedDualComparativeListItemViewModel getViewModel() {
    return mViewModel;
  }
}
//CHECKSTYLE:ON
