package ca.zenvazo.jasper.telemetry.listeners.dlar.impl

import ca.zenvazo.jasper.api.dlar.DLAREventType
import ca.zenvazo.jasper.dlar.DLARBeaconingUseCase
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.listeners.dlar.DLARBeaconingTelemetryListener
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher
import kotlin.time.Duration

/**
 * Sends DLAR beacons for play, pause, mute and unmute while monitoring is active.
 */
internal class DLARBeaconingTelemetryListenerImpl(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val dlarBeaconingUseCase: DLARBeaconingUseCase,
    private val currentTimestamp: Publisher<Duration>,
    private val isPlayerMuted: Publisher<Boolean>,
    private val getCurrentPlaybackInformation: () -> JasperPlaybackInformation?,
    cancellableManager: CancellableManager
) : DLARBeaconingTelemetryListener {
    private var isMonitoring = false

    private lateinit var dlarCancellableManager: CancellableManager
    /**
     * Added to the constructor's manager in init, so cancelling that manager also cancels every
     * manager this provider creates.
     */
    private val cancellableManagerProvider = CancellableManagerProvider()

    init {
        cancellableManager.add(cancellableManagerProvider)
    }

    private fun handleMuteChange(isMuted: Boolean) {
        sendBeacon(
            dlarEventType = if (isMuted) {
                DLAREventType.MUTE
            } else {
                DLAREventType.UNMUTE
            }
        )
    }

    private fun handlePlaybackEvent(event: JasperPlaybackTelemetryEvent) {
        when (event.type) {
            JasperPlaybackTelemetryEventType.READY_TO_PLAY -> {
                // Takes one value of the mute state when playback is ready, so the first beacon
                // reports the starting mute state.
                Promise.from(isPlayerMuted, dlarCancellableManager)
                    .onSuccess { isMuted -> handleMuteChange(isMuted = isMuted) }
            }

            JasperPlaybackTelemetryEventType.PLAYING -> {
                sendPlayBeacon()
            }

            JasperPlaybackTelemetryEventType.PAUSED -> {
                sendPauseBeacon()
            }

            else -> {
                // Nothing
            }
        }
    }

    private fun handleUserInteraction(event: JasperUserInteractionTelemetryEvent) {
        when (event.type) {
            JasperUserInteractionType.MUTE -> handleMuteChange(isMuted = true)
            JasperUserInteractionType.UNMUTE -> handleMuteChange(isMuted = false)
            else -> {
                // Nothing
            }
        }
    }

    private fun sendPauseBeacon() {
        sendBeacon(dlarEventType = DLAREventType.PAUSE)
    }

    private fun sendPlayBeacon() {
        sendBeacon(dlarEventType = DLAREventType.PLAY)
    }

    private fun subscribeToEvents() {
        telemetryEventPublisher.telemetryEventPublisher
            .subscribe(dlarCancellableManager) { event ->
                if (event is JasperUserInteractionTelemetryEvent) {
                    handleUserInteraction(event = event)
                }
            }
            .apply { }

        // distinctUntilChanged drops consecutive equal playback events, so a repeated PLAYING or
        // PAUSED does not send a second beacon.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlaybackTelemetryEvent }
            .map { it as JasperPlaybackTelemetryEvent }
            .distinctUntilChanged()
            .subscribe(dlarCancellableManager) { event -> handlePlaybackEvent(event) }
            .apply { }
    }

    private fun sendBeacon(dlarEventType: DLAREventType) {
        // No beacon is sent when there is no playback information, no manifest metadata or no DLAR
        // query parameters.
        getCurrentPlaybackInformation()
            ?.manifestMetadata
            ?.dlarManifestQueryParameters
            ?.let { dlarManifestQueryParameters ->
                Promise.from(currentTimestamp, dlarCancellableManager)
                    .onSuccess { timestamp ->
                        dlarBeaconingUseCase.sendBeacon(
                            eventType = dlarEventType,
                            timestamp = timestamp,
                            dlarParameters = dlarManifestQueryParameters
                        )
                    }
                    .apply { }
            }
    }

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // A second start while monitoring is ignored, which prevents duplicate subscriptions and
        // duplicate beacons.
        if (isMonitoring) return

        isMonitoring = true

        // Cancels any earlier manager before creating one; must come before subscribeToEvents,
        // which uses it.
        dlarCancellableManager = cancellableManagerProvider.cancelPreviousAndCreate()

        subscribeToEvents()
    }

    override fun stopMonitoring() {
        if (!isMonitoring) return

        // Guards against cancelling a manager that was never created.
        if (this::dlarCancellableManager.isInitialized) {
            dlarCancellableManager.cancel()
        }
        isMonitoring = false
    }
}
