package ca.zenvazo.jasper.common.analytics

import androidx.annotation.OptIn
import androidx.media3.common.util.Clock
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import com.dralanor.trikot.streams.reactive.BehaviorSubject

@OptIn(UnstableApi::class)
class JasperAnalyticsCollector(droppedFrameCount: BehaviorSubject<Int>) :
    DefaultAnalyticsCollector(Clock.DEFAULT) {
    class JasperPlaybackAnalyticsListener(private val droppedFrameCount: BehaviorSubject<Int>) :
        AnalyticsListener {
        override fun onDroppedVideoFrames(
            eventTime: AnalyticsListener.EventTime,
            droppedFrames: Int,
            elapsedMs: Long,
        ) {
            // A subject with no value yet counts as zero, so the total keeps adding up across
            // every dropped-frame event the player reports.
            droppedFrameCount.value = (droppedFrameCount.value ?: 0) + droppedFrames
        }
    }

    /**
     * The counting listener is attached at construction, so every collector built here feeds the
     * shared dropped-frame subject.
     */
    init {
        addListener(JasperPlaybackAnalyticsListener(droppedFrameCount))
    }
}
