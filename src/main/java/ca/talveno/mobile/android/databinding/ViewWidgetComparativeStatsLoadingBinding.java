package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.components.LoadingViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the comparative stats loading layout: two logo placeholders, a content container and
 * six included stat rows, all fixed at construction.
 */
public abstract class ViewWidgetComparativeStatsLoadingBinding extends ViewDataBinding {
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return this.mLifecycleOwnerWrapper;
  }

  /**
   * Implementations store the wrapper and schedule a rebind; the value may be null.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable
      LifecycleOwnerWrapper LifecycleOwnerWrapper);

  /**
   * Non-null because the layout gives this view an id, so mapping always finds it.
   */
  @NonNull
  public final View leftTeamLogo;

  @NonNull
  public final ConstraintLayout loadingContent;

  @Bindable
  protected LoadingViewModel mViewModel;

  @NonNull
  public final View rightTeamLogo;

  /**
   * Each stat field is the nested binding of an included item layout, not a plain view, so its own
   * bindings run through it.
   */
  @NonNull
  public final ViewWidgetComparativeStatsLoadingItemBinding stat1;

  @NonNull
  public final ViewWidgetComparativeStatsLoadingItemBinding stat2;

  @NonNull
  public final ViewWidgetComparativeStatsLoadingItemBinding stat3;

  @NonNull
  public final ViewWidgetComparativeStatsLoadingItemBinding stat4;

  @NonNull
  public final ViewWidgetComparativeStatsLoadingItemBinding stat5;

  @NonNull
  public final ViewWidgetComparativeStatsLoadingItemBinding stat6;

  /**
   * Binds the given root view using the given binding component.
   *
   * @param root The root View that permits access to binding
   * @param bindingComponent The DataBindingComponent or null
   *
   * @deprecated Use {@link #bind}
   */
  @Deprecated
  public static ViewWidgetComparativeStatsLoadingBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
    // The layout id lets the base class check that the root came from this layout before casting.
    return (ViewWidgetComparativeStatsLoadingBinding) bind(bindingComponent, root, R.layout.view_widget_comparative_stats_loading);
  }

  /**
   * Binds the given root view using the default binding component.
   *
   * @param root The view that permits access to binding
   */
  public static ViewWidgetComparativeStatsLoadingBinding bind(@NonNull View root) {
    // Passes the default component, so custom binding adapters set globally still apply.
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
  public static ViewWidgetComparativeStatsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false the parent only supplies layout params; the view is returned
    // unattached.
    return (ViewWidgetComparativeStatsLoadingBinding)inflateInternal(inflater, R.layout.view_widget_comparative_stats_loading, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates the layout into the given parent and binds it using the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   * @param parent The parent to which the layout will be inflated to
   */
  @NonNull
  public static ViewWidgetComparativeStatsLoadingBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewWidgetComparativeStatsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent, so root layout params from the XML are not resolved until the view is added
    // somewhere.
    return (ViewWidgetComparativeStatsLoadingBinding)inflateInternal(inflater, R.layout.view_widget_comparative_stats_loading, null, false, bindingComponent);
  }

  /**
   * Inflates the layout without a parent and binds it using the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the view
   */
  @NonNull
  public static ViewWidgetComparativeStatsLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Argument order must match the index mapping in the implementation; swapping two views of the
   * same type compiles but binds the wrong ones.
   */
  protected ViewWidgetComparativeStatsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View leftTeamLogo, ConstraintLayout loadingContent,
      View rightTeamLogo, ViewWidgetComparativeStatsLoadingItemBinding stat1,
      ViewWidgetComparativeStatsLoadingItemBinding stat2,
      ViewWidgetComparativeStatsLoadingItemBinding stat3,
      ViewWidgetComparativeStatsLoadingItemBinding stat4,
      ViewWidgetComparativeStatsLoadingItemBinding stat5,
      ViewWidgetComparativeStatsLoadingItemBinding stat6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTeamLogo = leftTeamLogo;
    this.loadingContent = loadingContent;
    this.rightTeamLogo = rightTeamLogo;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
    this.stat5 = stat5;
    this.stat6 = stat6;
  }

  /**
   * Implementations mark the view model dirty and request a rebind instead of binding at once.
   */
  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }
}
