/*
 * Checks the player library's rules one small case at a time, each test building its inputs inline
 * and asserting on the result. Brand configuration JSON is decoded through a lenient Json instance
 * and then merged. Collaborators that would reach outside the test are replaced by local fakes: an
 * HTTP request factory that only records the URL it was asked to build, and recordingTimers, which
 * logs each delay it is asked for and never fires. Reactive tests subscribe under a
 * CancellableManager and cancel it before asserting, so no subscription outlives its test and
 * every recorded value is final.
 */
package ca.zenvazo.jasper

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import ca.zenvazo.jasper.api.capi.mapper.CapiBreakMapper
import ca.zenvazo.jasper.api.capi.models.CapiBreak
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.model.JasperAuthentication
import ca.zenvazo.jasper.api.model.JasperBreak
import ca.zenvazo.jasper.api.model.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.rte.repository.impl.RteRepositoryImpl
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService
import ca.zenvazo.jasper.security.impl.RootedDeviceDetectionUseCaseImpl
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestoneThreshold
import ca.zenvazo.jasper.telemetry.dispatchers.PlayerContentMilestoneDispatcher
import ca.zenvazo.jasper.utils.CurrentSchedulePublisher
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import com.dralanor.trikot.foundation.timers.Timer
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.backoff.Backoff
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.datetime.Instant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/** The player's rules that the app's playback jobs rest on. */
class PlayerRulesTest {
    /**
     * ignoreUnknownKeys lets the brand JSON carry sections the model does not declare, such as
     * "unknownSection" in the first test; with the Json default, decoding would throw on them.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Decodes a whole brand configuration from raw JSON, so each test can state the config it
     * needs as a literal.
     */
    private fun brand(text: String) = json.decodeFromString(JasperBrandConfiguration.serializer(), text)

    @Test
    fun brandConfigurationParsesAndTheDominantSideWinsFieldByField() {
        // The remote side sets a 10000 ms seek, turns the root check on and picks an up-next
        // display type, all under "player", with chromecast in a section of its own.
        val remote = brand(
            """{"player":{"seekForwardDurationInMilliseconds":10000,"jailbreakAndRootDetectionEnabled":true,
               "upNext":{"displayType":"enabledWithUi"}},"chromecast":{"enabled":true},"unknownSection":{}}"""
        )
        assertEquals(10000, remote.playerConfiguration?.seekForwardDurationInMilliseconds)
        assertEquals(true, remote.chromecastConfiguration?.enabled)

        // The argument to mergeWith is the dominant side: its 30000 replaces the remote 10000,
        // while fields it leaves out keep the remote values.
        val merged = remote.mergeWith(brand("""{"player":{"seekForwardDurationInMilliseconds":30000}}"""))
        val player = merged.playerConfiguration!!
        assertEquals(30000, player.seekForwardDurationInMilliseconds)
        // A null in the dominant side never clears what the other side set.
        assertEquals(true, player.jailbreakAndRootDetectionEnabled)
        // So too in a performance restrictions group: one that names no bitrate keeps the other side's.
        val restricted = brand("""{"player":{"performanceRestrictions":{"vod":{"bitrate":{"enabled":true,"maximumInKbps":3000}}}}}""")
        // The dominant vod group is empty, so the 3000 kbps limit set by the receiver must
        // survive; merging goes field by field even inside nested groups.
        val vod = restricted.mergeWith(brand("""{"player":{"performanceRestrictions":{"vod":{}}}}""")).playerConfiguration?.performanceRestrictions?.vod
        assertEquals(3000, vod?.bitrate?.maximumInKbps)
        // The dominant JSON names no upNext at all, so the remote display type passes through as
        // the raw string.
        assertEquals("enabledWithUi", player.upNext?.displayType)
        assertEquals(true, merged.chromecastConfiguration?.enabled)
        // Merging "not configured" changes nothing.
        assertEquals(remote, remote.mergeWith(JasperBrandConfiguration.NotConfigured))
    }

