package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.player.JasperKorePlayerEngine
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.player.userinteraction.UserInteractionMonitor
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.viewmodels.base.JasperFocusDelegate
import ca.zenvazo.jasper.viewmodels.base.JasperTvControl
import ca.zenvazo.jasper.viewmodels.player.JasperOverlayActions
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration

import org.reactivestreams.Publisher

/**
 * Routes overlay control actions to the player engine, the panel actions and the interaction
 * monitor; overlay events are pushed into the shared subject, which keeps only the latest value.
 */
internal class ControlOverlayActionDelegateImpl(
    private val korePlayerEngine: JasperKorePlayerEngine,
    private val userInteractionMonitor: UserInteractionMonitor,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val currentlyOpenedPanel: Publisher<JasperPanel>,
    private val overlayActions: JasperOverlayActions,
    private val focusDelegate: JasperFocusDelegate,
    private val overlayEventPublisher: BehaviorSubject<JasperPlayerOverlayEvent>
) : JasperControlOverlayActionDelegate {

    override fun onPlayerInteraction() {
        overlayEventPublisher.setValue(JasperPlayerOverlayEvent.PLAYER_INTERACTION)
    }

    override fun onOverlayInteraction() {
        overlayEventPublisher.setValue(JasperPlayerOverlayEvent.OVERLAY_INTERACTION)
    }

    override fun onToggleFullscreen() {
        // When the brand disables fullscreen, nothing toggles and no interaction is recorded.
        if (!korePlayerEngine.brandConfiguration.playerConfiguration.isFullscreenEnabled()) return
        // The fullscreen state is read before toggling, so the reported interaction carries the
        // state the user left, not the one entered.
        Promise.from(korePlayerEngine.isFullscreen)
            .onSuccess { isParentFullscreen ->
                korePlayerEngine.toggleFullscreen()
                userInteractionMonitor.onUserInteraction(
                    UserInteractionFactory.onFullScreen(isParentFullscreen)
                )
            }
    }

    override fun onSeekStarted() {
        // Pausing on seek start pairs with play in onSeekFinished; a start without a finish leaves
        // playback paused.
        korePlayerEngine.pause()
    }

    override fun onSeek(timestampInMilliseconds: Long, completion: (() -> Unit)?) {
        // The completion runs only after the seek lands, and before the ended check below.
        korePlayerEngine.seekTo(timestampInMilliseconds) {
            completion?.invoke()
            Promise.from(korePlayerEngine.playerState)
                .onSuccess {
                    // Seeking back from an ended stream would otherwise leave playback stopped, so
                    // play is resumed here.
                    if (it == JasperPlayerState.ENDED) {
                        korePlayerEngine.play()
                    }
                }
        }
    }

    override fun onSeekFinished() {
        korePlayerEngine.play()
    }

    override fun onScrubStarted(timestamp: Duration) {
        userInteractionMonitor.onUserInteraction(UserInteractionFactory.startScrubbing(timestamp))
    }

    override fun onScrubFinished(timestamp: Duration) {
        userInteractionMonitor.onUserInteraction(UserInteractionFactory.endScrubbing(timestamp))
    }

    override fun onTapMultiplexButton() {
        korePlayerEngine.openMultiplex()
        userInteractionMonitor.onUserInteraction(JasperUserInteractionType.OPEN_MULTIPLEX.toUserInteraction())
    }

    override fun onTextTrackInteraction() {
        overlayEventPublisher.setValue(JasperPlayerOverlayEvent.CLOSED_CAPTIONS_INTERACTION)
    }

    override fun onTapAudioTvPanelButton() {
        // Each panel button toggles: it reads the open panel once, closes it if it is this panel,
        // otherwise opens it.
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.TV_AUDIO) {
                overlayActions.closeAudioTvPanel()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
            } else {
                overlayActions.openAudioTvPanel()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.OPEN_LANGUAGE.toUserInteraction())
                // Only opening counts as an overlay interaction; closing emits no overlay event.
                onOverlayInteraction()
            }
        }
    }

    override fun onTapTextTrackTvPanelButton() {
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.TV_TEXT_TRACK) {
                overlayActions.closeClosedCaptionsTvPanel()
                // The text track panel reports the same language events as the audio panel.
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_LANGUAGE.toUserInteraction())
            } else {
                overlayActions.openClosedCaptionsTvPanel()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.OPEN_LANGUAGE.toUserInteraction())
                onOverlayInteraction()
            }
        }
    }

    override fun onTapPlaybackSpeedTvPanelButton() {
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.TV_PLAYBACK_SPEED) {
                overlayActions.closePlaybackSpeedTvPanel()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_SPEED.toUserInteraction())
            } else {
                overlayActions.openPlaybackSpeedTvPanel()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.OPEN_SPEED.toUserInteraction())
                onOverlayInteraction()
            }
        }
    }

    override fun onTapInfoButton() {
        Promise.from(currentlyOpenedPanel).onSuccess {
            if (it == JasperPanel.INFO) {
                overlayActions.closeInfoPanel()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.CLOSE_INFO_PANEL.toUserInteraction())
            } else {
                overlayActions.openInfoPanel()
                // Here the overlay event is emitted before the open interaction is recorded,
                // unlike the other panels.
                onOverlayInteraction()
                userInteractionMonitor.onUserInteraction(JasperUserInteractionType.OPEN_INFO_PANEL.toUserInteraction())
            }
        }
    }

    override fun resumeToLive() {
        korePlayerEngine.seekToLive()
        userInteractionMonitor.onUserInteraction(JasperUserInteractionType.SEEK_TO_LIVE.toUserInteraction())
        // Focus is forced onto play and pause after jumping to live, regardless of which control
        // had focus.
        focusDelegate.forceFocusUpdate(JasperTvControl.PLAY_PAUSE)
    }

    override fun onTogglePlayPause(userInteractionType: JasperUserInteractionType) {
        // The caller picks the interaction type, so one toggle serves several inputs.
        korePlayerEngine.togglePlayPause()
        userInteractionMonitor.onUserInteraction(userInteractionType.toUserInteraction())
    }
}
