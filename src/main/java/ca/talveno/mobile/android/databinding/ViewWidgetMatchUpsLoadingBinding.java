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
 * Typed handle on view_widget_match_ups_loading. It holds placeholder views plus four included
 * row-loading bindings, which the subclass keeps in step with this one.
 */
public abstract class ViewWidgetMatchUpsLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View leftTeamLogo;

  @NonNull
  public final ConstraintLayout loadingContent;

  /**
   * Included row binding. Invalidation, pending state, lifecycle owner and execution are forwarded
   * to it from the enclosing binding.
   */
  @NonNull
  public final ViewWidgetMatchUpsRowLoadingBinding mockStat1;

  @NonNull
  public final ViewWidgetMatchUpsRowLoadingBinding mockStat2;

  @NonNull
  public final ViewWidgetMatchUpsRowLoadingBinding mockStat3;

  @NonNull
  public final ViewWidgetMatchUpsRowLoadingBinding mockStat4;

  @NonNull
  public final View rightTeamLogo;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View title;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * Views and included bindings are fixed here and never reassigned. Only the two bindable
   * variables change later.
   */
  protected ViewWidgetMatchUpsLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftTeamLogo, ConstraintLayout loadingContent,
      ViewWidgetMatchUpsRowLoadingBinding mockStat1, ViewWidgetMatchUpsRowLoadingBinding mockStat2,
      ViewWidgetMatchUpsRowLoadingBinding mockStat3, ViewWidgetMatchUpsRowLoadingBinding mockStat4,
      View rightTeamLogo, View subtitle, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTeamLogo = leftTeamLogo;
    this.loadingContent = loadingContent;
    this.mockStat1 = mockStat1;
    this.mockStat2 = mockStat2;
    this.mockStat3 = mockStat3;
    this.mockStat4 = mockStat4;
    this.rightTeamLogo = rightTeamLogo;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable LoadingViewModel viewModel);

  @Nullable
  public LoadingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The overloads that take a component are deprecated.
   */
  @NonNull
  public static ViewWidgetMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetMatchUpsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_match_ups_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ViewWidgetMatchUpsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetMatchUpsLoadingBinding>inflateInternal(inflater, R.layout.view_widget_match_ups_loading, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from view_widget_match_ups_loading.
   */
  public static ViewWidgetMatchUpsLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetMatchUpsLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewWidgetMatchUpsLoadingBinding)bind(component, view, R.layout.view_widget_match_ups_loading);
  }
}
