package ca.zenvazo.jasper.viewmodels.player.control.factory.impl

import ca.zenvazo.jasper.api.config.models.getLiveEdgeThresholdInMillisecondsOrDefault
import ca.zenvazo.jasper.api.config.models.getUseTimeOfDayAsLiveTimestampOrDefault
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperKorePlayerProperties
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.panelButton
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperTvButtonType
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate
import ca.zenvazo.jasper.viewmodels.player.control.component.LiveIndicatorStatusManager
import ca.zenvazo.jasper.viewmodels.player.control.component.impl.LiveIndicatorStatusManagerImpl
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperTvControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement
import ca.zenvazo.jasper.viewmodels.player.seekbar.impl.JasperTvSeekBarViewModelImpl
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * TV variant of the control overlay factory. It builds the TV seek bar and the audio, playback
 * speed and text track panel buttons, and shares the base factory's streams for accessibility,
 * scrubbing and the open panel.
 */
@OptIn(ExperimentalTime::class)
class TvControlOverlayViewModelFactoryImpl(
  private val i18n: I18N,
  private val korePlayerProperties: JasperKorePlayerProperties,
  private val isPlayingAd: Publisher<Boolean>,
  private val controlsShouldBeAccessible: Publisher<Boolean>,
  hideControlsWhileScrubbing: Publisher<Boolean>,
  private val currentlyOpenedPanel: Publisher<JasperPanel>,
  private val isTextTrackAvailable: Publisher<Boolean>,
  private val isTextTrackEnabled: Boolean,
  private val isPlaybackSpeedEnabled: Boolean,
  private val platformInformation: JasperPlatformInformation,
  private val liveIndicatorStatusManager: LiveIndicatorStatusManager = LiveIndicatorStatusManagerImpl(korePlayerProperties),
  private val actionDelegate: JasperControlOverlayActionDelegate
) : JasperTvControlOverlayViewModelFactory, ControlOverlayViewModelFactoryImpl(
  i18n = i18n,
  korePlayerProperties = korePlayerProperties,
  controlsShouldBeAccessible = controlsShouldBeAccessible,
  hideControlsWhileScrubbing = hideControlsWhileScrubbing,
  currentlyOpenedPanel = currentlyOpenedPanel,
  actionDelegate = actionDelegate
) {

  /**
   * With this set to true, every TV panel button below gets the EXPANDED type and a tooltip text.
   */
  override val useExpandedButtonStyle: Boolean = true

  /**
   * Seek bar inputs come mostly from the player properties. Live edge state comes from
   * liveIndicatorStatusManager, which by default is built on the same player properties.
   */
  override fun tvSeekBar(
    isSeekbarHidden: Publisher<Boolean>,
    requiresLinearPlayback: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>
  ): JasperTvSeekBarViewModelImpl = JasperTvSeekBarViewModelImpl(i18n = i18n,
    timerFactory = FoundationConfiguration.timerFactory,
    currentTimestamp = korePlayerProperties.currentTimestamp,
    contentMetadata = korePlayerProperties.contentMetadata,
    totalDuration = mediaDuration,
    liveEdgeThreshold = korePlayerProperties.brandConfiguration.playerConfiguration?.liveBuffer.getLiveEdgeThresholdInMillisecondsOrDefault().toDuration(DurationUnit.MILLISECONDS),
    isOnLiveEdge = liveIndicatorStatusManager.tvIsOnLiveEdge,
    adBreaks = korePlayerProperties.adBreaks,
    shouldBeAccessible = controlsShouldBeAccessible,
    isPlayingAd = isPlayingAd,
    isLive = korePlayerProperties.isLive,
    isCasting = korePlayerProperties.isCasting,
    bufferPercent = korePlayerProperties.bufferPercent,
    trickPlay = korePlayerProperties.trickPlay,
    useTimeOfDayAsLiveTimestamp = korePlayerProperties.brandConfiguration.playerConfiguration.getUseTimeOfDayAsLiveTimestampOrDefault(),
    platformInformation = korePlayerProperties.platformInformation,
    currentlyOpenedPanel = currentlyOpenedPanel,
    playerConfiguration = korePlayerProperties.brandConfiguration.playerConfiguration,
    playerState = korePlayerProperties.playerState,
    requiresLinearPlayback = requiresLinearPlayback,
    isAccessibilityActive = isAccessibilityActive,
    actionDelegate = actionDelegate).apply {
    // Set after construction, because the constructor takes no hidden stream. Callers control seek
    // bar visibility only through isSeekbarHidden.
    hidden = isSeekbarHidden
  }

  /**
   * Opens the audio panel through the action delegate.
   */
  override fun audioTvPanelButton(): JasperPanelButtonViewModel =
    panelButton("audioLanguagesButtonId") {
      accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_AUDIO_BUTTON].just()
      // Expanded only while the open panel is the audio panel, and updates as the open panel
      // changes.
      accessibilityExpanded = currentlyOpenedPanel.map { currentPanel -> currentPanel == JasperPanel.TV_AUDIO }
      imageResource = StateSelector(JasperImageResource.TV_PANEL_AUDIO_ICON).just()
      action = ViewModelAction { actionDelegate.onTapAudioTvPanelButton() }.just()
      type = if(useExpandedButtonStyle) JasperTvButtonType.EXPANDED.just() else JasperTvButtonType.SMALL.just()
      if (useExpandedButtonStyle) {
        text = i18n[JasperKWordTranslation.LANGUAGE_PANEL_AUDIO_TV_BUTTON_TOOLTIP].just()
      }
      // Always visible, unlike the other two panel buttons.
      hidden = false.just()
      // Reads the hidden publisher, so hidden must be assigned before this line. Moving this line
      // above hidden would pass the builder's previous value instead.
      isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
      accessibilityRole = i18n[JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON].just()
      accessibilityHint = if (platformInformation.platform == JasperPlatform.WEB_TV) {
        ViewModelAccessibilityHint(
          i18n[JasperKWordTranslation.ACCESSIBILITY_TV_PANEL_BUTTON_HINT]
        ).just()
      } else {
        // A publisher that never emits, so on platforms other than web TV the hint is never
        // populated.
        Publishers.never()
      }
    }

  /**
   * Opens the playback speed panel through the action delegate.
   */
  override fun playbackSpeedTvPanelButton(): JasperPanelButtonViewModel =
    panelButton("playbackLanguagesButtonId") {
      accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_SETTINGS_PLAYBACK_SPEED_BUTTON].just()
      // True only while the playback speed panel is the one open.
      accessibilityExpanded = currentlyOpenedPanel.map { currentPanel -> currentPanel == JasperPanel.TV_PLAYBACK_SPEED }
      imageResource = StateSelector(JasperImageResource.TV_PANEL_PLAYBACK_SPEED_ICON).just()
      action = ViewModelAction { actionDelegate.onTapPlaybackSpeedTvPanelButton() }.just()
      // Fixed at construction, with no stream involved. The button is hidden when playback speed
      // is disabled or the device reports webOS, even if the feature is enabled.
      hidden = (isPlaybackSpeedEnabled.not() || platformInformation.webTvOS == JasperPlatformWebTvOS.WEBOS).just()
      type = if(useExpandedButtonStyle) JasperTvButtonType.EXPANDED.just() else JasperTvButtonType.SMALL.just()
      if (useExpandedButtonStyle) {
        text = i18n[JasperKWordTranslation.SETTINGS_PLAYBACK_SPEED_TV_BUTTON_TOOLTIP].just()
      }
      // Depends on hidden being assigned on the line above. Keep this order so a button hidden by
      // configuration or platform is also removed from accessibility.
      isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
      accessibilityRole = i18n[JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON].just()
      accessibilityHint = if (platformInformation.platform == JasperPlatform.WEB_TV) {
        ViewModelAccessibilityHint(
          i18n[JasperKWordTranslation.ACCESSIBILITY_TV_PANEL_BUTTON_HINT]
        ).just()
      } else {
        Publishers.never()
      }
    }


  /**
   * Opens the text track panel through the action delegate.
   */
  override fun textTrackTvPanelButton(): JasperPanelButtonViewModel =
    panelButton("closedCaptionButtonId") {
      accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSED_CAPTION_BUTTON].just()
      // True only while the text track panel is the one open.
      accessibilityExpanded = currentlyOpenedPanel.map { currentPanel -> currentPanel == JasperPanel.TV_TEXT_TRACK }
      imageResource = StateSelector(JasperImageResource.TV_PANEL_CLOSED_CAPTIONS_ICON).just()
      action = ViewModelAction { actionDelegate.onTapTextTrackTvPanelButton() }.just()
      // When text tracks are disabled by configuration, the button stays hidden. Otherwise it is
      // hidden exactly while no text track is available, because true from the availability stream
      // becomes false for hidden.
      hidden = if (isTextTrackEnabled) isTextTrackAvailable.reverse() else true.just()
      type = if(useExpandedButtonStyle) JasperTvButtonType.EXPANDED.just() else JasperTvButtonType.SMALL.just()
      if (useExpandedButtonStyle) {
        text = i18n[JasperKWordTranslation.LANGUAGE_PANEL_CLOSED_CAPTIONS_TV_BUTTON_TOOLTIP].just()
      }
      // Uses the text track hidden stream assigned above, so the button leaves accessibility
      // whenever captions become unavailable.
      isAccessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, hidden)
      accessibilityRole = i18n[JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON].just()
      accessibilityHint = if (platformInformation.platform == JasperPlatform.WEB_TV) {
        ViewModelAccessibilityHint(
          i18n[JasperKWordTranslation.ACCESSIBILITY_TV_PANEL_BUTTON_HINT]
        ).just()
      } else {
        Publishers.never()
      }
    }
}
