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
 * Base for the event details header loading layout. It exposes the included loading content
 * binding and holds the lifecycle owner wrapper and loading view model that subclasses bind.
 */
public abstract class ViewLeagueEventDetailsHeaderLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ViewLeagueEventLoadingBinding content;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected LoadingViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable slots to track; the included content uses
   * one of them.
   */
  protected ViewLeagueEventDetailsHeaderLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewLeagueEventLoadingBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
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
   * Uses the default binding component. The layout is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ViewLeagueEventDetailsHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventDetailsHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLeagueEventDetailsHeaderLoadingBinding>inflateInternal(inflater, R.layout.view_league_event_details_header_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied until the root is added to a
   * container.
   */
  @NonNull
  public static ViewLeagueEventDetailsHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventDetailsHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLeagueEventDetailsHeaderLoadingBinding>inflateInternal(inflater, R.layout.view_league_event_details_header_loading, null, false, component);
  }

  /**
   * The view must be the root of view_league_event_details_header_loading, because the result is
   * cast to this type.
   */
  public static ViewLeagueEventDetailsHeaderLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeagueEventDetailsHeaderLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLeagueEventDetailsHeaderLoadingBinding) bind(component, view, R.layout.view_league_event_details_header_loading);
  }
}
