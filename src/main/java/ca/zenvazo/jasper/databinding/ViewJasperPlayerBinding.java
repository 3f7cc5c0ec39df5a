package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.overlay.ConfirmationPopupOverlay;
import ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlay;
import ca.zenvazo.jasper.common.ui.overlay.InfoOverlay;
import ca.zenvazo.jasper.common.ui.overlay.JasperToastView;
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlay;
import ca.zenvazo.jasper.common.ui.overlay.LoadingOverlay;
import ca.zenvazo.jasper.common.ui.overlay.SettingsOverlay;

/**
 * View binding for the whole player layout: the player surface, ad views, loading views, and every
 * overlay, each nested layout exposed as its own binding.
 */
public final class ViewJasperPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewJasperBlackoutOverlayBinding blackoutOverlay;

  @NonNull
  public final ConfirmationPopupOverlay confirmationPopupOverlay;

  @NonNull
  public final ViewJasperDebugOverlayBinding debugOverlay;

  @NonNull
  public final ViewJasperEndScreenOverlayBinding endScreenOverlay;

  @NonNull
  public final EpisodeOverlay episodeOverlay;

  @NonNull
  public final ViewJasperErrorOverlayBinding errorOverlay;

  @NonNull
  public final InfoOverlay infoOverlay;

  @NonNull
  public final LanguageOverlay languageOverlay;

  @NonNull
  public final ViewJasperLiveBackgroundOverlayBinding liveBackgroundOverlay;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewJasperPauseAdOverlayBinding pauseAdOverlay;

  @NonNull
  public final ViewJasperPlayerAdOverlayBinding playerAdOverlay;

  @NonNull
  public final ConstraintLayout playerAdView;

  @NonNull
  public final ViewJasperPlayerOverlayBinding playerOverlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout previewPlayerContainer;

  @NonNull
  public final SettingsOverlay settingsOverlay;

  @NonNull
  public final JasperSkipBreaksButtonBinding skipBreaksButton;

  @NonNull
  public final JasperToastView toastView;

  @NonNull
  public final FrameLayout toggleControlsForAccessibilityButton;

  @NonNull
  public final ViewJasperUpNextBinding upNextOverlay;

  /**
   * Private so instances come only from bind or inflate, which guarantee every field is non-null.
   */
  private ViewJasperPlayerBinding(@NonNull View rootView,
      @NonNull ViewJasperBlackoutOverlayBinding blackoutOverlay,
      @NonNull ConfirmationPopupOverlay confirmationPopupOverlay,
      @NonNull ViewJasperDebugOverlayBinding debugOverlay,
      @NonNull ViewJasperEndScreenOverlayBinding endScreenOverlay,
      @NonNull EpisodeOverlay episodeOverlay,
      @NonNull ViewJasperErrorOverlayBinding errorOverlay, @NonNull InfoOverlay infoOverlay,
      @NonNull LanguageOverlay languageOverlay,
      @NonNull ViewJasperLiveBackgroundOverlayBinding liveBackgroundOverlay,
      @NonNull ConstraintLayout loadingContainer, @NonNull LoadingOverlay loadingOverlay,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewJasperPauseAdOverlayBinding pauseAdOverlay,
      @NonNull ViewJasperPlayerAdOverlayBinding playerAdOverlay,
      @NonNull ConstraintLayout playerAdView, @NonNull ViewJasperPlayerOverlayBinding playerOverlay,
      @NonNull PlayerView playerView, @NonNull FrameLayout previewPlayerContainer,
      @NonNull SettingsOverlay settingsOverlay,
      @NonNull JasperSkipBreaksButtonBinding skipBreaksButton,
      @NonNull JasperToastView toastView,
      @NonNull FrameLayout toggleControlsForAccessibilityButton,
      @NonNull ViewJasperUpNextBinding upNextOverlay) {
    this.rootView = rootView;
    this.blackoutOverlay = blackoutOverlay;
    this.confirmationPopupOverlay = confirmationPopupOverlay;
    this.debugOverlay = debugOverlay;
    this.endScreenOverlay = endScreenOverlay;
    this.episodeOverlay = episodeOverlay;
    this.errorOverlay = errorOverlay;
    this.infoOverlay = infoOverlay;
    this.languageOverlay = languageOverlay;
    this.liveBackgroundOverlay = liveBackgroundOverlay;
    this.loadingContainer = loadingContainer;
    this.loadingOverlay = loadingOverlay;
    this.loadingSpinner = loadingSpinner;
    this.pauseAdOverlay = pauseAdOverlay;
    this.playerAdOverlay = playerAdOverlay;
    this.playerAdView = playerAdView;
    this.playerOverlay = playerOverlay;
    this.playerView = playerView;
    this.previewPlayerContainer = previewPlayerContainer;
    this.settingsOverlay = settingsOverlay;
    this.skipBreaksButton = skipBreaksButton;
    this.toastView = toastView;
    this.toggleControlsForAccessibilityButton = toggleControlsForAccessibilityButton;
    this.upNextOverlay = upNextOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJasperPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.blackout_overlay;
      View blackoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blackoutOverlay == null) {
        break missingId;
      }
      // Included layouts are found as plain views and then wrapped in their own binding, which
      // checks that layout's children in turn.
      ViewJasperBlackoutOverlayBinding binding_blackoutOverlay = ViewJasperBlackoutOverlayBinding.bind(blackoutOverlay);

      id = R.id.confirmation_popup_overlay;
      // Custom overlay views are bound directly by their class; no inner binding is built for
      // them.
      ConfirmationPopupOverlay confirmationPopupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPopupOverlay == null) {
        break missingId;
      }

      id = R.id.debug_overlay;
      View debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }
      ViewJasperDebugOverlayBinding binding_debugOverlay = ViewJasperDebugOverlayBinding.bind(debugOverlay);

      id = R.id.end_screen_overlay;
      View endScreenOverlay = ViewBindings.findChildViewById(rootView, id);
      if (endScreenOverlay == null) {
        break missingId;
      }
      ViewJasperEndScreenOverlayBinding binding_endScreenOverlay = ViewJasperEndScreenOverlayBinding.bind(endScreenOverlay);

      id = R.id.episode_overlay;
      EpisodeOverlay episodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (episodeOverlay == null) {
        break missingId;
      }

      id = R.id.error_overlay;
      View errorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (errorOverlay == null) {
        break missingId;
      }
      ViewJasperErrorOverlayBinding binding_errorOverlay = ViewJasperErrorOverlayBinding.bind(errorOverlay);

      id = R.id.info_overlay;
      InfoOverlay infoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoOverlay == null) {
        break missingId;
      }

      id = R.id.language_overlay;
      LanguageOverlay languageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (languageOverlay == null) {
        break missingId;
      }

      id = R.id.live_background_overlay;
      View liveBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (liveBackgroundOverlay == null) {
        break missingId;
      }
      ViewJasperLiveBackgroundOverlayBinding binding_liveBackgroundOverlay = ViewJasperLiveBackgroundOverlayBinding.bind(liveBackgroundOverlay);

      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.pause_ad_overlay;
      View pauseAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pauseAdOverlay == null) {
        break missingId;
      }
      ViewJasperPauseAdOverlayBinding binding_pauseAdOverlay = ViewJasperPauseAdOverlayBinding.bind(pauseAdOverlay);

      id = R.id.player_ad_overlay;
      View playerAdOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerAdOverlay == null) {
        break missingId;
      }
      ViewJasperPlayerAdOverlayBinding binding_playerAdOverlay = ViewJasperPlayerAdOverlayBinding.bind(playerAdOverlay);

      id = R.id.player_ad_view;
      ConstraintLayout playerAdView = ViewBindings.findChildViewById(rootView, id);
      if (playerAdView == null) {
        break missingId;
      }

      id = R.id.player_overlay;
      View playerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlay == null) {
        break missingId;
      }
      ViewJasperPlayerOverlayBinding binding_playerOverlay = ViewJasperPlayerOverlayBinding.bind(playerOverlay);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_player_container;
      FrameLayout previewPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewPlayerContainer == null) {
        break missingId;
      }

      id = R.id.settings_overlay;
      SettingsOverlay settingsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (settingsOverlay == null) {
        break missingId;
      }

      id = R.id.skipBreaksButton;
      View skipBreaksButton = ViewBindings.findChildViewById(rootView, id);
      if (skipBreaksButton == null) {
        break missingId;
      }
      JasperSkipBreaksButtonBinding binding_skipBreaksButton = JasperSkipBreaksButtonBinding.bind(skipBreaksButton);

      id = R.id.toastView;
      JasperToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.toggle_controls_for_accessibility_button;
      FrameLayout toggleControlsForAccessibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleControlsForAccessibilityButton == null) {
        break missingId;
      }

      id = R.id.up_next_overlay;
      View upNextOverlay = ViewBindings.findChildViewById(rootView, id);
      if (upNextOverlay == null) {
        break missingId;
      }
      ViewJasperUpNextBinding binding_upNextOverlay = ViewJasperUpNextBinding.bind(upNextOverlay);

      return new ViewJasperPlayerBinding(rootView, binding_blackoutOverlay,
          confirmationPopupOverlay, binding_debugOverlay, binding_endScreenOverlay, episodeOverlay,
          binding_errorOverlay, infoOverlay, languageOverlay, binding_liveBackgroundOverlay,
          loadingContainer, loadingOverlay, loadingSpinner, binding_pauseAdOverlay,
          binding_playerAdOverlay, playerAdView, binding_playerOverlay, playerView,
          previewPlayerContainer, settingsOverlay, binding_skipBreaksButton, toastView,
          toggleControlsForAccessibilityButton, binding_upNextOverlay);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewJasperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflating with a null parent would leave nothing to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_jasper_player, parent);
    // Binds against the parent, so the ids are searched among the parent's children, including
    // anything the parent already held.
    return bind(parent);
  }
}
