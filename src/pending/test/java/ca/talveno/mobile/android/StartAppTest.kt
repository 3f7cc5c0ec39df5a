package ca.talveno.mobile.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The start as StartApp runs it: App created, the launcher (or a link's activity) launched with the local
 * configuration (src/main/assets/config.json: the sections News, Scores and Watch).
 * App and MainActivity are named by the manifest; until they compile from src/main/java this test is skipped.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = AppStart.QUALIFIERS)
class StartAppTest {

    @Before
    fun appIsBuilt() {
        assumeTrue(listOf(APP, MAIN).all { runCatching { Class.forName(it) }.isSuccess })
        AppStart.useServer(AppStart.DEFAULT_SERVER, remoteConfig = false)
    }

    /** App starts Koin's global context; each test's App starts it again. */
    @After
    fun stopKoin() {
        org.koin.core.context.stopKoin()
    }

    @Test
    fun theLauncherIsMainActivityShowingTheConfiguredSections() {
        val activity = AppStart.launch(AppStart.intent(null), settleMillis = 10_000)
        assertEquals(MAIN, activity.javaClass.name)
        assertEquals(APP, activity.application.javaClass.name)
        val views = AppStart.viewTree(activity)
        listOf("News", "Scores", "Watch").forEach { assertTrue("$it in\n$views", views.contains("\"$it\"")) }
    }

    @Test
    fun aPageLinkOpensItsSection() {
        val activity = AppStart.launch(AppStart.intent("talveno://app/page/Scores"), settleMillis = 10_000)
        assertEquals(MAIN, activity.javaClass.name)
        val selected = activity.javaClass.getMethod("getCurrentSelectedBottomNavIndex").invoke(activity)
        assertEquals(1, selected)
    }

    private companion object {
        const val APP = "ca.talveno.mobile.android.common.App"
        const val MAIN = "ca.talveno.mobile.android.main.activity.MainActivity"
    }
}
