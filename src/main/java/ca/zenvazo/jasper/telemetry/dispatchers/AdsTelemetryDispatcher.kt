package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdBreakTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperAdEventType
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperAdvertisingTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import org.reactivestreams.Publisher

/**
 * Turns ad events and player, ad and metadata state into telemetry events.
 */
object AdsTelemetryDispatcher {
    /**
     * True only on the transition from some ad to noAd; noAd to noAd does not count.
     */
    private fun isAdFinished(previousAdContent: JasperAdContent, currentAdContent: JasperAdContent) =
        previousAdContent != JasperAdContent.noAd && currentAdContent == JasperAdContent.noAd

    private fun toTelemetryEvent(event: JasperAdEvent): JasperTelemetryEvent = when (event) {
        is JasperAdEvent.AdBreakStarted -> JasperAdBreakTelemetryEvent(
            type = JasperAdEventType.AD_BREAK_STARTED,
            properties = JasperAdBreakTelemetryEventProperties(
                debugMessage = "Ad break started",
                adBreakContent = event.content
            )
        )

        is JasperAdEvent.AdBreakEnded -> JasperAdBreakTelemetryEvent(
            type = JasperAdEventType.AD_BREAK_ENDED,
            properties = JasperAdBreakTelemetryEventProperties(
                debugMessage = "Ad break ended"
            )
        )

        is JasperAdEvent.AdClickThrough -> JasperAdBreakTelemetryEvent(
            type = JasperAdEventType.AD_CLICK_THROUGH,
            properties = JasperAdBreakTelemetryEventProperties(
                debugMessage = "Ad click through"
            )
        )

        is JasperAdEvent.AdStarted -> JasperAdBreakTelemetryEvent(
            type = JasperAdEventType.AD_STARTED,
            properties = JasperAdBreakTelemetryEventProperties(
                debugMessage = "Ad started",
                adContent = event.content
            )
        )

        is JasperAdEvent.AdEnded -> JasperAdBreakTelemetryEvent(
            type = JasperAdEventType.AD_ENDED,
            properties = JasperAdBreakTelemetryEventProperties(
                debugMessage = "Ad ended"
            )
        )

        is JasperAdEvent.AdError -> JasperAdBreakTelemetryEvent(
            type = JasperAdEventType.AD_ERROR,
            properties = JasperAdBreakTelemetryEventProperties(
                debugMessage = "An error occurred: ${event.content}"
            )
        )
    }

    /**
     * previous is null for the first combined value, so no "ended" event can fire then.
     */
    private fun toAdStateEvents(
        pair: Pair<Triple<JasperPlayerState, JasperAdContent, JasperContentMetadata>?, Triple<JasperPlayerState, JasperAdContent, JasperContentMetadata>>
    ): Publisher<JasperTelemetryEvent> {
        val (previous, current) = pair
        val (currentPlayerState, currentAdContent, currentMetadata) = current

        return when {
            // The finish check comes first, because the current ad is noAd at that point and the
            // next branch would otherwise swallow it.
            previous != null && isAdFinished(previous.second, currentAdContent) -> just(
                JasperAdvertisingTelemetryEvent(
                    type = JasperAdEventType.AD_PLAYBACK_ENDED,
                    properties = JasperAdvertisingTelemetryEventProperties(
                        debugMessage = "Player ended playing an ad",
                        adContent = previous.second,
                        relatedContentMetadata = currentMetadata
                    )
                )
            )

            // No ad and no finished ad: never() emits nothing, and switchMap drops it on the next
            // state.
            currentAdContent == JasperAdContent.noAd -> Publishers.never<JasperTelemetryEvent>()

            else -> {
                // Only PLAYING_AD and PAUSED_AD with an active ad produce an event; every other
                // player state stays silent.
                when (currentPlayerState) {
                    JasperPlayerState.PLAYING_AD -> just(
                        JasperAdvertisingTelemetryEvent(
                            type = JasperAdEventType.AD_PLAYBACK_PLAYING,
                            properties = JasperAdvertisingTelemetryEventProperties(
                                debugMessage = "Player started playing ad",
                                adContent = currentAdContent,
                                relatedContentMetadata = currentMetadata
                            ),
                        )
                    )

                    JasperPlayerState.PAUSED_AD -> just(
                        JasperAdvertisingTelemetryEvent(
                            type = JasperAdEventType.AD_PLAYBACK_PAUSED,
                            properties = JasperAdvertisingTelemetryEventProperties(
                                debugMessage = "Player paused ad",
                                adContent = currentAdContent,
                                relatedContentMetadata = currentMetadata
                            ),
                        )
                    )

                    else -> Publishers.never()
                }
            }
        }
    }

    /**
     * One telemetry event for each ad event, in the same order.
     */
    fun adTelemetryEvents(adEvent: Publisher<JasperAdEvent>): Publisher<JasperTelemetryEvent> = adEvent.map {
        toTelemetryEvent(it)
    }

    /**
     * safeCombine emits only after all three sources have a value, then on each change;
     * withPreviousValue pairs it with the prior triple. switchMap means only the latest state's
     * publisher is followed. Example: (PLAYING_AD, ad A) then (PLAYING, noAd) gives
     * AD_PLAYBACK_PLAYING, then AD_PLAYBACK_ENDED.
     */
    fun adsStateEvents(
        playerState: Publisher<JasperPlayerState>, adContent: Publisher<JasperAdContent>,
        contentMetadata: Publisher<JasperContentMetadata>,
    ): Publisher<JasperTelemetryEvent> =
        safeCombine(playerState, adContent, contentMetadata)
            .withPreviousValue()
            .switchMap { toAdStateEvents(it) }
}
