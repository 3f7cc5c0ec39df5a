package ca.talveno.mobile.android

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.TextView
import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.dialog.ConfirmationDialogActivity
import ca.talveno.mobile.android.favourites.FavouriteSportsActivity
import ca.talveno.mobile.android.grandpool.GPAccountWelcomeActivity
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.modal.ModalActivity
import ca.talveno.mobile.android.search.SearchActivity
import com.dralanor.trikot.kword.I18N
import com.evtara.media.localization.KWordTranslation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start as StartApp runs it, with the local configuration (src/main/assets/config.json: the sections News, Scores
 * and Watch, each a web page, the top sections Search and Settings) and the stand-in server serving
 * src/test/resources/jobs/start/options (a sign-in's answer): App created and the user signed in; a screen that waits
 * for the configuration started from MainActivity once the launcher has opened it; the launch's permission requests
 * answered; taps that close it and the onboarding (not while its Skip is disabled), a tap at a point of the screen; a
 * dialog's result going back to the bet slip; a push message; a link of the app launched as Android would hand it on,
 * an article link, which opens the article reader, and the toolbar's Search and Settings; a widget. One App a process,
 * as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class StartAppTest {

    @Test
    fun theStartShowsTheConfiguredSectionsAndReachesTheScreensItsOptionsName() {
        // The server must serve before the app is pointed at it, and both use the same port.
        AppStart.serve("src/test/resources/jobs/start/options", PORT)
        AppStart.useServer("http://127.0.0.1:$PORT/", remoteConfig = false)
        // Returns the signed-in account; a different value means the sign-in did not take.
        assertEquals("fan@talveno.test", AppStart.signIn("fan@talveno.test", "secret", settleMillis = 5_000))

        // An intent: MainActivity first (it opens the favourites onboarding over itself on a first start), then the
        // given screen from it, with the configuration loaded.
        val started = AppStart.launch(
            AppStart.intent("intent:#Intent;component=ca.talveno.mobile.android/.grandpool.GPAccountWelcomeActivity;end"),
            settleMillis = 5_000,
        )
        val main = started.first()
        // The started list is the message, so a failure shows which screens opened.
        assertTrue(started.toString(), main is MainActivity && started.last() is GPAccountWelcomeActivity)
        assertTrue(main.application is App)
        // The launch asks for location, and for notifications only once that is answered: both answered, granted.
        assertEquals(PackageManager.PERMISSION_GRANTED, main.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS))
        val views = AppStart.viewTree(main)
        // The quotes make each name match only as a whole text, not as part of a longer one.
        listOf("News", "Scores", "Watch").forEach { assertTrue("$it in\n$views", views.contains("\"$it\"")) }
        // The first section's web page: the URL its web view was given.
        assertTrue(views, views.contains("url=\"http://localhost:8080/web/news.html\""))

        // Taps: the welcome screen's close button (a Compose node, by its description as the app's texts give it), then
        // the onboarding's Skip, which does nothing while it is disabled.
        val close = GlobalContext.get().get<I18N>()[KWordTranslation.ACCESSIBILITY_CLOSE]
        // The close tap must start exactly one screen, the onboarding.
        val onboarding = AppStart.tap(close, settleMillis = 5_000).single()
        assertTrue(onboarding is FavouriteSportsActivity)
        val skip = AppStart.views(onboarding.window.decorView).first { it is TextView && it.text == "Skip" }
        // With Skip disabled, the tap must leave the onboarding on top.
        skip.isEnabled = false
        assertEquals(listOf(onboarding), AppStart.tap("Skip", settleMillis = 2_000))
        skip.isEnabled = true
        // Once enabled, Skip closes the onboarding and MainActivity is on top again.
        assertEquals(listOf(main), AppStart.tap("Skip", settleMillis = 5_000))

        // A tap at a point of the screen, where the bottom bar shows Watch, selects that section.
        val watch = AppStart.views(main.window.decorView).first { it is TextView && it.text == "Watch" && it.isShown }
        val at = IntArray(2).also(watch::getLocationOnScreen)
        // Taps the centre of Watch in screen coordinates: a view at (540, 1800) that is 180 by 120
        // gives "@630x1860".
        AppStart.tap("@${at[0] + watch.width / 2}x${at[1] + watch.height / 2}", settleMillis = 5_000)
        // Watch is the third configured section after News and Scores, so its index is 2.
        assertEquals(2, (main as MainActivity).currentSelectedBottomNavIndex)

        // A result goes back: the bet slip's "Remove your slip?" dialog, answered, has the slip remove itself and close.
        val slip = AppStart.launch(AppStart.intent("intent:#Intent;component=ca.talveno.mobile.android/.betting.slip.BettingSlipPageActivity;end"), settleMillis = 5_000).single()
        assertTrue(slip is BettingSlipPageActivity)
        AppStart.tap("Bet slip settings", settleMillis = 3_000)
        assertTrue(AppStart.tap("REMOVE SLIP", settleMillis = 3_000).single() is ConfirmationDialogActivity)
        AppStart.tap("REMOVE", settleMillis = 5_000)
        // The slip closes itself after REMOVE, so it is finishing rather than still showing.
        assertTrue(slip.isFinishing)

        // A Braze push message, delivered to the manifest's messaging service, posts its notification.
        AppStart.push(mapOf("_ab" to "true", "t" to "Leafs score", "a" to "Matthews makes it 2-1"), settleMillis = 5_000)
        assertTrue(AppStart.notifications(), AppStart.notifications().contains("android.title: Leafs score"))

        // A page link (through the app's link router, where the manifest gives it the link) opens MainActivity on it.
        val linked = AppStart.launch(AppStart.intent("talveno://app/page/Scores"), settleMillis = 5_000).filterIsInstance<MainActivity>().single()
        // Scores is the second section, so the link must select index 1.
        assertEquals(1, linked.currentSelectedBottomNavIndex)

        // An article link opens the article reader over MainActivity.
        val reader = AppStart.launch(AppStart.intent("talveno://app/article/123"), settleMillis = 5_000).last()
        assertTrue(reader is SportsAcMainActivity)

        // The toolbar's top sections: Search opens the search screen, Settings the settings page in a modal section,
        // which names the signed-in user.
        val menu = shadowOf(main).optionsMenu
        fun open(title: String): Activity {
            // single throws if no menu item, or more than one, has this title.
            main.onOptionsItemSelected((0 until menu.size()).map(menu::getItem).single { it.title == title })
            // onOptionsItemSelected only records the start under Robolectric. nextStartedActivity
            // takes that intent off the queue, so each call of open consumes exactly one start.
            return AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settleMillis = 5_000).first()
        }
        assertTrue(open("Search") is SearchActivity)
        val settings = open("Settings")
        assertTrue(settings is ModalActivity)
        val settingsViews = AppStart.viewTree(settings)
        // The signed-in user's address must match the one signed in above.
        assertTrue(settingsViews, settingsViews.contains("#appAppearanceValue") && settingsViews.contains("\"fan@talveno.test\""))

        // The small news widget, bound and updated as the launcher does, draws its RemoteViews.
        assertNotNull(AppStart.updateWidget(AppStart.addWidget("SmallNewsWidgetReceiver"), settleMillis = 10_000))
    }

    private companion object {
        /**
         * Shared by serve and useServer; another test serving on this port at the same time would
         * clash.
         */
        const val PORT = 8190
    }
}
