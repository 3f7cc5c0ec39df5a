package ca.talveno.mobile.android.jobs

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.modal.ModalActivity
import com.evtara.media.sdk.repository.UserPreferencesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The sports pages from the start, with the data of src/test/resources/jobs/sports (sports1's URLs name port 8130,
 * sports2's 8140): a user past the favourites onboarding sees the scoreboard's games and league strip and opens its
 * calendar, then by link a league's statistics, widgets, leaders, injuries and highlights and a team's transactions, its
 * record and injuries;
 * then, with sports2's configuration (the app loads it again as MainActivity starts), the game page with its header and
 * timeline, futures, the unknown-page placeholder, season event details, a page link to a section's page and a player's
 * page; last, with sports1's configuration whose data URLs are missing (config-mistakes.json), the highlights' error. What
 * each page binds must lie on the screen. One App a process, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class SportsJobsTest {

    /**
     * The last activity is where the link lands, past any screen that routes it.
     */
    private fun open(link: String?): Activity = AppStart.launch(AppStart.intent(link), settleMillis = 5_000).last()

    @Test
    fun theSportsJobsFromTheStart() {
        AppStart.serve(SPORTS1, 8130)
        AppStart.useServer("http://localhost:8130/", remoteConfig = true)
        // This forces the lazily loaded App into being after the server is set, so Koin's global
        // context exists for the next line.
        RuntimeEnvironment.getApplication()
        // Marked done before the first launch, so MainActivity opens without the favourites
        // onboarding over it.
        GlobalContext.get().get<UserPreferencesRepository>().setManageFavouritesOnboardingCompleted()

        // The scoreboard: its games, and the league strip's leagues once the app is in the foreground.
        val main = open(null)
        assertTrue(main is MainActivity)
        listOf("Montreal", "Toronto", "FINAL").forEach { assertShown(main, it) }
        // Checked inside the strip only, so a matching text elsewhere on the screen does not
        // count.
        assertShown(main.findViewById(R.id.leagues), "NHL")

        // The calendar button opens the calendar with the month's dates.
        val calendar = AppStart.viewTree(AppStart.tap("calendar_icon", settleMillis = 3_000).last())
        // "#calendarCellLabel [" needs a cell label laid out with bounds, not just present.
        assertTrue(calendar, calendar.contains("#calendarHeaderMonth") && calendar.contains("#calendarCellLabel ["))
        AppStart.tap("calendarCloseButton", settleMillis = 2_000)

        // A league's statistics table, widgets, leaders, injuries and highlights; a team's transactions.
        listOf("Player", "Auston Matthews", "55").forEach { assertShown(open("talveno://app/league/nhl/stats"), it) }
        listOf("Team Leaders", "Matthews", "31").forEach { assertShown(open("talveno://app/league/nhl/widgets"), it) }
        listOf("Goals", "Nick Suzuki, C").forEach { assertShown(open("talveno://app/league/nhl/leaders"), it) }
        listOf("Knee", "Out").forEach { assertShown(open("talveno://app/league/nhl/injuries"), it) }
        listOf("Matthews scores twice in win", "Suzuki overtime winner").forEach { assertShown(open("talveno://app/league/nhl/highlights"), it) }
        listOf("Fraser Minten, C", "Recalled from AHL").forEach { assertShown(open("talveno://app/team/tor/transactions"), it) }
        // The team's record above its tabs, and its injuries under the Injuries tab.
        assertShown(AppStart.top()!!, "46-26-10 | 102pts (2nd Atlantic)")
        val injuries = AppStart.tap("Injuries", settleMillis = 3_000).last()
        listOf("Auston Matthews, C", "Day-to-day").forEach { assertShown(injuries, it) }

        // sports2's configuration, its relative URLs on the app's server and its own on 8140.
        AppStart.serve(SPORTS2, 8130)
        // The data behind 8130 is replaced, and 8140 serves the same data for the URLs in sports2
        // that name it.
        AppStart.serve(SPORTS2, 8140)
        // This launch makes MainActivity load sports2's configuration before the links below.
        open(null)

        // The game page: the game's header and its timeline, the notable plays under it.
        val game = open("talveno://app/event/nhl/401")
        assertTrue(game is ModalActivity)
        listOf("MTL", "TOR", "2 - 4", "FINAL", "Game Timeline", "15'").forEach { assertShown(game, it) }
        // The timeline entry may lie below the fold, so only its size is checked, not its place on
        // screen.
        assertInTree(game, "Goal by Matthews - 07:00")

        // Futures: the table of the section's teams and odds (Compose).
        val futures = open("talveno://app/league/nhl/futures")
        listOf("Toronto Maple Leafs", "+1200").forEach { assertInTree(futures, it) }

        // A page type the app doesn't know shows its title.
        assertShown(open("talveno://app/league/mls"), "Playoff Bracket")

        // Season event details open on their toolbar.
        val season = open("talveno://app/event/f1/race1")
        assertTrue(season is ModalActivity)
        assertShown(season, "F1")

        // A page link lands on the page it names.
        val trackers = open("talveno://app/page/Trackers/Free+Agency")
        assertEquals(AppStart.viewTree(trackers), "Free Agency", AppStart.selectedPage(trackers))

        // A player's page: the name and bio line in the header, above the tabs.
        val player = open("talveno://app/player/toronto-maple-leafs/auston-matthews/9001")
        listOf("Auston Matthews", "#34, C, San Ramon, CA").forEach { assertShown(player, it) }

        // With sports1's configuration whose data URLs are missing, the highlights page shows its error state.
        AppStart.serve(MISTAKES, 8130)
        // This reload swaps in the configuration without data URLs before the highlights link.
        open(null)
        assertShown(open("talveno://app/league/phl/highlights"), "Something went wrong")
    }



    private fun assertShown(activity: Activity, text: String) = assertShown(activity.window.decorView, text)

    /** A text view showing [text] lies within the window, not below the page's bottom or behind another view's bounds. */
    private fun assertShown(root: View, text: String) {
        // The text must match exactly; isShown needs every ancestor visible, and the visible-rect
        // check fails when the view lies wholly outside the window.
        val shown = AppStart.views(root).any { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }
        // The root's context may not be an Activity, so the message falls back to the top screen's
        // tree.
        assertTrue("\"$text\" on the screen of\n${AppStart.viewTree(root.context as? Activity ?: AppStart.top()!!)}", shown)
    }

    /** A view or Compose node showing [text] has a size (in a list or a scroll view, maybe below the fold). */
    private fun assertInTree(activity: Activity, text: String) {
        val tree = AppStart.viewTree(activity)
        // "[0,120 300x48] \"x\"" passes, but a zero width or height fails; the text is escaped so
        // its regex characters match literally.
        assertTrue("\"$text\" in\n$tree", Regex("\\[\\d+,\\d+ [1-9]\\d*x[1-9]\\d*] \"${Regex.escape(text)}\"").containsMatchIn(tree))
    }

    private companion object {
        const val SPORTS1 = "src/test/resources/jobs/sports/sports1"
        const val SPORTS2 = "src/test/resources/jobs/sports/sports2"
        const val MISTAKES = "src/test/resources/jobs/sports/mistakes"
    }
}