    @Test
    fun offlineOverrideTurnsOffOnlineFeaturesButKeepsTheRest() {
        val remote = brand("""{"player":{"seekForwardDurationInMilliseconds":10000,"jailbreakAndRootDetectionEnabled":true},
            "chromecast":{"enabled":true},"advertising":{"videoAd":{"enabledForVOD":true,"enabledForLive":true}},
            "analytics":{"comscore":{"enabled":true}},"api":{}}""")
        // The override is merged in as the dominant side, so each value it sets replaces the
        // remote one; it is built from the requested up-next display type, here enabledWithUi.
        val offline = remote.mergeWith(JasperBrandConfiguration.offlineFeaturesOverride("enabledWithUi"))

        // Only "disabled" and "enabled without UI" are allowed offline.
        assertEquals("enabledWithoutUi", offline.playerConfiguration?.upNext?.displayType)
        // A "disabled" request stays "disabled", while the with-UI request above is lowered to
        // "enabledWithoutUi".
        assertEquals("disabled", JasperBrandConfiguration.offlineFeaturesOverride("disabled").playerConfiguration?.upNext?.displayType)
        // Cast, video ads for both VOD and live, comscore analytics and bookmarks are all expected
        // off after the override, even though the remote side turned most of them on.
        assertEquals(false, offline.chromecastConfiguration?.enabled)
        assertEquals(false, offline.advertisingConfiguration?.videoAd?.enabledForVOD)
        assertEquals(false, offline.advertisingConfiguration?.videoAd?.enabledForLive)
        assertEquals(false, offline.analyticsConfiguration?.comscore?.enabled)
        assertEquals(false, offline.playerConfiguration?.bookmark?.enabled)
        // What the override doesn't name is kept, the root check included.
        assertEquals(10000, offline.playerConfiguration?.seekForwardDurationInMilliseconds)
        assertEquals(true, offline.playerConfiguration?.jailbreakAndRootDetectionEnabled)
        // The api section is compared as a whole, so an override that set any field in it would
        // break this equality.
        assertEquals(remote.apiConfiguration, offline.apiConfiguration)
    }

    @Test
    fun upNextDisplayTypeReadsTheConfigValueAndFallsBackToDisabled() {
        // The lookup ignores case, so upper-case ENABLEDWITHUI still matches; the underscore
        // spelling does not match, and both it and null fall back to DISABLED.
        assertEquals(JasperUpNextDisplayType.ENABLED_WITH_UI, JasperUpNextDisplayType.fromConfigValue("ENABLEDWITHUI"))
        assertEquals(JasperUpNextDisplayType.DISABLED, JasperUpNextDisplayType.fromConfigValue("enabled_with_ui"))
        assertEquals(JasperUpNextDisplayType.DISABLED, JasperUpNextDisplayType.fromConfigValue(null))
    }

    @Test
    fun breaksNeedATypeAStartAndAnEnd() {
        // A known type with both a start and an end keeps the same start and end, 5 and 65 here.
        val intro = CapiBreakMapper.map(CapiBreak("Intro", CapiBreak.CapiBreakTimes(start = 5, end = 65)))
        assertEquals(JasperBreak(JasperBreak.Type.INTRO, 5, 65), intro)
        // A missing end gives the shared inactive instance, which assertSame checks by identity
        // rather than by equality.
        assertSame(JasperBreak.inactive, CapiBreakMapper.map(CapiBreak("Recap", CapiBreak.CapiBreakTimes(start = 5))))
        // A "credits" type with both times present still maps to inactive, so having both times is
        // not enough on its own.
        assertSame(JasperBreak.inactive, CapiBreakMapper.map(CapiBreak("credits", CapiBreak.CapiBreakTimes(0, 10))))
        // A null break maps to null rather than to the inactive instance.
        assertNull(CapiBreakMapper.map(null))
    }

