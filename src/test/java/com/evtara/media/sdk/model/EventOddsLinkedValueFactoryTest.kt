package com.evtara.media.sdk.model

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.EventOdds
import com.evtara.media.sdk.model.datacrunch.EventOddsLinkedValueFactory
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent.SealedEventOdds
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent.SealedResult
import org.junit.Assert.assertEquals
import org.junit.Test

class EventOddsLinkedValueFactoryTest {
    /**
     * The favourite competitor id 7 is the id of the home competitor below.
     */
    private val odds = EventOdds(favoriteCompetitorId = 7, homeSpread = "-3.5")
    private val home = Competitor(id = "h", competitorId = 7)
    /**
     * A NoResult and an unrelated competitor come first, so the match goes by competitorId, not by
     * position.
     */
    private val results = listOf(SealedResult.NoResult, SealedResult.Result(competitor = Competitor(id = "a", competitorId = 3)), SealedResult.Result(competitor = home))

    @Test
    fun oddsAreLinkedToTheResultWhoseCompetitorHasTheId() {
        // Called with competitor id 7 and a spread; the linked value carries the matching
        // competitor, that spread and the original odds.
        val linked = EventOddsLinkedValueFactory(results, SealedEventOdds.EventOddsValue(odds))(7, "-3.5")
        assertEquals(SealedEventOdds.EventOddsLinkedValue(home, "-3.5", odds), linked)
    }

    @Test
    fun noMatchingCompetitorGivesNoOdds() {
        // No result has competitor 99, so the factory gives no odds at all rather than unlinked
        // ones.
        val linked = EventOddsLinkedValueFactory(results, SealedEventOdds.EventOddsValue(odds))(99, "1")
        assertEquals(SealedEventOdds.NoEventOddsValue, linked)
    }
}
