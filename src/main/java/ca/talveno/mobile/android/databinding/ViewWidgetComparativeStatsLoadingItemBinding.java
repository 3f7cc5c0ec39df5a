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

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for one stat row of the loading layout; it holds four placeholder views and no
 * observable fields.
 */
public abstract class ViewWidgetComparativeStatsLoadingItemBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return this.mLifecycleOwnerWrapper;
  }

  /**
   * The implementation only stores the value, with no rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable
      LifecycleOwnerWrapper LifecycleOwnerWrapper);

  /**
   * Non-null since each of these views has an id in the layout.
   */
  @NonNull
  public final View statLeftLabel;

  @NonNull
  public final View statRegularBarHeight;

  @NonNull
  public final View statRightLabel;

  @NonNull
  public final View statTitleLabel;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * Binds the given root view using the given binding component.
   *
   * @param root The root View that permits access to binding
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #bind}
   */
  @Deprecated
  public static ViewWidgetComparativeStatsLoadingItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // Casting is valid only when the root was inflated from the item layout.
    return (ViewWidgetComparativeStatsLoadingItemBinding) bind(bindingComponent, root, R.layout.view_widget_comparative_stats_loading_item);
  }

  /**
   * Binds the given root view using the default binding component.
   *
   * @param root The view that permits access to binding
   */
  public static ViewWidgetComparativeStatsLoadingItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout into the given parent and binds it using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent to which the layout will be inflated to
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetComparativeStatsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ViewWidgetComparativeStatsLoadingItemBinding)inflateInternal(inflater, R.layout.view_widget_comparative_stats_loading_item, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the layout into the given parent and binds it using the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent to which the layout will be inflated to
   */
  @NonNull
  public static ViewWidgetComparativeStatsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent and binds it using the given binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewWidgetComparativeStatsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so the row's own layout params stay unresolved until it is attached.
    return (ViewWidgetComparativeStatsLoadingItemBinding)inflateInternal(inflater, R.layout.view_widget_comparative_stats_loading_item, null, false, bindingComponent);
  }

  /**
   * Inflates the layout without a parent and binds it using the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   */
  @NonNull
  public static ViewWidgetComparativeStatsLoadingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * View order must match the indices in the implementation, all four being plain View.
   */
  protected ViewWidgetComparativeStatsLoadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View statLeftLabel, View statRegularBarHeight, View statRightLabel,
      View statTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statLeftLabel = statLeftLabel;
    this.statRegularBarHeight = statRegularBarHeight;
    this.statRightLabel = statRightLabel;
    this.statTitleLabel = statTitleLabel;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }
}
