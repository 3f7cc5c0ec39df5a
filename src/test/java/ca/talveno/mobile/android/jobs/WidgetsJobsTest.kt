package ca.talveno.mobile.android.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.bootstrap.AndroidBootstrap
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.nativewidget.games.ConfigureGamesWidgetActivity
import ca.talveno.mobile.android.nativewidget.news.configuration.NWConfigureSmallNewsActivity
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMAdLogger
import com.evtara.media.widgets.usecase.NWTimeFormatUseCaseImpl
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KwordLoader
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The home-screen widgets and the ads from the start, with the data of src/test/resources/jobs/widgets/main
 * (the pool's configuration with its ad tags and advertisement block, port 8180, plus one league for the widgets, the
 * news home feed and a team's schedule): the build's ad setting is kept, so the app asks the ad stand-ins, which answer
 * "no ad"; each widget is added as the launcher does, through its configuration screen, and draws what is served. One
 * App a process, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class WidgetsJobsTest {

    /**
     * Keeps every ad log message in the order logged; the checks below depend on that order.
     */
    private val adLog = mutableListOf<String>()


    /**
     * A ListView's rows are built from its adapter one by one, so rows not yet laid out as
     * children are still read.
     */
    private fun texts(view: View?): List<String> = when (view) {
        null -> emptyList()
        is ListView -> (0 until (view.adapter?.count ?: 0)).flatMap { texts(view.adapter.getView(it, null, view)) }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Adds the widget as the launcher does, makes the choice [taps] on its configuration screen, and the texts it draws. */
    private fun widget(receiver: String, screen: Class<*>, shown: List<String>, vararg taps: String): List<String> {
        val widget = AppStart.addWidget(receiver, settleMillis = SETTLE)
        // Exactly one configuration screen must open, and it must be of the expected class.
        assertEquals(listOf(screen), widget.configuration?.map { it.javaClass })
        taps.forEach { AppStart.tap(it, settleMillis = SETTLE) }
        // The widget draws again on each update the launcher asks for; its data may come after the first one.
        val end = System.currentTimeMillis() + 20_000
        var texts = texts(AppStart.updateWidget(widget, settleMillis = SETTLE))
        // Retries for up to 20 s until every expected text is drawn. The last texts come back even
        // if some are missing, and the caller's assertion reports them.
        while (!texts.containsAll(shown) && System.currentTimeMillis() < end) texts = texts(AppStart.updateWidget(widget, settleMillis = SETTLE))
        return texts
    }

    @Test
    fun theWidgetsAndAdsJobsFromTheStart() {
        AppStart.serve("$DATA/main", PORT)
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)
        // The logger is set before the launch, so the splash's ad request is recorded too.
        BMAdLogger.logger = object : BMAdLogger {
            override fun log(type: BMAdLogger.LogLevel, tag: String, message: String, throwable: Throwable?) {
                adLog += message
            }
        }

        // Ads on: the splash's interstitial is asked for and the stand-in answers "no fill"; so is the Scores
        // section's, and the section shows, with no ad over it.
        AppStart.launch(AppStart.intent(null), settleMillis = SETTLE)
        AppStart.tap("Skip", settleMillis = SETTLE)
        // A single MainActivity means no ad activity opened over the section.
        assertTrue(AppStart.tap("Scores", settleMillis = SETTLE).single() is MainActivity)
        listOf("splash", "scores").forEach { tag ->
            val asked = adLog.indexOfFirst { it.startsWith("createInterstitialAd called with [resolvedAdUnitId: /1234/talveno.app/$tag]") }
            // The log entry just before the first request for the tag must carry "No fill". A
            // request that is missing (-1) or logged first (0) fails.
            assertTrue(adLog.joinToString("\n"), asked > 0 && adLog[asked - 1].contains("No fill"))
        }
        // The News section's Latest page (its home feed, an ad slot after the first row): the banner is asked for, and
        // on "no fill" its slot collapses.
        AppStart.tap("News", settleMillis = SETTLE)
        val news = AppStart.tap("Latest", settleMillis = SETTLE).single()
        // single() fails if the window holds no ad container, or more than one.
        val banner = AppStart.views(news.window.decorView).single { it is BMAdContainer }
        assertTrue(adLog.joinToString("\n"), adLog.any { it.startsWith("createAdView called with") })
        assertEquals(View.GONE, banner.visibility)
        // A height of zero on the parent means the slot itself collapses, not just the banner
        // inside it.
        assertEquals(0, (banner.parent as View).height)

        // The games widget: the team chosen in its configuration screen, and that team's served game.
        val games = widget("GamesWidgetReceiver", ConfigureGamesWidgetActivity::class.java, listOf("Leafs at Canadiens", "(30-10-5)"), "Toronto Maple Leafs", "DONE")
        assertTrue(games.toString(), "Leafs at Canadiens" in games && "(30-10-5)" in games)

        // The news widgets, on the latest news: the served home feed's articles.
        val small = widget("SmallNewsWidgetReceiver", NWConfigureSmallNewsActivity::class.java, listOf("Leafs rally late to beat Habs"), "Latest news")
        assertTrue(small.toString(), "Leafs rally late to beat Habs" in small)
        // The medium widget uses the same configuration screen as the small one.
        val medium = widget("MediumNewsWidgetReceiver", NWConfigureSmallNewsActivity::class.java, MEDIUM, "Latest news")
        assertTrue(medium.toString(), medium.containsAll(MEDIUM))
    }

    /**
     * PORT must match the port in the served configuration.
     */
    private companion object {
        const val DATA = "src/test/resources/jobs/widgets"
        const val PORT = 8180
        const val SETTLE = 5_000L
        val MEDIUM = listOf("Top stories", "Leafs rally late to beat Habs", "Raptors weigh a deadline trade")
    }
}

/** The widgets' rules, with the shipped English texts loaded as the app loads them. */
class WidgetsRulesTest {

    private val english = DefaultI18N().also {
        // Loaded with the same base paths, language and brand code as the app, so the strings
        // match what it ships.
        KwordLoader.setCurrentLanguageCodes(it, AndroidBootstrap.TRANSLATION_BASE_PATHS, "en", BuildConfig.BRAND.code)
    }

    @Test
    fun anArticleSomeDaysOldIsSpokenInDays() {
        val now = Instant.parse("2024-03-04T12:00:00Z")
        // The two instants are exactly 72 hours apart, which is spoken as three days.
        assertEquals("3 days ago", NWTimeFormatUseCaseImpl(english).getElapsedTimeSinceDateForAccessibility(Instant.parse("2024-03-01T12:00:00Z"), now))
    }
}
