package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.AdTracker.AdProperties
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker.PageProperties
import com.welredor.android.ViewId
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.io.Closeable
import java.util.UUID
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Builds [AdTracker]s for video ads; every tracker call is logged and run through the function queue.
 */
internal interface VideoAdTrackerSyntax :
    FunctionQueueSyntax,
    MetricTrackerSyntax,
    ActivityTrackerSyntax,
    TrackerInstanceSyntax<AdTracker>,
    Closeable {

    val logger: Logger

    val clientContextProvider: ClientContextProvider
    val clientContextRecorder: ClientContextRecorder
    val eventTrackerSyntax: EventTrackerSyntax
    val configProvider: ConfigProvider

    fun createVideoAdTracker(
        durationMs: Long,
        adProperties: AdProperties?,
        pageProperties: PageProperties?,
        customEventProperties: EventProperties? = null,
    ): AdTracker = ApiFunction.TRACK_AD_VIEW_MEDIA_TRACKER.trackApiCall {
        // The caller's properties are copied into a builder, so adding local_time leaves
        // customEventProperties unchanged; the builder starts empty when none were passed.
        val eventProperties = customEventProperties?.toBuilder() ?: EventProperties.Builder()

        val propsWithLocalTime = eventProperties.with(
            "local_time",
            ZonedDateTime.now(ZoneId.systemDefault()).format(EventProperties.LOCAL_TIME_DATE_FORMATTER)
        ).build()

        // Each tracker gets a fresh random view id, which is recorded as the current client
        // context before any tracker event can run, so events from this ad share that id.
        val viewId = ViewId(UUID.randomUUID().toString())
        clientContextRecorder.setViewId(viewId)
        // Null page properties clear the title, url and referrer to null instead of keeping values
        // from an earlier view.
        clientContextRecorder.setTitle(pageProperties?.title)
        clientContextRecorder.setUrl(pageProperties?.url)
        clientContextRecorder.setReferrer(pageProperties?.referrer)

        object : AdTracker {
            private fun logViewEvent(viewId: ViewId, eventName: String, properties: EventProperties?) {
                logger.i {
                    """Video ad event tracked (id: $viewId)
                           |name: $eventName
                           |${properties?.let { "properties: $properties" }}
                    """.trimMargin()
                }

                trackActivity()
            }

            // Holds the id created for this tracker, so it does not change even if another tracker
            // later records a new view id in the client context.
            private val trackedViewId = viewId

            // The view event is logged as soon as the tracker is created
            private val adTrackerImpl = AdTrackerImpl(
                durationMs,
                viewId,
                clientContextProvider,
                adProperties,
                eventTrackerSyntax.contextualEventTracker(),
                propsWithLocalTime,
                "VideoAdView",
                "VideoAdClicked",
                "VideoAdEngagement",
                "VideoAdCompletion",
                System::currentTimeMillis
            ).also {
                // The log line uses the ad and custom properties without local_time, while
                // AdTrackerImpl receives propsWithLocalTime.
                logViewEvent(
                    viewId,
                    "VideoAdView",
                    EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
                )
            }

            override fun play(positionMs: Long?) {
                metricTracker.trackApiCall(ApiFunction.PLAY_AD_TRACKER) {
                    // The work runs through the function queue, so calls from this tracker are
                    // handled in the order they were queued, not on the caller's thread.
                    queueFunction {
                        logger.i {
                            val suffix = positionMs?.let { ", position: $it" }.orEmpty()
                            "Video ad played (id: $viewId$suffix)"
                        }

                        // Any player action counts as user activity, so the activity timer is
                        // reset before the event is handed on.
                        trackActivity()

                        adTrackerImpl.play(positionMs)
                    }
                }
            }

            override fun pause() {
                metricTracker.trackApiCall(ApiFunction.PAUSE_AD_TRACKER) {
                    queueFunction {
                        logger.i { "Video ad paused (id: $viewId)" }

                        trackActivity()

                        adTrackerImpl.pause()
                    }
                }
            }

            override fun completion() {
                metricTracker.trackApiCall(ApiFunction.COMPLETION_AD_TRACKER) {
                    queueFunction {
                        logger.i { "Video ad completion (id: $viewId)" }

                        trackActivity()

                        adTrackerImpl.completion()

                        // Completion ends this tracker and it is handed to onTrackerClosed; later
                        // calls still reach adTrackerImpl because nothing here checks whether the
                        // tracker was closed.
                        onTrackerClosed(this)
                    }
                }
            }

            override fun clicked() {
                metricTracker.trackApiCall(ApiFunction.CLICKED_AD_TRACKER) {
                    queueFunction {
                        // Clicks log the same merged ad and custom properties as the view event,
                        // so both log lines show the same data.
                        logViewEvent(
                            viewId,
                            "VideoAdClicked",
                            EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
                        )

                        adTrackerImpl.clicked()
                    }
                }
            }

            override fun track(eventName: String) {
                metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
                    queueFunction {
                        // Null makes the log skip the properties line; the message prints "null"
                        // there instead, because the let result is inserted as text.
                        logViewEvent(viewId, eventName, null)
                        adTrackerImpl.track(eventName)
                    }
                }
            }

            override fun trackWithAdProperties(eventName: String) {
                metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
                    queueFunction {
                        logViewEvent(
                            viewId,
                            eventName,
                            adProperties?.toEventProperties()
                        )
                        adTrackerImpl.trackWithAdProperties(eventName)
                    }
                }
            }

            override fun track(eventName: String, properties: EventProperties?) {
                metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
                    queueFunction {
                        logViewEvent(viewId, eventName, properties)
                        adTrackerImpl.track(eventName, properties)
                    }
                }
            }

            // When a key exists in both the ad and custom properties, the logged value comes from
            // whichever side EventProperties.merge keeps.
            override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) {
                metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
                    queueFunction {
                        logViewEvent(
                            viewId,
                            eventName,
                            EventProperties.merge(adProperties?.toEventProperties(), customProperties)
                        )
                        adTrackerImpl.trackWithAdProperties(eventName, customProperties)
                    }
                }
            }
        }
    }
}
