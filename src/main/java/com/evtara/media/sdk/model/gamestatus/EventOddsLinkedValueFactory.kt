package com.evtara.media.sdk.model.gamestatus

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

// Links odds points to the competitor with the given id, if any result has one.
internal class EventOddsLinkedValueFactory(
    private val results: List<GameStatusEvent.SealedResult>,
    private val eventOdds: GameStatusEvent.SealedEventOdds,
) : (Int, String) -> GameStatusEvent.SealedEventOdds {

    /**
     * The first Result whose competitor id matches wins; results without a competitor never match.
     */
    fun linkedValueFor(competitorId: Int, points: String): GameStatusEvent.SealedEventOdds {
        val result = results
            .filterIsInstance<GameStatusEvent.SealedResult.Result>()
            .firstOrNull { it.competitor?.competitorId == competitorId }

        // The cast throws ClassCastException if eventOdds is not an EventOddsValue, but only when
        // a matching result exists.
        val linkedValue = result?.let {
            GameStatusEvent.SealedEventOdds.EventOddsLinkedValue(
                it.competitor!!,
                points,
                (eventOdds as GameStatusEvent.SealedEventOdds.EventOddsValue).value,
            )
        }

        // No matching competitor, including an empty results list, yields NoEventOddsValue rather
        // than null.
        return linkedValue ?: GameStatusEvent.SealedEventOdds.NoEventOddsValue
    }

    override fun invoke(competitorId: Int, points: String): GameStatusEvent.SealedEventOdds = linkedValueFor(competitorId, points)
}
