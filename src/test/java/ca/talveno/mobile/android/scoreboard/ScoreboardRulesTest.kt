package ca.talveno.mobile.android.scoreboard

import org.junit.Assert.assertEquals
import org.junit.Test

class ScoreboardRulesTest {

    @Test
    fun boxScoreUrlFillsEveryPlaceholderOfTheTemplate() {
        val url = ScoreboardBoxScoreUrlBuilder.buildUrl(
            "https://scores.example/{league}/games/{gameCode}?event={eventId}",
            league = "nhl",
            gameCode = "2024020001",
            eventId = "42"
        )
        assertEquals("https://scores.example/nhl/games/2024020001?event=42", url)
    }

    @Test
    fun boxScoreUrlWithoutAnEventLeavesItsPlaceholderEmptyAndKeepsOtherText() {
        assertEquals(
            "https://scores.example/mlb/g1?event=",
            ScoreboardBoxScoreUrlBuilder.buildUrl("https://scores.example/{league}/{gameCode}?event={eventId}", "mlb", "g1")
        )
        assertEquals("https://scores.example/static", ScoreboardBoxScoreUrlBuilder.buildUrl("https://scores.example/static", "nba", "g2"))
    }
}
