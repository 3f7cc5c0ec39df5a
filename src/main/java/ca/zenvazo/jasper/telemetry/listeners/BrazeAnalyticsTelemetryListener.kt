package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.braze.BrazeAnalyticsComponent
import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsProvider
import ca.zenvazo.jasper.api.config.models.JasperBrandBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.TelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestoneThreshold
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperMilestoneTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

class BrazeAnalyticsTelemetryListener(
    private val telemetryEventPublisher: TelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformBrazeAnalyticsProvider,
    private val configuration: JasperBrandBrazeAnalyticsConfiguration,
    private val currentTimestamp: Publisher<Duration>,
    private val duration: Publisher<JasperOptional<Duration>>
): DataPrivacyTelemetryListener {
    /**
     * Starts false and is only ever set to true, so the "played" and milestone paths below stay
     * gated until enough has been watched.
     */
    private val seventyFivePercentReached: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)

    private fun logCustomEvent(eventName: String, contentMetadata: JasperContentMetadata) {
        // Comparing with "== false" means a null activeForLive still logs live content; only an
        // explicit false skips it.
        if (configuration.activeForLive == false && contentMetadata.isLive) return
        val eventProperties = BrazeAnalyticsComponent.buildEventProperties(contentMetadata)
        // Platform calls go through the UI thread queue, so the event is sent after this method
        // returns, not inline.
        UIThreadDispatchQueue().dispatch { platformTelemetryProvider.onLogCustomEvent(eventName, eventProperties) }
    }

    private fun logUserAttributes(contentMetadata: JasperContentMetadata, milestones: List<JasperMilestone>) {
        val attributes = BrazeAnalyticsComponent.buildUserAttributes(contentMetadata, milestones)
        // "watched" needs both the gate flag and the 75% milestone in this event's list; missing
        // either, only the attributes are sent.
        if (seventyFivePercentReached.value == true && milestones.contains(JasperMilestone(JasperMilestoneThreshold.SEVENTY_FIVE_PERCENT))) {
            logCustomEvent(eventName = "watched", contentMetadata = contentMetadata)
        }
        UIThreadDispatchQueue().dispatch { platformTelemetryProvider.onLogAttributesToUser(attributes) }
    }

    private fun observeWatchDuration(cancellableManager: CancellableManager) {
        // The Promise resolves on the first value that passes the filter, so the flag is set at
        // most once per monitoring session. Both values must be at least 60 seconds: e.g. a
        // 45-second clip never opens the gate, while a 10-minute one opens it at the 60-second
        // mark.
        Promise.from(currentTimestamp.safeCombine(duration).filter {
            val (timestamp, optionalDuration) = it
            optionalDuration.value != null &&
                    optionalDuration.value!! >= 60.toDuration(DurationUnit.SECONDS) &&
                    timestamp >= 60.toDuration(DurationUnit.SECONDS)
        }, cancellableManager).onSuccess {
            seventyFivePercentReached.setValue(true)
        }
    }

    private fun observePlayedEvents(cancellableManager: CancellableManager) {
        // Also built on a Promise, so "played" is logged once, for the first milestone event seen
        // after the gate opens.
        Promise.from(seventyFivePercentReached.filter { it }.switchMap {
            telemetryEventPublisher.telemetryEventPublisher.filter { event -> event is JasperMilestoneTelemetryEvent }
        }, cancellableManager).onSuccess {
            // The cast holds because the filter above passes only JasperMilestoneTelemetryEvent.
            val event = it.properties as JasperMilestoneTelemetryEventProperties
            logCustomEvent("played", event.contentMetadata)
        }
    }

    private fun observeMilestoneEvents(cancellableManager: CancellableManager) {
        // Unlike the played path this subscription stays open, so every MILESTONE_REACHED event
        // after the gate opens updates user attributes.
        telemetryEventPublisher.telemetryEventPublisher.safeCombine(seventyFivePercentReached).filter {
            val (event, seventyFivePercent) = it
            event is JasperMilestoneTelemetryEvent && seventyFivePercent
        }.subscribe(cancellableManager) {
            val (event, _) = it
            if (event.type == JasperMilestoneTelemetryEventType.MILESTONE_REACHED) {
                val properties = event.properties as JasperMilestoneTelemetryEventProperties
                logUserAttributes(properties.contentMetadata, properties.milestones)
            }
        }
    }

    private fun startMonitoring(cancellableManager: CancellableManager) {
        JasperLogger.instance.d("BrazeAnalyticsTelemetryListener", "startMonitoring")
        // All three observers share the caller's CancellableManager, so cancelling it stops the
        // whole listener.
        observeWatchDuration(cancellableManager)
        observePlayedEvents(cancellableManager)
        observeMilestoneEvents(cancellableManager)
    }

    override fun startMonitoringWithDataPrivacy(
        dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
        cancellableManager: CancellableManager
    ) = startMonitoring(cancellableManager)

    companion object
}
