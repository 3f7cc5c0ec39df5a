package ca.zenvazo.jasper.viewmodels.player.debug

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperGlobalConfiguration
import ca.zenvazo.jasper.api.config.models.JasperInstanceSnapshot
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.utils.JasperMemoryTracker
import ca.zenvazo.jasper.videoQuality.JasperVideoResolutionTracker
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent
import ca.zenvazo.jasper.viewmodels.player.debug.impl.DebugOverlayViewModelImpl

import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Wires the debug overlay view model to the player and keeps bounded, timestamped logs of user
 * interactions and ad events for display.
 */
class JasperDebugOverlayComponent(private val player: JasperKorePlayer,
                                           jasperVersionName: String,
                                           i18N: I18N,
                                           clipboardUseCase: JasperClipboardUseCase,
                                           toastUseCase: JasperToastUseCase,
                                           instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase,
                                           playerConfiguration: JasperPlayerConfiguration,
                                           displayAdsUseCase: JasperDisplayAdsUseCase,
                                           adsUseCase: JasperAdsUseCase,
                                           configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
                                           videoQualityTracker: JasperVideoResolutionTracker,
                                           memoryTracker: JasperMemoryTracker,
                                           cancellableManager: CancellableManager) : JasperLifecycleAwareComponent {
    val viewModel: JasperDebugOverlayViewModel
    /**
     * Starts empty so the view model always has a list to render before any interaction arrives;
     * each entry is stamped with its arrival time.
     */
    private val userInteractions = Publishers.behaviorSubject(emptyList<Pair<Instant, JasperUserInteraction>>())
    private val adEvents = Publishers.behaviorSubject(emptyList<Pair<Instant, JasperAdEvent>>())
    /**
     * Emits only once a playback request is present (null requests are filtered out), and
     * regenerates the snapshot whenever the request or the UI language changes.
     */
    private val instanceSnapshots = player.currentPlaybackSession
        .playbackRequest()
        .filterValue()
        .safeCombine(JasperConfiguration.uiLanguage)
        .map { (playbackRequest, lang) ->
            JasperInstanceSnapshot(
                version = instanceSnapshotManagementUseCase.instanceSnapshotVersion,
                playerConfiguration = playerConfiguration,
                playbackRequest = playbackRequest.asStreamingRequest(),
                brandConfiguration = player.brandConfiguration,
                globalConfiguration = JasperGlobalConfiguration(logLevel = JasperLogger.instance.logLevel.name, uiLanguage = lang.code)
            ).let { instanceSnapshotManagementUseCase.generate(it) }
        }

    init {
        this.viewModel = DebugOverlayViewModelImpl(korePlayerProperties = player,
            jasperVersionName = jasperVersionName,
            instanceSnapshotVersion = instanceSnapshotManagementUseCase.instanceSnapshotVersion,
            i18N = i18N,
            clipboardUseCase = clipboardUseCase,
            toastUseCase = toastUseCase,
            encodedInstanceSnapshot = instanceSnapshots,
            displayAdsUseCase = displayAdsUseCase,
            adsUseCase = adsUseCase,
            videoQualityTracker = videoQualityTracker,
            configurationExplorerUseCase = configurationExplorerUseCase,
            playerConfiguration = playerConfiguration,
            userInteractionMonitor = player,
            userInteractionLog = userInteractions,
            adEventLog = adEvents,
            playerState = player.playerState,
            memoryTracker = memoryTracker,
            cancellableManager = cancellableManager,
            onShow = ::showOverlay,
            onClose = ::closeOverlay).apply {
            // The overlay is hidden exactly when the player reports it as not visible, so
            // visibility has a single source in the player.
            hidden = player.debugOverlayVisible.reverse()
            // A new action is built per player state so a tap toggles according to the state
            // current at that moment.
            action = player.playerState.shared().map { createPlaybackAction(it) }
        }
    }

    private fun closeOverlay() {
        player.setDebugOverlayVisible(false)
    }

    private fun showOverlay() {
        this.player.setDebugOverlayVisible(true)
    }

    // Keeps at most LOG_MAX_SIZE timestamped entries, dropping the oldest ones
    private fun <T> appendTimestamped(list: List<Pair<Instant, T>>?, newItem: T): List<Pair<Instant, T>> {
        // Taking the last LOG_MAX_SIZE - 1 before appending keeps the result at most LOG_MAX_SIZE;
        // with 50 entries stored, 49 are kept plus the new one. A null or empty list yields just
        // the new entry.
        return (list?.takeLast(LOG_MAX_SIZE - 1).orEmpty() + (Clock.System.now() to newItem))
    }

    private fun createPlaybackAction(playerState: JasperPlayerState) =
        ViewModelAction { togglePlayback(playerState, it) }

    /**
     * Only PLAYING pauses; PAUSED and every other state, such as idle or ended, fall through to
     * play.
     */
    private fun togglePlayback(playerState: JasperPlayerState, action: Any?) {
        when (playerState) {
            JasperPlayerState.PLAYING -> player.pause()
            JasperPlayerState.PAUSED -> player.play()
            else -> player.play()
        }
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        if (isFirstPresentation) {
            // Subscribed only on first presentation so re-presenting does not add duplicate
            // subscriptions that would log each event twice; the lifetime follows the given
            // cancellableManager.
            player.userInteractionPublisher.subscribe(cancellableManager) {
                userInteractions.value = appendTimestamped(userInteractions.value, it)
            }
            player.adEvent.filterNotNull().subscribe(cancellableManager) {
                adEvents.value = appendTimestamped(adEvents.value, it)
            }
        }
    }

    /**
     * Caps each timestamped log so memory stays bounded during long sessions.
     */
    companion object {
        const val LOG_MAX_SIZE = 50
    }
}
