package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdErrorTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe

/**
 * Keeps the ads use case's current video ad error in step with the ad telemetry stream.
 */
internal class VideoAdErrorTelemetryListener(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val adsUseCase: JasperAdsUseCase
) : TelemetryListener {

    /**
     * distinctUntilChanged drops an event only when it repeats the one just before it. Events that
     * match none of the branches are ignored.
     */
    private fun subscribeToEvents(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .distinctUntilChanged()
            .subscribe(cancellableManager) { telemetryEvent: JasperTelemetryEvent ->
                when {
                    (telemetryEvent is JasperPlatformAdErrorTelemetryEvent) -> adsUseCase.setVideoAdError(telemetryEvent)
                    (telemetryEvent is JasperPlatformAdNonCriticalTelemetryEvent) -> adsUseCase.setVideoAdError(
                        JasperPlatformAdErrorTelemetryEvent(
                            type = JasperPlatformAdTelemetryEventType.AD_ERROR,
                            properties = JasperPlatformAdErrorTelemetryEventProperties(
                                debugMessage = telemetryEvent.properties.debugMessage,
                                code = telemetryEvent.properties.code,
                                message = telemetryEvent.properties.debugMessage
                            )
                        )
                    )
                    // A new ad starting clears the last error. A non-critical event is turned into
                    // an AD_ERROR, with its debug message used as both the error and the message.
                    telemetryEvent.type == JasperAdEventType.AD_STARTED -> adsUseCase.setVideoAdError(null)
                }
            }
    }

    override fun startMonitoring(cancellableManager: CancellableManager) {
        subscribeToEvents(cancellableManager)
    }
}
