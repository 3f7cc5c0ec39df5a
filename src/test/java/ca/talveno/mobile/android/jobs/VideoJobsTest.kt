package ca.talveno.mobile.android.jobs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.players.multiplex.MultiplexActivity
import ca.talveno.mobile.android.players.regular.FullscreenPlayerActivity
import ca.talveno.mobile.android.settings.MobileNetworksConfirmationDialogActivity
import ca.talveno.mobile.android.watchhub.videolist.poster.VideoPosterListActivity
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.impl.JasperBrandConfigurationRepositoryImpl
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationDataSourceRequest
import ca.zenvazo.jasper.datasources.JasperRemoteConfigurationNetworkDataSource
import ca.zenvazo.jasper.player.JasperPlatform
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.evtara.media.sdk.repository.UserPreferencesRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The video jobs from the start, with their data (src/test/resources/jobs/video/start: the jobs' watch hub, live
 * schedule, multiplex and cast data in one folder, served on the port its URLs name): the cast mini controller and the
 * live schedule on the main screen, a collection's posters, the multiplex grid, the fullscreen player on its video, and
 * with the radio data (jobs/video/radio) a station played through the audio service and the settings' mobile networks dialog.
 * Then the rule the player's configuration rests on. One App a process, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class VideoJobsTest {

    /** The view tree of [activity] once it shows what [shown] looks for: the screen settles again while its data comes in. */
    private fun viewsShowing(activity: Activity, shown: (String) -> Boolean): String {
        // At most 20 tries, each followed by a 1 s settle, so a screen gets about 20 s to show
        // what is looked for.
        repeat(20) {
            val views = AppStart.viewTree(activity)
            if (shown(views)) return views
            AppStart.settle(1_000)
        }
        // Returned even when nothing matched, so the caller's failing assertion prints what the
        // screen did show.
        return AppStart.viewTree(activity)
    }

    /** The colour that [activity]'s window shows at [x], [y]. */
    private fun colourAt(activity: Activity, x: Int, y: Int): Int {
        val root = activity.window.decorView
        // Sized to the laid-out decor view; a window not yet laid out has width 0, and
        // createBitmap throws on that.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Real pixels come from the class's NATIVE graphics mode; the colour check below depends
        // on it.
        root.draw(Canvas(bitmap))
        return bitmap.getPixel(x, y)
    }

    /**
     * The trailing space keeps longer ids that only start with jasper_player out of the count.
     */
    private fun players(views: String) = Regex("#jasper_player ").findAll(views).count()

    /** The paths the app asked the stand-in server for. */
    private fun served(): String = File(System.getProperty("java.io.tmpdir"), "stub-server-$PORT.log").readText()

    @Test
    fun theVideoJobsFromTheStart() {
        AppStart.serve("src/test/resources/jobs/video/start", PORT)
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)

        // The cast mini controller is in its container on the main screen.
        val main = AppStart.launch(AppStart.intent(null), settleMillis = SETTLE).first()
        assertTrue(main is MainActivity)
        val views = AppStart.viewTree(main)
        // The mini controls must be on the line right after their container in the tree dump.
        assertTrue(views, Regex("#fragment_mini_controller_container .*\n +\\S+ #cast_mini_media_controls_layout").containsMatchIn(views))

        // Its first page, the live schedule (V2), lists the events of the data's schedule: the live one with its channel.
        val schedule = viewsShowing(main) { it.contains("NHL: Oilers at Flames") }
        // The trailing comma makes TSN1 match as a whole field, not as the start of a longer
        // channel name.
        assertTrue(schedule, schedule.contains("desc=\"Live, NHL: Oilers at Flames, TSN1,"))

        // The posters of a collection draw their images (the data's poster art, one solid colour).
        val posterList = AppStart.launch(AppStart.intent(INTENT_POSTERS), settleMillis = SETTLE).last()
        assertTrue(posterList is VideoPosterListActivity)
        // Waits for the second poster's title, so both posters are in the tree before their bounds
        // are read.
        val posters = viewsShowing(posterList) { it.contains("desc=\"SportsCentre Tonight") }
        listOf("That's Hockey", "SportsCentre Tonight").forEach { show ->
            val (x, y, width, height) = Regex("""\[(\d+),(\d+) (\d+)x(\d+)] desc="$show""").find(posters)?.destructured?.toList()?.map(String::toInt)
                ?: error("no poster of $show in\n$posters")
            // The served art is one solid colour, so the centre pixel must be exactly POSTER_ART
            // once the image is drawn.
            assertEquals("the poster of $show", POSTER_ART, colourAt(posterList, x + width / 2, y + height / 2))
        }

        // The multiplex grid lays out its three live streams once they arrive.
        val linked = AppStart.launch(AppStart.intent("talveno://app/multiplex/m1"), settleMillis = SETTLE)
        // A deep link may start other activities too, so the multiplex screen is picked by type,
        // not by position.
        val multiplex = linked.filterIsInstance<MultiplexActivity>().firstOrNull() ?: error("no multiplex screen in $linked")
        val grid = viewsShowing(multiplex) { players(it) == 3 }
        assertEquals(grid, 3, players(grid))

        // The fullscreen player opens on its video, whose content id the player asks for.
        val player = AppStart.launch(AppStart.intent(INTENT_FULLSCREEN), settleMillis = SETTLE).last()
        assertTrue(player is FullscreenPlayerActivity)
        // The request log is the only sign the player asked for its content; 1001 is the id in
        // INTENT_FULLSCREEN's extras.
        assertTrue(served(), served().contains("/contents/1001"))

        // The radio page (its own data on the same port): a station chosen, then played with the play button, reaches
        // the audio service, whose player is given the station's stream.
        AppStart.serve("src/test/resources/jobs/video/radio", PORT)
        // Set through Koin's global context, so it is the same repository the running app reads.
        GlobalContext.get().get<UserPreferencesRepository>().setManageFavouritesOnboardingCompleted()
        AppStart.launch(AppStart.intent(null), settleMillis = SETTLE)
        val played = mutableListOf<DataSource>()
        // Every data source given to a media player is recorded; each reports a one-hour duration
        // (3,600,000 ms) and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        AppStart.tap("Radio 1050 Toronto", 3_000)
        AppStart.tap("button_imageView", 3_000)
        // Exactly one source: a second play, or any other URL, fails here.
        assertEquals(listOf(DataSource.toDataSource("http://localhost:$PORT/radio/tsn1050.mp3")), played)

        // In the settings, a tap on the "play videos over mobile networks" switch opens the mobile networks dialog.
        AppStart.tap("Settings", 3_000)
        val dialog = AppStart.tap("customizeMobilePreferenceValue", 3_000).last()
        // The quotes match a view whose text is exactly Allow, not a longer text containing it.
        assertTrue(AppStart.viewTree(dialog), dialog is MobileNetworksConfirmationDialogActivity && AppStart.viewTree(dialog).contains("\"Allow\""))
    }

    /**
     * The player's configuration comes from the host the environment gives it, at the brand's, environment's and
     * platform's path; it is refreshed on the first request with a network and read from the cache after; online a
     * failed read is the player's error, offline it gives the default configuration.
     */
    @Test
    fun thePlayersConfigurationComesFromTheEnvironmentsHost() {
        // Every request the repository makes, in order, to check its URL and type.
        val requests = mutableListOf<JasperRemoteConfigurationDataSourceRequest>()
        val network = object : JasperRemoteConfigurationNetworkDataSource {
            override fun read(request: JasperRemoteConfigurationDataSourceRequest): Publisher<DataState<JasperBrandConfiguration, Throwable>> {
                requests += request
                // Every read fails, so the states show how an error is handled for each
                // connectivity.
                return just(DataState.error(IllegalStateException("no configuration")))
            }
            override fun save(request: JasperRemoteConfigurationDataSourceRequest, data: JasperBrandConfiguration?) = Unit
            override fun delete(cacheableId: Any) = Unit
        }
        // Starts on WIFI, so subscribing makes the first read with a network.
        val connectivity = Publishers.behaviorSubject(ConnectivityState.WIFI)
        val repository = JasperBrandConfigurationRepositoryImpl(
            JasperPlatform.ANDROID, connectivity, network, just(JasperBrandConfiguration.NotConfigured), "http://localhost:$PORT/jasper/",
        )
        val states = mutableListOf<DataState<JasperBrandConfiguration, Throwable>>()
        repository.configuration(JasperBrand.TSN, JasperBrandConfigurationEnvironment.PRODUCTION).subscribe(object : Subscriber<DataState<JasperBrandConfiguration, Throwable>> {
            // Unbounded demand, so every state is recorded.
            override fun onSubscribe(s: Subscription) = s.request(Long.MAX_VALUE)
            override fun onNext(t: DataState<JasperBrandConfiguration, Throwable>) { states += t }
            override fun onError(t: Throwable) = Unit
            override fun onComplete() = Unit
        })
        // Each connectivity change makes one more read: three in all with the subscription's.
        connectivity.value = ConnectivityState.CELLULAR
        connectivity.value = ConnectivityState.NONE

        // Base URL, then a fixed version segment, brand, environment and platform, then
        // config.json, the same on every read.
        assertEquals(
            List(3) { "http://localhost:$PORT/jasper/v20240916/tsn/production/android/config.json" },
            requests.map { it.requestBuilder.buildUrl() },
        )
        // Only the first read refreshes; the CELLULAR one reads the cache too, though it has a
        // network.
        assertEquals(
            listOf(DataSourceRequest.Type.REFRESH_CACHE, DataSourceRequest.Type.USE_CACHE, DataSourceRequest.Type.USE_CACHE),
            requests.map { it.requestType },
        )
        // Online the error passes through; offline it gives the default configuration.
        assertTrue(states[0] is DataState.Error && states[1] is DataState.Error)
        // The third state is the NONE read's.
        assertEquals(JasperBrandConfiguration.Default, (states[2] as DataState.Data).value)
    }

    private companion object {
        /**
         * Must equal the port named in the start data's URLs, or the app asks a port nothing
         * serves.
         */
        const val PORT = 8150
        /**
         * Each launch waits up to 10 s for its screens to settle.
         */
        const val SETTLE = 10_000L
        /**
         * Must equal the single colour of the served poster art.
         */
        val POSTER_ART = Color.rgb(200, 60, 30)
        /**
         * The extras are percent-escaped because ';' ends an extra in intent URI form; S. marks a
         * string extra, B. a boolean.
         */
        const val INTENT_POSTERS = "intent:#Intent;component=ca.talveno.mobile.android/.watchhub.videolist.poster.VideoPosterListActivity;" +
            "S.KEY_SERIALIZED_DATA=%7B%22collectionTitle%22%3A%22Our%20Shows%22%2C%22collectionUrl%22%3A%22collections%2F%7BcollectionId%7D%2Fcontents.json%22%2C%22collectionId%22%3A%22200%22%2C%22showRecommendations%22%3Atrue%2C" +
            "%22videoWidgetAnalyticsData%22%3A%7B%22videoCollectionTitle%22%3A%22Our%20Shows%22%2C%22tabName%22%3A%22Featured%22%2C%22widgetPosition%22%3A1%2C%22shelfType%22%3A%22ROTATOR%22%2C%22url%22%3A%22collections%2F%7BcollectionId%7D%2Fcontents.json%22%2C%22collectionId%22%3A%22200%22%7D%7D;B.InstanceState.ForceNightMode=false;end"
        /**
         * The content id appears in both extras; the /contents/1001 check relies on it.
         */
        const val INTENT_FULLSCREEN = "intent:#Intent;component=ca.talveno.mobile.android/.players.regular.FullscreenPlayerActivity;" +
            "S.KEY_SERIALIZED_DATA=%7B%22axisContentId%22%3A1001%7D;" +
            "S.request=%7B%22axisContentId%22%3A1001%2C%22imaParams%22%3Anull%2C%22isLive%22%3Afalse%7D;B.autoLaunchPip=true;end"
    }
}
