package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvOverlayContainer;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvInfoHeader;
import ca.zenvazo.jasper.common.ui.overlay.JasperTvSeekBarContainer;
import ca.zenvazo.jasper.common.ui.overlay.TvBottomControlsOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvLiveChannelSwitcherOverlay;

/**
 * Base for the TV overlay layout. It declares no bindable variables, so it has no setters and only
 * exposes views that have ids.
 */
public abstract class ViewJasperPlayerTvOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TvBottomControlsOverlay bottomControlsOverlay;

  @NonNull
  public final ConstraintLayout bottomSectionContainer;

  @NonNull
  public final ConstraintLayout controlButtonsContainer;

  @NonNull
  public final AppCompatButton goToLiveButton;

  @NonNull
  public final JasperTvInfoHeader infoHeader;

  @NonNull
  public final TvLiveChannelSwitcherOverlay liveChannelSwitcherOverlay;

  @NonNull
  public final JasperTvOverlayContainer overlayContainer;

  @NonNull
  public final JasperTvSeekBarContainer seekBar;

  /**
   * A ConstraintLayout helper that positions views against the edge of a group of views. It draws
   * nothing itself.
   */
  @NonNull
  public final Barrier seekbarBarrier;

  /**
   * A nested binding for an included layout, not a View. The included layout's views are reached
   * through it.
   */
  @NonNull
  public final JasperTvSkipBreaksButtonBinding skipBreaksButtonLayout;

  /**
   * Parameters must follow the order in which the implementing class casts its bindings array.
   */
  protected ViewJasperPlayerTvOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvBottomControlsOverlay bottomControlsOverlay,
      ConstraintLayout bottomSectionContainer, ConstraintLayout controlButtonsContainer,
      AppCompatButton goToLiveButton, JasperTvInfoHeader infoHeader,
      TvLiveChannelSwitcherOverlay liveChannelSwitcherOverlay,
      JasperTvOverlayContainer overlayContainer, JasperTvSeekBarContainer seekBar,
      Barrier seekbarBarrier, JasperTvSkipBreaksButtonBinding skipBreaksButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControlsOverlay = bottomControlsOverlay;
    this.bottomSectionContainer = bottomSectionContainer;
    this.controlButtonsContainer = controlButtonsContainer;
    this.goToLiveButton = goToLiveButton;
    this.infoHeader = infoHeader;
    this.liveChannelSwitcherOverlay = liveChannelSwitcherOverlay;
    this.overlayContainer = overlayContainer;
    this.seekBar = seekBar;
    this.seekbarBarrier = seekbarBarrier;
    this.skipBreaksButtonLayout = skipBreaksButtonLayout;
  }

  @NonNull
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller must add the root to a
    // hierarchy.
    return ViewDataBinding.<ViewJasperPlayerTvOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_overlay, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewJasperPlayerTvOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ViewJasperPlayerTvOverlayBinding>inflateInternal(inflater, R.layout.view_jasper_player_tv_overlay, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_jasper_player_tv_overlay. The cast assumes the binding
   * created for that layout.
   */
  public static ViewJasperPlayerTvOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJasperPlayerTvOverlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewJasperPlayerTvOverlayBinding)bind(component, view, R.layout.view_jasper_player_tv_overlay);
  }
}
