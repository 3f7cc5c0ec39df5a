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

import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeadersViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the race leaders widget layout; the header, content, loading and error layouts are
 * included views, each with its own binding.
 */
public abstract class ViewWidgetRaceLeadersBinding extends ViewDataBinding {
  @NonNull
  public final ViewWidgetRaceLeadersContentBinding content;

  @NonNull
  public final ViewWidgetRaceLeadersContentLoadingBinding loading;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected RaceLeadersViewModel mViewModel;

  /**
   * Only subclasses built during inflation call this; content and loading are the included-layout
   * bindings already mapped from the view tree.
   */
  protected ViewWidgetRaceLeadersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewWidgetRaceLeadersContentBinding content,
      ViewWidgetRaceLeadersContentLoadingBinding loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.loading = loading;
  }

  /**
   * Implementations mark this variable dirty and request a rebind, so the view refreshes on the
   * next frame rather than at once.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable
      LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model is allowed; the bindings then receive null and no header or error model is
   * read.
   */
  public abstract void setViewModel(@Nullable RaceLeadersViewModel viewModel);

  @Nullable
  public RaceLeadersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, so the overload that takes a component is only needed for
   * a custom one.
   */
  @NonNull
  public static ViewWidgetRaceLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWidgetRaceLeadersBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWidgetRaceLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWidgetRaceLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root element are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<ViewWidgetRaceLeadersBinding>inflateInternal(inflater, R.layout.view_widget_race_leaders, null, false, component);
  }

  public static ViewWidgetRaceLeadersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWidgetRaceLeadersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_widget_race_leaders; another layout
    // gives a different binding type.
    return (ViewWidgetRaceLeadersBinding)bind(component, view, R.layout.view_widget_race_leaders);
  }
}
