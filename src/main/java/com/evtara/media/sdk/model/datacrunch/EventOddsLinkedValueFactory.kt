package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent

/** Links the odds to the result whose competitor has the given id. */
internal class EventOddsLinkedValueFactory(private val results: List<GameStatusEvent.SealedResult>, private val odds: GameStatusEvent.SealedEventOdds): (Int, String) -> GameStatusEvent.SealedEventOdds {
    /**
     * Only Result entries are searched, and the first one whose competitor id matches wins. A
     * NoResult, a null competitor or an empty list all give NoEventOddsValue.
     */
    override operator fun invoke(competitorId: Int, points: String): GameStatusEvent.SealedEventOdds {
        val result = results
            .filterIsInstance<GameStatusEvent.SealedResult.Result>()
            .find { it.competitor?.competitorId == competitorId }

        // When a result matches, its competitor is non-null because the find compared its id, so
        // the !! below cannot fail.
        return if (result == null) {
            GameStatusEvent.SealedEventOdds.NoEventOddsValue
        } else {
            // The cast throws ClassCastException unless odds is an EventOddsValue. Callers must
            // only pass EventOddsValue whenever a matching competitor can exist.
            GameStatusEvent.SealedEventOdds.EventOddsLinkedValue(
                result.competitor!!,
                points,
                (odds as GameStatusEvent.SealedEventOdds.EventOddsValue).value
            )
        }
    }
}