    @Test
    fun entitlementFollowsTheContentsAuthenticationBlock() {
        // The authentication block carries the required flag and the resource list, and the
        // context exposes both as flat properties.
        val locked = JasperPlaybackContext(
            id = "1",
            authentication = JasperAuthentication(isRequired = true, resources = listOf(JasperAuthentication.JasperResource("tsn")))
        )
        assertTrue(locked.requiresAuthentication)
        assertEquals(listOf("tsn"), locked.authenticationResourceCodes)
        // A context built from an id alone has no authentication block, so it requires none and
        // reports an empty code list, not null.
        val free = JasperPlaybackContext(id = "2")
        assertFalse(free.requiresAuthentication)
        assertEquals(emptyList<String>(), free.authenticationResourceCodes)
    }

    @Test
    fun rootCheckAsksTheDeviceEveryTime() {
        var rooted = false
        // The fake service reads the local var on every access, so flipping that var shows whether
        // the use case holds on to an earlier answer.
        val useCase = RootedDeviceDetectionUseCaseImpl(object : JasperRootedDeviceDetectionService {
            override val isRooted: Boolean get() = rooted
        })
        assertFalse(useCase.isRooted)
        rooted = true
        // After the flip the use case reports true, so it asks the service on each read instead of
        // keeping the first result.
        assertTrue(useCase.isRooted)
    }

    @Test
    fun playbackRetriesBackOffLinearlyUpToTheCapThenStop() {
        // With a 500 ms step, a 700 ms cap and three retries, the expected delays are 0, then 500,
        // then 700: the third step would pass the cap and is held at it.
        val policy = LinearBackoffPolicy(retryInterval = 500.milliseconds, maximumInterval = 700.milliseconds, maximumNumberOfRetries = 3)
        // Each of the first three calls must return Backoff.Next; a Stop there would make the cast
        // throw and fail the test.
        val delays = List(3) { (policy.nextBackoff() as Backoff.Next).duration }
        assertEquals(listOf(0.milliseconds, 500.milliseconds, 700.milliseconds), delays)
        // The fourth call, one past the three allowed retries, gives the Stop object.
        assertSame(Backoff.Stop, policy.nextBackoff())
        // reset starts the count over, so the next delay is 0 again.
        policy.reset()
        assertEquals(Backoff.Next(0.milliseconds), policy.nextBackoff())
    }

    @Test
    fun rteSchedulesAskForTheRequestedTimeWindow() {
        var url: String? = null
        // The fake records the URL the repository builds and never sends a request.
        val requests = object : JasperHttpRequestFactory {
            override fun createHttpRequestPublisher(
                requestBuilder: RequestBuilder, headerProvider: HttpHeaderProvider, requestContext: JasperRequestContext?,
            ): ExecutablePublisher<String> = TODO()

            override fun <T> createHttpRequestPublisher(
                deserializer: DeserializationStrategy<T>, requestBuilder: RequestBuilder,
                headerProvider: HttpHeaderProvider, requestContext: JasperRequestContext?,
            ): ExecutablePublisher<T> {
                // buildUrl yields the final URL, query string included, at the moment the
                // publisher is requested.
                url = requestBuilder.buildUrl()
                // A publisher whose run does nothing, so the subscription neither emits nor fails.
                return object : BaseExecutablePublisher<T>() { override fun internalRun(cancellableManager: CancellableManager) {} }
            }
        }
        val manager = CancellableManager()
        RteRepositoryImpl(requests, "https://rte.test").getSchedules("tsn1", "2024-01-01T10:00:00Z", "2024-01-01T22:00:00Z")
            .subscribe(manager) {}
        manager.cancel()
        // The channel id sits in the path, and the colons in both times are percent-encoded as %3A
        // in the query.
        assertEquals("https://rte.test/channel/tsn1/schedule?startTime=2024-01-01T10%3A00%3A00Z&endTime=2024-01-01T22%3A00%3A00Z", url)
    }

