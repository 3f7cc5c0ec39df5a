package ca.talveno.mobile.android

import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.search.SearchActivity
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start as StartApp runs it: App created, the launcher launched with the local configuration
 * (src/main/assets/config.json: the sections News, Scores and Watch), then a link of the app launched as Android
 * would hand it on, an article link, which opens the article reader, and the search screen. One App a process, as on a device.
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

        // The search screen, as MainActivity's Search menu section opens it.
        val search = AppStart.launch(SearchActivity.intent(main, SearchNavigationData()), settleMillis = 10_000).first()
        assertTrue(search is SearchActivity)
    }
}
