package ca.talveno.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the event motion layout; it holds two included bindings (loading header and event
 * content) and two bound variables.
 */
public abstract class ViewLeagueEventMotionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout eventContainer;

  @NonNull
  public final TextView globalErrorText;

  @NonNull
  public final ViewLeagueEventDetailsHeaderLoadingBinding loading;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ViewLeagueEventContentBinding viewLeagueEventContent;

  /**
   * Set through setLifecycleOwnerWrapper so the flag is raised and a rebind is requested; writing
   * the field directly skips that.
   */
  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected GameStatusViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed child bindings; the implementation passes 2, one
   * for each included layout.
   */
  protected ViewLeagueEventMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout eventContainer, TextView globalErrorText,
      ViewLeagueEventDetailsHeaderLoadingBinding loading, MotionLayout motionLayout,
      TextView retryButton, ViewLeagueEventContentBinding viewLeagueEventContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.globalErrorText = globalErrorText;
    this.loading = loading;
    this.motionLayout = motionLayout;
    this.retryButton = retryButton;
    this.viewLeagueEventContent = viewLeagueEventContent;
  }

  /**
   * Implementations also push the wrapper down to both included bindings on the next pass.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  /**
   * A null view model leaves every view-model-driven target bound to null.
   */
  public abstract void setViewModel(@Nullable GameStatusViewModel viewModel);

  @Nullable
  public GameStatusViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewLeagueEventMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLeagueEventMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLeagueEventMotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLeagueEventMotionBinding)bind(component, view, R.layout.view_league_event_motion);
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLeagueEventMotionBinding)inflateInternal(inflater, R.layout.view_league_event_motion, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLeagueEventMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLeagueEventMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewLeagueEventMotionBinding)inflateInternal(inflater, R.layout.view_league_event_motion, null, false, component);
  }
}
