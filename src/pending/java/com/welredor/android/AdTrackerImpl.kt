package com.welredor.android

import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.mediatracker.toEventProperties
import io.reactivex.Single

class AdTrackerImpl internal constructor(
    durationMs: Long,
    private val viewId: ViewId,
    clientContextProvider: ClientContextProvider,
    private val adProperties: AdTracker.AdProperties?,
    eventTracker: ContextualEventTracker,
    properties: EventProperties?,
    viewEventName: String,
    private val clickedEventName: String,
    private val engagementEventName: String,
    completionEventName: String,
    private val currentTimeFunction: () -> Long,
    scopedTrackerCreator: (
        lifecycleIsActive: Single<Boolean>,
        viewEventName: String,
        engagementEventName: String,
        closeEventName: String,
        clientInfo: ClientInfo,
        eventTracker: ContextualEventTracker,
        videoProgressSeconds: Single<Long>,
        identity: ViewId, // ViewId wrapper used to distinguish multiple View Ids from one another
        properties: EventProperties?,
        currentTimeFunction: () -> Long
    ) -> ScopedTracker = scopedTrackerDefaultCreator
) : AdTracker {
    /**
     * The tracker starts paused at position 0, so progress counts only after play().
     */
    private var mediaState: MediaState = MediaState.Running.Paused(0L, 0L)

    private val mergedProperties = EventProperties.merge(
        adProperties?.toEventProperties(),
        properties
    )

    /**
     * A negative duration becomes 0, which turns off percentage updates.
     */
    private val durationMs = durationMs.coerceAtLeast(0)

    /**
     * The lifecycle is always active and video progress is fixed at 0. The completion event name
     * serves as the close event, so close() emits it.
     */
    private val scopedTracker = scopedTrackerCreator(
        Single.just(true),
        viewEventName,
        engagementEventName,
        completionEventName,
        clientContextProvider.clientInfo(),
        eventTracker,
        Single.just(0),
        viewId,
        EventProperties.merge(
            adProperties?.toEventProperties(),
            properties
        ),
        currentTimeFunction
    )

    override fun track(eventName: String) {
        track(eventName, null)
    }

    override fun trackWithAdProperties(eventName: String) {
        track(eventName, adProperties?.toEventProperties())
    }

    private fun updatePercentageViewed(maxPosition: Long) {
        // Prevent division by zero
        if (durationMs == 0L) {
            return
        }
        // The position is clamped to the duration, so the result stays in 0..1. For example,
        // 45_000 of 60_000 ms gives 0.75, and 90_000 gives 1.0.
        val percent =
            maxPosition.coerceIn(0L..durationMs).toFloat() / durationMs
        if (percent > 1.0 || percent < 0) {
            return
        }
        scopedTracker.updateContentPercentageViewed(percent)
    }

    override fun track(eventName: String, properties: EventProperties?) {
        // Every call that holds this same viewId object shares this lock.
        synchronized(viewId) {
            scopedTracker.track(eventName, properties)
        }
    }

    override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) {
        track(eventName, EventProperties.merge(customProperties, adProperties?.toEventProperties()))
    }

    override fun clicked() {
        // Clicks carry both the ad and constructor properties. Plain track() adds neither.
        track(clickedEventName, mergedProperties)
    }

    override fun completion() {
        synchronized(viewId) {
            // The final percentage is recorded before close(), so it reaches the scoped tracker
            // before the completion event.
            mediaState = mediaState.stop(
                currentTimeFunction()
            ) { updatePercentageViewed(it) }
            scopedTracker.close()
        }
    }

    override fun pause() {
        synchronized(viewId) {
            scopedTracker.pause()
            mediaState = mediaState.pause(
                currentTimeFunction()
            ) { updatePercentageViewed(it) }
        }
    }

    override fun play(positionMs: Long?) {
        synchronized(viewId) {
            scopedTracker.resume()
            mediaState = mediaState.resume(
                positionMs,
                currentTimeFunction()
            ) { updatePercentageViewed(it) }
        }
    }
}
