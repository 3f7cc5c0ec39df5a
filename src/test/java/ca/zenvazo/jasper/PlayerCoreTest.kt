/*
 * Exercises the Jasper player core built by JasperKorePlayerFactory with a proxy platform player
 * and an in-memory Settings store, plus ExoPlayerTracksHelper on a real DefaultTrackSelector and
 * the live player controller's OkHttp client. Each publisher the platform player returns is a
 * BehaviorSubject kept by method name in one map, so tests push player state and playhead through
 * the same subjects the core subscribes to, and read the core's outputs with latest after idling
 * the main looper. The core is built lazily on first use, after the process-wide
 * JasperConfiguration is set; tearDown cancels subscriptions, destroys a built core and releases
 * the store.
 */
package ca.zenvazo.jasper

import android.content.Context
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.test.core.app.ApplicationProvider
import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.common.AndroidJasperPlatformConfiguration
import ca.zenvazo.jasper.common.ExoPlayerTracksHelper
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperKorePlayerFactory
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlatformPlayerFactory
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize
import ca.zenvazo.jasper.player.models.JasperOfflineContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.request.JasperOfflineData
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.breaks.JasperSkipBreaksComponent
import com.ZaldeNex.FDLivePlayerLib.RESTful.FDRetrofitController
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe
import com.russhwolf.settings.Settings
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import kotlin.time.Duration.Companion.seconds
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player core as the factory builds it; only the platform player and the storage are fakes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerCoreTest {
    /**
     * Keyed by platform player method name, such as getPlayerState or getCurrentTime; each subject
     * is created on first ask and then shared by the proxy and the tests.
     */
    private val subjects = HashMap<String, BehaviorSubject<Any?>>()
    /**
     * Holds every subscription made by latest, all cancelled together in tearDown.
     */
    private val cancellableManager = CancellableManager()

    /**
     * The cast is unchecked, so a name must always be asked for with one value type or a later
     * read fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> subject(name: String) = subjects.getOrPut(name) { Publishers.behaviorSubject() } as BehaviorSubject<T>

    /**
     * A getter rather than a stored field, so it always reaches the same subject the proxy answers
     * getPlayerState with.
     */
    private val playerState get() = subject<JasperPlayerState>("getPlayerState")
    /**
     * Each position passed to the platform player's seekTo, in call order.
     */
    private val seeks = mutableListOf<Long>()

    /** A platform player that only moves its state and playhead when asked to. */
    private val platformPlayer = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(JasperPlatformPlayer::class.java)
    ) { _, method, args ->
        when (method.name) {
            "play", "resumeToLive" -> playerState.value = JasperPlayerState.PLAYING
            "pause" -> playerState.value = JasperPlayerState.PAUSED
            "seekTo" -> {
                // seekTo records the position, moves the playhead subject to it and invokes its
                // second argument as the completion callback at once, so a seek finishes
                // immediately.
                seeks += args[0] as Long
                subject<Long>("getCurrentTime").value = args[0] as Long
                @Suppress("UNCHECKED_CAST") (args[1] as () -> Unit).invoke()
            }
        }
        // After any side effect above, the return value is picked only from the method's declared
        // return type, so play, pause and seekTo fall through to it too.
        val type = method.returnType
        when {
            // Promises are kept out of this branch so they reach the resolved Promise below
            // instead of a subject.
            Publisher::class.java.isAssignableFrom(type) && !Promise::class.java.isAssignableFrom(type) ->
                subject<Any?>(method.name).also { flag ->
                    // Flags (picture in picture, AirPlay, casting...) start off.
                    val valueType = (method.genericReturnType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                    // Only Boolean publishers are seeded, and only while unset, so a value a test
                    // has already pushed is never overwritten.
                    if (valueType == java.lang.Boolean::class.java && flag.value == null) flag.value = false
                }
            // A Promise-returning call succeeds at once with Unit.
            Promise::class.java.isAssignableFrom(type) -> Promise.resolve(Unit)
            // A proxy cannot return null for a primitive return type without a
            // NullPointerException, so primitives get zero values and a String gets an empty one.
            type == Boolean::class.javaPrimitiveType -> false
            type == Int::class.javaPrimitiveType -> 0
            type == Long::class.javaPrimitiveType -> 0L
            type == String::class.java -> ""
            // HDR support is built with both of its flags false.
            type == JasperSupportedHDRFormat::class.java -> JasperSupportedHDRFormat(false, false)
            else -> null
        }
    } as JasperPlatformPlayer

    /**
     * Every call to the analytics provider returns null and has no effect.
     */
    private val noAnalytics = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(JasperPlatformAnalyticsProvider::class.java)
    ) { _, _, _ -> null } as JasperPlatformAnalyticsProvider

    /** A key-value store in memory, as the device's preferences would be. */
    private val storage = HashMap<String, Any?>().let { values ->
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Settings::class.java)) { _, method, args ->
            val name = method.name
            // Dispatch is by method name, and order matters: getKeys and getSize must match before
            // the get branches, and getXOrNull before plain getX, which falls back to the default
            // in args[1].
            when {
                name.startsWith("put") -> { values[args[0] as String] = args[1]; null }
                name == "remove" -> { values.remove(args[0] as String); null }
                name == "clear" -> { values.clear(); null }
                name == "hasKey" -> values.containsKey(args[0] as String)
                name == "getKeys" -> values.keys.toSet()
                name == "getSize" -> values.size
                // With an empty store, getStringOrNull("k") returns null while getString("k", "d")
                // returns "d"; a stored null also yields the default in the branch below.
                name.startsWith("get") && name.endsWith("OrNull") -> values[args[0] as String]
                name.startsWith("get") -> values[args[0] as String] ?: args[1]
                else -> null
            }
        } as Settings
    }

    /**
     * Held as a Lazy so tearDown can tell whether the core was ever built; the process-wide
     * configuration is written before the factory runs.
     */
    private val playerDelegate = lazy {
        // Installs the fake store only when none is set, keeping one already set in the process;
        // tearDown clears it only if it is still this one.
        JasperConfiguration.multiplatformSettings.compareAndSet(null, storage)
        JasperConfiguration.platformConfiguration = AndroidJasperPlatformConfiguration()
        JasperConfiguration.platformInformation = JasperPlatformInformation(JasperPlatform.ANDROID)
        JasperConfiguration.manifestTypes = listOf(JasperManifestType.DASH_WIDEVINE)
        JasperKorePlayerFactory.createPlayer(
            object : JasperPlatformPlayerFactory {
                // The factory hands the core the single proxy whatever language or
                // picture-in-picture flag it is given.
                override fun createPlayer(uiLanguage: Publisher<JasperLanguage>, isPictureInPictureFeatureEnabled: Boolean) = platformPlayer
            },
            JasperPlayerConfiguration("test", JasperBrand.values().first()),
            noAnalytics,
            JasperBrandConfiguration.NotConfigured,
        )
    }
    private val player: JasperKorePlayer by playerDelegate

    /**
     * Idles the main looper so queued emissions land, subscribes, and returns what the publisher
     * delivered during subscribe, or null if nothing came; the subscription stays open until
     * tearDown.
     */
    private fun <T> latest(publisher: Publisher<T>): T? {
        shadowOf(Looper.getMainLooper()).idle()
        var value: T? = null
        publisher.subscribe(cancellableManager) { value = it }
        return value
    }

    @After
    fun tearDown() {
        cancellableManager.cancel()
        // A player left alive keeps answering the process-wide publishers in the tests after this one.
        if (playerDelegate.isInitialized()) player.destroy()
        // The store is process-wide: the app's own start sets it once.
        JasperConfiguration.multiplatformSettings.compareAndSet(storage, null)
    }

    /** Starts a downloaded content: its metadata and manifest are built on the device. */
    private fun startContent() {
        player.setPlaybackRequest(
            JasperPlaybackRequest.Offline("content-1", data = JasperOfflineData.mockData, metadata = JasperOfflineContentMetadata("content-1")),
            JasperPlaybackSessionContext.default,
        )
        // The state is pushed after the request so each test starts from a paused platform player.
        playerState.value = JasperPlayerState.PAUSED
    }

    @Test
    fun playAndPauseFollowAndDriveThePlayerState() {
        startContent()
        // The control overlay's play/pause button, whose action publisher yields the command
        // executed below.
        val playPause = player.viewModelController.viewModel.controlOverlayComponent.viewModel.playPauseButton
        assertEquals(JasperPlayerState.PAUSED, latest(player.playerState))

        // In PAUSED the action calls the platform player's play, which the proxy turns into
        // PLAYING on the shared subject, so the raw subject and the core's playerState must agree.
        latest(playPause.action)!!.execute()
        assertEquals(JasperPlayerState.PLAYING, playerState.value)
        assertEquals(JasperPlayerState.PLAYING, latest(player.playerState))

        // From PLAYING, the same button's action now pauses.
        latest(playPause.action)!!.execute()
        assertEquals(JasperPlayerState.PAUSED, latest(player.playerState))
    }

    @Test
    fun anAdHidesTheControlsAndShowsTheAdOverlay() {
        startContent()
        val controls = player.viewModelController.viewModel.controlOverlayComponent
        playerState.value = JasperPlayerState.PLAYING
        // Controls are shown while content plays, so the ad state below has something to hide.
        controls.toggleOverlayVisibility()
        assertEquals(false, latest(controls.viewModel.hidden))
        assertEquals(true, latest(controls.adViewModel.hidden))

        // Only the state changes; both overlays' visibility must follow it with no further call.
        playerState.value = JasperPlayerState.PLAYING_AD
        assertEquals(true, latest(controls.viewModel.hidden))
        assertEquals(false, latest(controls.adViewModel.hidden))
    }

    @Test
    fun theSkipBreakButtonShowsFromTheBreaksStartToFiveSecondsBeforeItsEndAndSeeksToItsEnd() {
        startContent()
        playerState.value = JasperPlayerState.PLAYING
        val controller = player.viewModelController
        // Break in seconds: it starts at 100 and ends at 130.
        val intro = JasperBreak(JasperBreak.Type.INTRO, start = 100, end = 130)
        // Wired as the player's view model wires it, with the intro as the content's one break.
        val skipBreaks = JasperSkipBreaksComponent(
            JasperPlatform.ANDROID, just(listOf(intro)), JasperBootstrap.i18n, controller.isPlaybackReady,
            controller.currentSeconds, just(false), just(JasperPanel.NONE), {}, just(false), 10.seconds,
            just(false), just(false), just(false), JasperWebCastSkipBreaksUseCase.none,
            just(JasperPlayerViewDisplaySize.LARGE), controller.isAdPlaying, just(false), player::seek, { false },
        ).viewModel
        // The playhead is set in milliseconds: 99 s is 99_000.
        val playhead = subject<Long>("getCurrentTime")

        // Shown from 100 s through 125 s; hidden at 99 s, before the break, and at 126 s, less
        // than five seconds before the 130 s end.
        for ((second, hidden) in listOf(99 to true, 100 to false, 125 to false, 126 to true)) {
            playhead.value = second * 1000L
            assertEquals("at $second s", hidden, latest(skipBreaks.hidden))
        }
        // At 110 s, inside the break, skipping must seek to the break's end, which the proxy
        // records as 130_000 ms.
        playhead.value = 110_000L
        latest(skipBreaks.skipButton.action)!!.execute()
        assertEquals(listOf(130_000L), seeks)
    }

    /**
     * Only the selector and the track list matter here; the other five subjects are fresh and
     * empty.
     */
    private fun tracksHelper(selector: DefaultTrackSelector, tracks: BehaviorSubject<List<JasperPlayerTrack>> = Publishers.behaviorSubject()) =
        ExoPlayerTracksHelper(
            selector, tracks, Publishers.behaviorSubject(), Publishers.behaviorSubject(), Publishers.behaviorSubject(),
            Publishers.behaviorSubject(), Publishers.behaviorSubject(),
        )

    /** The tracks listed for one renderer of [trackType] holding [group], with an empty Tracks snapshot. */
    private fun listedTracks(rendererName: String, trackType: Int, group: TrackGroup): List<JasperPlayerTrack>? {
        // The selector's mapped tracks, as ExoPlayer hands them over after a selection.
        val mapped = MappingTrackSelector.MappedTrackInfo::class.java.declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(
                arrayOf(rendererName), intArrayOf(trackType), arrayOf(TrackGroupArray(group)), intArrayOf(0),
                arrayOf(arrayOf(intArrayOf(C.FORMAT_HANDLED))), TrackGroupArray.EMPTY,
            )
        // A real selector given the mapped info above as the active selection, so the helper can
        // read the renderer's groups from it.
        val selector = DefaultTrackSelector(ApplicationProvider.getApplicationContext<Context>())
        selector.onSelectionActivated(mapped)
        val tracks = Publishers.behaviorSubject<List<JasperPlayerTrack>>()
        // Tracks.EMPTY has no groups, so any listed track can only come from the selector's mapped
        // info; the result is what the helper pushed into tracks, or null if it pushed nothing.
        tracksHelper(selector, tracks).updatePlayerTracks(Tracks.EMPTY)
        return tracks.value
    }

    @Test
    fun aTextTrackMissingFromTheTracksSnapshotIsStillListed() {
        // One French WebVTT group, marked FORMAT_HANDLED in the mapped info.
        val french = TrackGroup(Format.Builder().setId("fr").setLanguage("fr").setSampleMimeType(MimeTypes.TEXT_VTT).build())
        assertEquals(listOf("fr"), listedTracks("text", C.TRACK_TYPE_TEXT, french)?.map { it.language })
    }

    @Test
    fun anAudioTrackWithTheDescribesVideoRoleIsListedAsDescribedVideo() {
        // One English AAC track carrying ROLE_FLAG_DESCRIBES_VIDEO.
        val described = TrackGroup(
            Format.Builder().setId("dv").setLanguage("en").setSampleMimeType(MimeTypes.AUDIO_AAC).setRoleFlags(C.ROLE_FLAG_DESCRIBES_VIDEO).build()
        )
        assertEquals(listOf(true), listedTracks("audio", C.TRACK_TYPE_AUDIO, described)?.map { (it as JasperPlayerTrack.Audio).isDescribedVideo })
    }

    @Test
    fun choosingAutoAfterACappedLevelLiftsTheBitrateCap() {
        val selector = DefaultTrackSelector(ApplicationProvider.getApplicationContext<Context>())
        val helper = tracksHelper(selector)
        // A 1_000_000 bandwidth level caps the video bitrate first; AUTO must then restore
        // Int.MAX_VALUE, the selector's uncapped default.
        helper.selectMaxQualityLevel(JasperQualityLevel(bandwidth = 1_000_000))
        helper.selectMaxQualityLevel(JasperQualityLevel.AUTO)
        assertEquals(Int.MAX_VALUE, selector.parameters.maxVideoBitrate)
    }

    @Test
    fun theLivePlayerControllersClientKeepsTheDefaultCertificateAndHostChecks() {
        // Compared with a default OkHttpClient, the same hostname verifier instance and trust
        // manager class show neither was replaced.
        val client = FDRetrofitController.getOkHttpClient().build()
        val defaults = OkHttpClient()
        assertSame(defaults.hostnameVerifier, client.hostnameVerifier)
        assertEquals(defaults.x509TrustManager?.javaClass, client.x509TrustManager?.javaClass)
    }
}
