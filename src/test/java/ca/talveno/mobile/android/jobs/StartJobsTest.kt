package ca.talveno.mobile.android.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.deeplink.IntentFilteringActivity
import ca.talveno.mobile.android.main.activity.LeaguesBottomSheet
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.modal.ModalActivity
import ca.talveno.mobile.android.onboarding.OnboardingFragment
import ca.zenvazo.lib.vidi.player.exoplayer.ExoPlayerLayerView
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start's jobs with the data of src/test/resources/jobs/start/splash (its configuration names port 8111: five bottom
 * sections with the Home, Scores and More pages, the top sections Search, Settings and Help, and an active sponsored
 * splash with its image): the splash, the sections' roots, the Menu page, a page link, a game page's inline player and
 * the link router; then with jobs/start/main (its onboarding and leagues) the onboarding's pages and the leagues sheet.
 * One App a process, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class StartJobsTest {

    /**
     * Each launch waits SETTLE (8 s), so the served data and images have time to reach the views
     * before they are read.
     */
    private fun open(intent: Intent): List<Activity> = AppStart.launch(intent, settleMillis = SETTLE)

    /** A link of the app's scheme handed to MainActivity itself, as the app's own handlers (Braze's) open it. */
    private fun inMain(link: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(PACKAGE, MainActivity::class.java.name)



    @Test
    fun theStartsJobs() {
        // The server is up before the app is pointed at it.
        AppStart.serve("src/test/resources/jobs/start/splash", PORT)
        // PORT has to be the port named in the served configuration, or the app asks a port
        // nothing serves.
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)

        // The launch: the active sponsored splash shows its image; then each section's root has no back arrow, and
        // the toolbar shows the top sections.
        val main = open(AppStart.intent(null)).first { it is MainActivity }
        assertNotNull(main.findViewById<ImageView>(R.id.background_image).drawable)
        val tree = AppStart.viewTree(main)
        // Passing the view tree as the message makes a failed assertion print the whole screen.
        assertFalse(tree, tree.contains("desc=\"Navigate up\""))
        // The leagues sheet is hidden here, and so is its swipe-up hint.
        assertEquals(tree, View.GONE, main.findViewById<View>(R.id.swipe_indicator).visibility)
        // The pattern needs a width of at least 1, so an item that is present but not laid out
        // fails.
        listOf("Search", "Settings", "Help").forEach { assertTrue(tree, Regex("ActionMenuItemView .*\\[\\d+,\\d+ [1-9]\\d*x\\d+] \"$it\"").containsMatchIn(tree)) }

        // The More section's Menu page lists its categories and sections.
        val menu = AppStart.viewTree(open(inMain("talveno://app/page/More")).first { it is MainActivity })
        listOf("Sports sections", "Curling Corner", "Golf Zone", "Games").forEach {
            // Both width and height must be at least 1 here, so a row of size zero fails.
            assertTrue(menu, Regex("#section_menu_\\w+ \\[\\d+,\\d+ [1-9]\\d*x[1-9]\\d*] \"$it\"").containsMatchIn(menu))
        }

        // A page link opens the page it names, in another bottom section.
        val scores = open(inMain("talveno://app/page/Scores/Yesterday")).first { it is MainActivity }
        assertEquals(AppStart.viewTree(scores), "Yesterday", AppStart.selectedPage(scores))

        // A game page's inline player: media3's PlayerView with its own layout; ExoPlayer 2's (vidi's player layer)
        // keeps its own.
        val game = open(inMain("talveno://app/event/nhl/401")).first { it is ModalActivity }
        val player = AppStart.viewTree(game)
        assertTrue(player, player.contains("androidx.media3.ui.PlayerView #player_view") && player.contains("androidx.media3.ui.AspectRatioFrameLayout #exo_content_frame"))
        // The player layer is built alone, outside any page, so only its own layout is checked.
        assertTrue(AppStart.views(ExoPlayerLayerView(game)).any { it is com.google.android.exoplayer2.ui.AspectRatioFrameLayout })

        // The link router takes a link of the app's scheme to its screen.
        val routed = open(AppStart.intent("talveno://app/page/Home/Browse"))
        // The link goes to the router first, and the router then starts MainActivity.
        assertTrue(routed.first() is IntentFilteringActivity)
        val home = routed.first { it is MainActivity }
        assertEquals(AppStart.viewTree(home), "Browse", AppStart.selectedPage(home))

        // With the onboarding of jobs/start/main, the launch shows its two pages over MainActivity, each with its
        // step's image, and Next on the screen; the Sports section's leagues sheet holds the leagues, shown once
        // the sheet is swiped up.
        AppStart.serve("src/test/resources/jobs/start/main", PORT)
        GlobalContext.get().get<UserPreferencesRepository>().setManageFavouritesOnboardingCompleted()
        val onboarded = open(AppStart.intent(null)).first { it is MainActivity } as MainActivity
        // Failing with the view tree shows what was on screen in place of the onboarding.
        val onboarding = onboarded.supportFragmentManager.findFragmentByTag(OnboardingFragment.TAG)?.view ?: error(AppStart.viewTree(onboarded))
        val images = AppStart.views(onboarding).filter { it.id == R.id.onboardingAnimationFrame }
        // A height above zero means each image was laid out, and a drawable means it loaded.
        assertTrue(AppStart.viewTree(onboarded), images.size == 2 && images.all { it.height > 0 && (it as ImageView).drawable != null })
        // getGlobalVisibleRect returns true only if part of the button is on screen.
        assertTrue(AppStart.viewTree(onboarded), onboarding.findViewById<View>(R.id.onboardingNext).getGlobalVisibleRect(Rect()))
        AppStart.tap("Sports", settleMillis = 3_000)
        // The sheet's state is set directly in place of a swipe; the settle that follows lets it
        // finish expanding.
        onboarded.findViewById<LeaguesBottomSheet>(R.id.leagues_bottom_sheet).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        AppStart.settle(2_000)
        val leagues = AppStart.views(onboarded.findViewById(R.id.leagues_recycler_view))
        listOf("NHL", "NBA", "Canadian teams").forEach { league ->
            assertTrue(AppStart.viewTree(onboarded), leagues.any { it is TextView && it.text == league && it.getGlobalVisibleRect(Rect()) })
        }
    }

    /**
     * PORT must match the port in the served configuration.
     */
    private companion object {
        const val PORT = 8111
        const val SETTLE = 8_000L
        const val PACKAGE = "ca.talveno.mobile.android"
    }
}