    @Test
    fun aContentSwitchRestoresTheMilestonesEvenWhileTheDurationIsUnknown() {
        // Behavior subjects for time, duration and player state let the test push new values after
        // subscribing; 6 s of 100 s is 6%, past the five percent threshold.
        val time = Publishers.behaviorSubject(6.seconds)
        val duration = Publishers.behaviorSubject(JasperOptional<Duration>(100.seconds))
        val state = Publishers.behaviorSubject(JasperPlayerState.PLAYING)
        val reached = mutableListOf<List<JasperMilestone>>()
        val manager = CancellableManager()
        // Each event's milestone list is collected in the order it arrives.
        PlayerContentMilestoneDispatcher(isLive = just(false)).milestoneEvents(
            time, duration, just(JasperContentMetadata(JasperPlaybackContext(id = "1"), "p", 100f)), just(true), state, manager,
        ).subscribe(manager) { reached += it.properties.milestones }
        // The next content's duration is not known yet when the switch starts.
        duration.value = JasperOptional(null)
        state.value = JasperPlayerState.SWITCHING_CONTENT
        state.value = JasperPlayerState.PLAYING
        // Once the duration is known again, 6 s of 100 s is still 6%, so the five percent
        // milestone can be reached a second time only if the switch cleared the earlier one.
        duration.value = JasperOptional(100.seconds)
        manager.cancel()
        val fivePercent = listOf(JasperMilestone(JasperMilestoneThreshold.FIVE_PERCENT))
        // Exactly two events are expected, one before the switch and one after it, each holding
        // only the five percent milestone.
        assertEquals(listOf(fivePercent, fivePercent), reached)
    }

    /** A timer factory that records each delay it is asked for and never fires. */
    private fun recordingTimers(delays: MutableList<Duration>) = object : TimerFactory {
        // Records the delay and returns a timer whose cancel does nothing; block is never run, so
        // a test sees only which delays were armed.
        override fun single(delay: Duration, block: () -> Unit): Timer {
            delays += delay
            return object : Timer { override fun cancel() {} }
        }

        // Repeatable timers are recorded just like single ones.
        override fun repeatable(delay: Duration, block: () -> Unit): Timer = single(delay, block)
    }

    @Test
    fun theCurrentScheduleArmsNoTimerOnceTheLastScheduleHasEnded() {
        val delays = mutableListOf<Duration>()
        val timers = recordingTimers(delays)
        // The only schedule ended at 11:00 and now is 12:00, so there is neither an end nor a
        // start to wait for, and no delay is expected.
        val ended = JasperChannelAffiliateSchedule(startTime = "2024-01-01T10:00:00Z", endTime = "2024-01-01T11:00:00Z")
        val manager = CancellableManager()
        // The trailing lambda supplies the clock, which fixes "now" without any waiting.
        CurrentSchedulePublisher(listOf(ended), JasperBrandPlayerLiveScheduleConfiguration.DEFAULT, timers) {
            Instant.parse("2024-01-01T12:00:00Z")
        }.subscribe(manager) {}
        manager.cancel()
        assertEquals(emptyList<Duration>(), delays)
    }

    @Test
    fun theCurrentScheduleIsClearedWhenItEndsBeforeTheNextOneStarts() {
        val delays = mutableListOf<Duration>()
        val timers = recordingTimers(delays)
        // At 10:30 the first schedule is current and ends at 11:00, before the next one starts at
        // 12:00; the single expected delay is 30 minutes to that end, not the 90 minutes to the
        // next start.
        val schedules = listOf(
            JasperChannelAffiliateSchedule(startTime = "2024-01-01T10:00:00Z", endTime = "2024-01-01T11:00:00Z"),
            JasperChannelAffiliateSchedule(startTime = "2024-01-01T12:00:00Z", endTime = "2024-01-01T13:00:00Z"),
        )
        val manager = CancellableManager()
        CurrentSchedulePublisher(schedules, JasperBrandPlayerLiveScheduleConfiguration.DEFAULT, timers) {
            Instant.parse("2024-01-01T10:30:00Z")
        }.subscribe(manager) {}
        manager.cancel()
        assertEquals(listOf(30.minutes), delays)
    }
}
