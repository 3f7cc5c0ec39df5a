package ca.talveno.mobile.android.scoreboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.scoreboard.adapter.ScoreboardAdapter
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreboardRulesTest {

    @Test
    fun aRowBeingRemovedHasNoViewTypeAndTheDefaultTheme() {
        // A minimal owner already in the resumed state, so the adapter is built against a live
        // lifecycle.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val adapter = ScoreboardAdapter(owner)
        // RecyclerView can ask about NO_POSITION for a row being removed; the adapter must answer
        // it, not index its list.
        assertEquals(RecyclerView.NO_POSITION, adapter.getItemViewType(RecyclerView.NO_POSITION))
        assertEquals(GameViewStyleTheme.DEFAULT, adapter.getGameViewStyleTheme(RecyclerView.NO_POSITION))
    }

    @Test
    fun boxScoreUrlFillsEveryPlaceholderOfTheTemplate() {
        val url = ScoreboardBoxScoreUrlBuilder.buildUrl(
            "https://scores.example/{league}/games/{gameCode}?event={eventId}",
            league = "nhl",
            gameCode = "2024020001",
            eventId = "42"
        )
        // Each placeholder is replaced by name, wherever it sits in the template.
        assertEquals("https://scores.example/nhl/games/2024020001?event=42", url)
    }

    @Test
    fun boxScoreUrlWithoutAnEventLeavesItsPlaceholderEmptyAndKeepsOtherText() {
        // With no event id, its placeholder becomes empty while the surrounding "?event=" stays.
        assertEquals(
            "https://scores.example/mlb/g1?event=",
            ScoreboardBoxScoreUrlBuilder.buildUrl("https://scores.example/{league}/{gameCode}?event={eventId}", "mlb", "g1")
        )
        // A template without placeholders comes back unchanged.
        assertEquals("https://scores.example/static", ScoreboardBoxScoreUrlBuilder.buildUrl("https://scores.example/static", "nba", "g2"))
    }
}
