package ca.talveno.mobile.android

import android.app.Activity
import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.modal.ModalActivity
import ca.talveno.mobile.android.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start as StartApp runs it: App created, the launcher launched with the local configuration
 * (src/main/assets/config.json: the sections News, Scores and Watch, the top sections Search and Settings), then a
 * link of the app launched as Android would hand it on, an article link, which opens the article reader, and the
 * toolbar's Search and Settings. One App a process, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class StartAppTest {

    @Test
    fun theLauncherShowsTheConfiguredSectionsAndAPageLinkOpensItsSection() {
        AppStart.useServer(AppStart.DEFAULT_SERVER, remoteConfig = false)
        // On a first start MainActivity opens the favourites onboarding over itself.
        val main = AppStart.launch(AppStart.intent(null), settleMillis = 10_000).first()
        assertTrue(main is MainActivity)
        assertTrue(main.application is App)
        val views = AppStart.viewTree(main)
        listOf("News", "Scores", "Watch").forEach { assertTrue("$it in\n$views", views.contains("\"$it\"")) }

        val linked = AppStart.launch(AppStart.intent("talveno://app/page/Scores"), settleMillis = 10_000).first()
        assertTrue(linked is MainActivity)
        assertEquals(1, (linked as MainActivity).currentSelectedBottomNavIndex)

        // An article link opens the article reader over MainActivity.
        val reader = AppStart.launch(AppStart.intent("talveno://app/article/123"), settleMillis = 10_000).last()
        assertTrue(reader is SportsAcMainActivity)

        // The toolbar's top sections: Search opens the search screen, Settings the settings page in a modal section.
        val menu = shadowOf(main).optionsMenu
        fun open(title: String): Activity {
            main.onOptionsItemSelected((0 until menu.size()).map(menu::getItem).single { it.title == title })
            return AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settleMillis = 10_000).first()
        }
        assertTrue(open("Search") is SearchActivity)
        val settings = open("Settings")
        assertTrue(settings is ModalActivity)
        assertTrue(AppStart.viewTree(settings).contains("#appAppearanceValue"))
    }
}
