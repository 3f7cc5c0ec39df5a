package com.evtara.media.sports.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView;

import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModel;
import com.evtara.media.sports.jasper.R;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Typed view handles for the activity_jasper_player layout, plus two bindable variables; concrete
 * binding work is done by a subclass.
 */
public abstract class ActivityJasperPlayerBinding extends ViewDataBinding {
  @NonNull
  public final JasperMobilePlayerView jasperPlayer;

  @NonNull
  public final FrameLayout player;

  @NonNull
  public final FrameLayout progressBarContainer;

  @Bindable
  protected LifecycleOwnerWrapper mLifecycleOwnerWrapper;

  @Bindable
  protected VideoPlayerViewModel mViewModel;

  /**
   * Views arrive already resolved by the subclass and are stored once, so each handle is final and
   * never null after construction.
   */
  protected ActivityJasperPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JasperMobilePlayerView jasperPlayer, FrameLayout player, FrameLayout progressBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jasperPlayer = jasperPlayer;
    this.player = player;
    this.progressBarContainer = progressBarContainer;
  }

  /**
   * Abstract so the implementing class decides whether setting the wrapper schedules a rebind.
   */
  public abstract void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper);

  @Nullable
  public LifecycleOwnerWrapper getLifecycleOwnerWrapper() {
    return mLifecycleOwnerWrapper;
  }

  public abstract void setViewModel(@Nullable VideoPlayerViewModel viewModel);

  @Nullable
  public VideoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * All inflate overloads resolve to activity_jasper_player; attachToRoot follows the usual
   * LayoutInflater contract with root.
   */
  @NonNull
  public static ActivityJasperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJasperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJasperPlayerBinding>inflateInternal(inflater, R.layout.activity_jasper_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied and the root stays
   * detached.
   */
  @NonNull
  public static ActivityJasperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJasperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJasperPlayerBinding>inflateInternal(inflater, R.layout.activity_jasper_player, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must come from activity_jasper_player or the cast in
   * the overload below fails.
   */
  public static ActivityJasperPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJasperPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityJasperPlayerBinding)bind(component, view, R.layout.activity_jasper_player);
  }
}
