package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.TvAdBreakOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvBlackoutOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvCaptionsStylerOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvDebugOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvEndScreenOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvErrorOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvInfoOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvLoadingOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvPanelView;
import ca.zenvazo.jasper.common.ui.overlay.TvSkipBreaksOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvUpNextOverlay;
import ca.zenvazo.jasper.common.ui.overlay.TvWatchNextOverlay;

/**
 * This is a view binding for the TV player layout. It holds direct references to every required
 * child view, plus nested bindings for the pause-ad overlay and the player overlay.
 */
public final class ViewJasperPlayerTvBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout accessibilityOverlayVisibilityToggle;

  @NonNull
  public final FrameLayout adsOverlayBottomGradientBackground;

  @NonNull
  public final ProgressBar bufferingSpinner;

  @NonNull
  public final FrameLayout controlsOverlayGradientBackground;

  @NonNull
  public final ViewJasperPauseAdOverlayTvBinding pauseAdOverlayTv;

  @NonNull
  public final TvAdBreakOverlay playerAdOverlay;

  @NonNull
  public final ViewJasperPlayerTvOverlayBinding playerOverlay;

  @NonNull
  public final FrameLayout playerOverlayBackground;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TvSkipBreaksOverlay skipBreaksOverlay;

  @NonNull
  public final TvBlackoutOverlay tvBlackoutOverlay;

  @NonNull
  public final TvCaptionsStylerOverlay tvCaptionsStylerOverlay;

  @NonNull
  public final TvDebugOverlay tvDebugOverlay;

  @NonNull
  public final TvEndScreenOverlay tvEndScreenOverlay;

  @NonNull
  public final TvErrorOverlay tvErrorOverlay;

  @NonNull
  public final TvInfoOverlay tvInfoOverlay;

  @NonNull
  public final TvLoadingOverlay tvLoadingOverlay;

  @NonNull
  public final TvPanelView tvPanelOverlay;

  @NonNull
  public final TvWatchNextOverlay tvWatchNextOverlay;

  @NonNull
  public final TvUpNextOverlay upNextOverlay;

  private ViewJasperPlayerTvBinding(@NonNull View rootView,
      @NonNull FrameLayout accessibilityOverlayVisibilityToggle,
      @NonNull FrameLayout adsOverlayBottomGradientBackground,
      @NonNull ProgressBar bufferingSpinner, @NonNull FrameLayout controlsOverlayGradientBackground,
      @NonNull ViewJasperPauseAdOverlayTvBinding pauseAdOverlayTv,
      @NonNull TvAdBreakOverlay playerAdOverlay,
      @NonNull ViewJasperPlayerTvOverlayBinding playerOverlay,
      @NonNull FrameLayout playerOverlayBackground, @NonNull PlayerView playerView,
      @NonNull TvSkipBreaksOverlay skipBreaksOverlay,
      @NonNull TvBlackoutOverlay tvBlackoutOverlay,
      @NonNull TvCaptionsStylerOverlay tvCaptionsStylerOverlay,
      @NonNull TvDebugOverlay tvDebugOverlay, @NonNull TvEndScreenOverlay tvEndScreenOverlay,
      @NonNull TvErrorOverlay tvErrorOverlay, @NonNull TvInfoOverlay tvInfoOverlay,
      @NonNull TvLoadingOverlay tvLoadingOverlay, @NonNull TvPanelView tvPanelOverlay,
      @NonNull TvWatchNextOverlay tvWatchNextOverlay, @NonNull TvUpNextOverlay upNextOverlay) {
    this.rootView = rootView;
    this.accessibilityOverlayVisibilityToggle = accessibilityOverlayVisibilityToggle;
    this.adsOverlayBottomGradientBackground = adsOverlayBottomGradientBackground;
    this.bufferingSpinner = bufferingSpinner;
    this.controlsOverlayGradientBackground = controlsOverlayGradientBackground;
    this.pauseAdOverlayTv = pauseAdOverlayTv;
    this.playerAdOverlay = playerAdOverlay;
    this.playerOverlay = playerOverlay;
    this.playerOverlayBackground = playerOverlayBackground;
    this.playerView = playerView;
    this.skipBreaksOverlay = skipBreaksOverlay;
    this.tvBlackoutOverlay = tvBlackoutOverlay;
    this.tvCaptionsStylerOverlay = tvCaptionsStylerOverlay;
    this.tvDebugOverlay = tvDebugOverlay;
    this.tvEndScreenOverlay = tvEndScreenOverlay;
    this.tvErrorOverlay = tvErrorOverlay;
    this.tvInfoOverlay = tvInfoOverlay;
    this.tvLoadingOverlay = tvLoadingOverlay;
    this.tvPanelOverlay = tvPanelOverlay;
    this.tvWatchNextOverlay = tvWatchNextOverlay;
    this.upNextOverlay = upNextOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerTvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly. The layout is inflated straight into the parent, so
    // the parent becomes the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate has no attach flag, so the layout is always attached to the parent. Calling it
    // twice on the same parent adds a second copy, and bind will resolve each id to whichever
    // matching view it finds first.
    inflater.inflate(R.layout.view_jasper_player_tv, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewJasperPlayerTvBinding bind(@NonNull View rootView) {
    // Each lookup stores its id before searching. If a lookup fails, the labelled block is exited
    // and the id still points to the view that was not found, which is what the error message
    // uses.
    int id;
    missingId: {
      id = R.id.accessibility_overlay_visibility_toggle;
      FrameLayout accessibilityOverlayVisibilityToggle = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityOverlayVisibilityToggle == null) {
        break missingId;
      }

      id = R.id.ads_overlay_bottom_gradient_background;
      FrameLayout adsOverlayBottomGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (adsOverlayBottomGradientBackground == null) {
        break missingId;
      }

      id = R.id.buffering_spinner;
      ProgressBar bufferingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bufferingSpinner == null) {
        break missingId;
      }

      id = R.id.controls_overlay_gradient_background;
      FrameLayout controlsOverlayGradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (controlsOverlayGradientBackground == null) {
        break missingId;
      }

      id = R.id.pause_ad_overlay_tv;
      // This is an included layout. It is found as a plain View and then wrapped in its own
      // binding. If that inner bind throws, its error names a view missing inside the include.
      View pauseAdOverlayTv = ViewBindings.findChildViewById(rootView, id);
      if (pauseAdOverlayTv == null) {
        break missingId;
      }
      ViewJasperPauseAdOverlayTvBinding binding_pauseAdOverlayTv = ViewJasperPauseAdOverlayTvBinding.bind(pauseAdOverlayTv);

      id = R.id.player_ad_overlay;
      TvAdBreakOverlay playerAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerAdOverlay == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      // This is an included layout, bound the same way as pauseAdOverlayTv.
      View playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }
      ViewJasperPlayerTvOverlayBinding binding_playerOverlay = ViewJasperPlayerTvOverlayBinding.bind(playerOverlay);

      id = R.id.player_overlay_background;
      FrameLayout playerOverlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayBackground == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.skip_breaks_overlay;
      TvSkipBreaksOverlay skipBreaksOverlay = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksOverlay == null) {
        break missingId;
      }

      id = R.id.tv_blackout_overlay;
      TvBlackoutOverlay tvBlackoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackoutOverlay == null) {
        break missingId;
      }

      id = R.id.tv_captions_styler_overlay;
      TvCaptionsStylerOverlay tvCaptionsStylerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionsStylerOverlay == null) {
        break missingId;
      }

      id = R.id.tv_debug_overlay;
      TvDebugOverlay tvDebugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugOverlay == null) {
        break missingId;
      }

      id = R.id.tv_end_screen_overlay;
      TvEndScreenOverlay tvEndScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndScreenOverlay == null) {
        break missingId;
      }

      id = R.id.tv_error_overlay;
      TvErrorOverlay tvErrorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorOverlay == null) {
        break missingId;
      }

      id = R.id.tv_info_overlay;
      TvInfoOverlay tvInfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOverlay == null) {
        break missingId;
      }

      id = R.id.tv_loading_overlay;
      TvLoadingOverlay tvLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.tv_panel_overlay;
      TvPanelView tvPanelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPanelOverlay == null) {
        break missingId;
      }

      id = R.id.tv_watch_next_overlay;
      TvWatchNextOverlay tvWatchNextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchNextOverlay == null) {
        break missingId;
      }

      id = R.id.up_next_overlay;
      TvUpNextOverlay upNextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (upNextOverlay == null) {
        break missingId;
      }

      // Execution only reaches this constructor when all twenty lookups succeed. No field is ever
      // null, and there is no partial binding.
      return new ViewJasperPlayerTvBinding(rootView, accessibilityOverlayVisibilityToggle,
          adsOverlayBottomGradientBackground, bufferingSpinner, controlsOverlayGradientBackground,
          binding_pauseAdOverlayTv, playerAdOverlay, binding_playerOverlay,
          playerOverlayBackground, playerView, skipBreaksOverlay, tvBlackoutOverlay,
          tvCaptionsStylerOverlay, tvDebugOverlay, tvEndScreenOverlay, tvErrorOverlay, tvInfoOverlay,
          tvLoadingOverlay, tvPanelOverlay, tvWatchNextOverlay, upNextOverlay);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
