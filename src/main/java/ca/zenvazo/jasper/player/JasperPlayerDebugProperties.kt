package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperIMAParameters

import com.dralanor.trikot.streams.reactive.BehaviorSubject

import org.reactivestreams.Publisher

/**
 * Debug state exposed as publishers; isThumbnailOverridden is a BehaviorSubject, so callers can
 * also push values into it.
 */
interface JasperPlayerDebugProperties {
    val debugOverlayVisible: Publisher<Boolean>
    val playbackPerformanceRestrictions: Publisher<JasperPlaybackPerformanceRestrictions>
    val isTextTrackAvailable: Publisher<Boolean>
    val currentIMAParameters: Publisher<JasperIMAParameters>
    val isThumbnailOverridden: BehaviorSubject<Boolean>
}
