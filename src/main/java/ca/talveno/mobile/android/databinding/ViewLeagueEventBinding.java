package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the league event layout: a root container, two included sub-bindings (content and
 * loading) and the error/retry views. Concrete behaviour lives in the Impl subclass.
 */
public abstract class ViewLeagueEventBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewLeagueEventContentBinding content;

  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final TextView globalErrorText;

  @NonNull
  public final ViewLeagueEventDetailsHeaderLoadingBinding loading;

  @NonNull
  public final TextView retryButton;

  /**
   * Read through the getter; set only through the abstract setter so the change is flagged and a
   * rebind is requested.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected GameStatusViewModel mViewModel;

  /**
   * The local field count passed to super is the number of observed child bindings; the Impl
   * passes 2, one each for loading and content.
   */
  protected ViewLeagueEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ViewLeagueEventContentBinding content,
      ConstraintLayout eventContainer, TextView globalErrorText,
      ViewLeagueEventDetailsHeaderLoadingBinding loading, TextView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.eventContainer = eventContainer;
    this.globalErrorText = globalErrorText;
    this.loading = loading;
    this.retryButton = retryButton;
  }

  /**
   * Implementations flag the change and schedule a rebind; a null wrapper is accepted and passed
   * on to the child bindings.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * Null is accepted; every value read from the view model then becomes null during the next bind.
   */
  public abstract void setViewModel(@Nullable GameStatusViewModel viewModel);

  @Nullable
  public GameStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the four-argument overload does the actual inflation.
   */
  @NonNull
  public static ViewLeagueEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a view_league_event layout, otherwise the cast or binding lookup
   * fails.
   */
  public static ViewLeagueEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when false, root only supplies layout params.
    return ViewDataBinding.<ViewLeagueEventBinding>inflateInternal(inflater, R.layout.view_league_event, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ViewLeagueEventBinding>inflateInternal(inflater, R.layout.view_league_event, null, false, component);
  }

  @Deprecated
  public static ViewLeagueEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeagueEventBinding)bind(component, view, R.layout.view_league_event);
  }
}
