package ca.talveno.mobile.android.jobs

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import ca.talveno.mobile.android.AppStart
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.WorkManager
import ca.talveno.mobile.android.favourites.FavouriteSportsActivity
import ca.zenvazo.optinlibrary.activities.OptInActivity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.repository.FavouritesRepository
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking
import ca.talveno.mobile.android.betting.tutorial.BetSlipTutorialActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.main.activity.MainActivity
import ca.talveno.mobile.android.notifications.SportsAppFirebaseMessagingService
import ca.talveno.mobile.android.search.SearchActivity
import ca.talveno.mobile.android.sporteventsnotifications.SportEventNotificationSettingsActivity
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.KWord
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenWidgetsRepository
import com.evtara.media.sdk.viewmodel.search.SearchNavigationData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The favourites, opt-in, betting, search, notification and settings jobs from the start, with the data of
 * src/test/resources/jobs/prefs/main (its URLs name port 8160): the job's configuration (the opt-in turned on, two
 * search categories, two push topics), the opt-in's answers, the search answers for "wolves", the slip's bets, a
 * team's schedules and the account's sign-in. One App a process, as on a device, so the jobs run one after another from one start. Play's review flow is its own fake
 * here (the test's choice), so that the rating prompt completes when the test closes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS, shadows = [PrefsJobsTest.FakePlayReview::class])
class PrefsJobsTest {

    /**
     * Read on each use: with LazyApplication the App is created on first access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * first() is the activity the intent itself opens, not a screen stacked over it.
     */
    private fun open(intent: Intent) = AppStart.launch(intent, settleMillis = 5_000).first()

    @Test
    fun thePrefsJobsFromTheStart() {
        AppStart.serve(DATA, PORT)
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)

        // The first start opens the favourites onboarding over MainActivity and, the configuration turning it on, the
        // opt-in over both; the user opts in.
        val main = AppStart.launch(AppStart.intent(null), settleMillis = 8_000).first()
        val optIn = AppStart.top()!!
        val optInViews = AppStart.viewTree(optIn)
        assertTrue(optInViews, optIn is OptInActivity && optInViews.contains("\"No thanks\""))
        // The second argument is how long to settle after the tap, in milliseconds.
        AppStart.tap("Yes, include it", 3_000)
        assertTrue(optIn.isFinishing)

        // Favourites: the league tabs show (all leagues, then each league); a league's tab lists its teams; the team
        // tapped is saved, and Done closes the onboarding.
        val favourites = AppStart.top()!!
        assertTrue(favourites is FavouriteSportsActivity)
        // All leagues plus one tab per served league gives three.
        assertEquals(3, favourites.findViewById<RecyclerView>(R.id.manage_favourites_tabs).childCount)
        AppStart.tap("NHL", 2_000)
        val teams = AppStart.viewTree(favourites)
        assertTrue(teams, teams.contains("\"Toronto Wolves\"") && teams.contains("\"Calgary Bears\""))
        AppStart.tap("Toronto Wolves", 2_000)
        AppStart.tap("Done", 2_000)
        assertTrue(favourites.isFinishing)
        // Read straight from the repository: only the tapped team is saved.
        assertEquals(listOf(Favourite("tm-wolves")), runBlocking { GlobalContext.get().get<FavouritesRepository>().favourites.asFlow().first() })

        // The launch asks for location, and once that is answered (the start grants it, as a user would), for notifications.
        assertEquals(PackageManager.PERMISSION_GRANTED, main.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION))
        // Notifications are the last request, so location was asked for and answered before it.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())

        // The rating prompt is shown (the configuration asks for no launches first); once the user closes it, its date
        // is kept.
        assertTrue(FakePlayReview.sheets.isNotEmpty())
        // Completing each task is the user closing the sheet. Until then the flow never ends and
        // no prompt date is kept.
        FakePlayReview.sheets.forEach { it.setResult(null) }
        AppStart.settle(1_000)
        val rating = GlobalContext.get().get<SurveyUserPreferencesRepository>().inAppRating.inAppRating
        assertNotNull(rating.lastPromptDateEpoch)

        // The bet slip: with bets picked (kept as a game's betting widget keeps them), its button opens the slip page,
        // which shows them.
        GlobalContext.get().get<UserPreferencesRepository>()
            .setBettingSelection("ev-1", setOf(BetData("m1", 101), BetData("m2", 202), BetData("m3", 303)))
        AppStart.settle(2_000)
        val slip = AppStart.tap(BET_SLIP_BUTTON, 2_000).first()
        // Texts are written as they stand in the tree dump: quoted, or after desc= for
        // descriptions.
        listOf("desc=\"My slip, 3 bets\"", "\"+150\"", "\"-110\"", "\"+220\"").let { assertTrue(AppStart.viewTree(slip), shows(slip, it)) }

        // Search shows the results for "wolves" and its category buttons.
        val search = open(SearchActivity.intent(app, SearchNavigationData(query = "wolves")))
        (listOf("Wolves edge Bears in overtime thriller") + listOf(KWordTranslation.SEARCH_CATEGORY_TOP_RESULTS_BUTTON_ACCESSIBILITY,
            KWordTranslation.SEARCH_CATEGORY_ARTICLES_BUTTON_ACCESSIBILITY).map { "desc=\"${KWord.get(it)}\"" })
            .let { assertTrue(AppStart.viewTree(search), shows(search, it)) }

        // The bet slip tutorial shows its first page.
        val tutorial = open(BetSlipTutorialActivity.intent(app, fromBetSlip = true))
        listOf("\"Build your slip\"", "\"Skip tutorial\"", "\"Next\"").let { assertTrue(AppStart.viewTree(tutorial), shows(tutorial, it)) }

        // The per-event notification settings: the league's tab lists its teams; turning a team on schedules its coming
        // games' local notifications (two served).
        val events = open(SportEventNotificationSettingsActivity.intent(app))
        AppStart.tap("NHL", 2_000)
        assertTrue(AppStart.viewTree(events), shows(events, listOf("\"Bears\"", "\"Wolves\"")))
        // Compose switches are not views, so the second switch is clicked through its OnClick
        // semantics action.
        switches(events)[1].config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.settle(3_000)
        // One local-notification work for each of the two served games.
        assertEquals(2, WorkManager.getInstance(app).getWorkInfosByTag("sports_local_notification").get().size)

        // A Braze push posts a notification.
        val service = Robolectric.buildService(SportsAppFirebaseMessagingService::class.java).create().get()
        // "_ab" marks the message as Braze's; t, a and uri carry the title, text and link.
        service.onMessageReceived(RemoteMessage(mapOf("_ab" to "true", "t" to "Game on", "a" to "The Wolves lead", "uri" to PUSH_LINK)))
        AppStart.settle(2_000)
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Game on" to "The Wolves lead"), posted.map {
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)}" to "${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        })
        // Its tap starts its content intent, Braze's trampoline, which hands the link to the app's deeplink handler:
        // MainActivity opens it (singleTask, so the device gives it to the MainActivity that runs).
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, shadowOf(posted.single().contentIntent).savedIntent).setup()
        AppStart.settle(2_000)
        // nextStartedActivity is what the deeplink handler asked to start, checked by class and
        // data.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name to Uri.parse(PUSH_LINK), opened?.component?.className to opened?.data)

        // Rule: a team's next-gen schedule (what a favourite team's local notifications are built from in a next-gen
        // league) is asked for by the team's competitor.
        var schedule: DataState<*, *>? = null
        // Fetched on IO while the test thread settles the app and polls the result.
        CoroutineScope(Dispatchers.IO).launch {
            schedule = GlobalContext.get().get<NextGenWidgetsRepository>()
                .fetchSchedule(NEXT_GEN_SCHEDULE, Sport.HOCKEY, "hockey/nhl", 11).first { it !is DataState.Pending }
        }
        val end = System.currentTimeMillis() + 5_000
        while (schedule == null && System.currentTimeMillis() < end) AppStart.settle(200)
        // Only Data passes; an error state fails as well as a timeout.
        assertTrue("$schedule", schedule is DataState.Data)

        // Settings, from MainActivity's toolbar once the other screens are closed: a row with its switch for each push
        // topic served.
        AppStart.activities().filter { it !is MainActivity }.forEach { it.finish() }
        // Signed in so the settings offer Sign out.
        AppStart.signIn("fan@talveno.test", "secret")
        val settings = AppStart.viewTree(AppStart.tap("Settings", 3_000).first())
        listOf("Breaking News Alerts", "Game Start Alerts").forEach {
            // Each topic's label must be followed in the tree dump by a SwitchCompat with id
            // settings_switch.
            assertTrue(settings, Regex("#settings_switch_label \\S+ \\S+ \"$it\"\n\\s+\\S+SwitchCompat #settings_switch").containsMatchIn(settings))
        }

        // Signed out there (and confirmed), restore purchase answers with the app's own outcome: nothing bought.
        listOf("Sign out", "Sign out", "Restore purchase").forEach { AppStart.tap(it, 3_000) }
        val restored = AppStart.viewTree(AppStart.top()!!)
        assertTrue(restored, restored.contains("\"Restore failed\"") && restored.contains("\"No purchase to restore\""))
    }

    /** Whether [activity]'s screen shows each of [texts] (as they stand in its view tree) within five seconds. */
    private fun shows(activity: Activity, texts: List<String>): Boolean {
        val end = System.currentTimeMillis() + 5_000
        // Settles 200 ms between checks, looking for each text in the whole tree dump.
        while (texts.any { it !in AppStart.viewTree(activity) } && System.currentTimeMillis() < end) AppStart.settle(200)
        return texts.all { it in AppStart.viewTree(activity) }
    }

    /** The Compose switches on [activity]'s screen, in order. */
    private fun switches(activity: Activity): List<SemanticsNode> {
        // Depth first, parent before children, so the order follows the tree.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        val root = AppStart.views(activity.window.decorView).filterIsInstance<RootForTest>().first()
        // Unmerged, so a switch inside a merged row still appears as its own node.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }
    }

    /** Play's review manager, answered by its own fake; each review sheet it shows stays open until the test closes it. */
    @Implements(ReviewManagerFactory::class)
    class FakePlayReview {
        companion object {
            /**
             * Process-wide, filled as each review flow is launched.
             */
            val sheets = mutableListOf<TaskCompletionSource<Void>>()

            @JvmStatic
            @Implementation
            fun create(context: Context): ReviewManager = object : ReviewManager by FakeReviewManager(context) {
                override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
                    TaskCompletionSource<Void>().also { sheets += it }.task
            }
        }
    }

    private companion object {
        const val PORT = 8160
        const val BET_SLIP_BUTTON = "Bet slip"
        /**
         * Sent as the push's link and expected as the data MainActivity receives.
         */
        const val PUSH_LINK = "talveno://app/page/Scores/Yesterday"
        const val DATA = "src/test/resources/jobs/prefs/main"
        // TeamScheduleRepositoryImpl's next-gen schedule.
        const val NEXT_GEN_SCHEDULE = "schedule/sports/{model.sportType}/leagues/{model.cmsId.datacrunch}?brand={brand}&competitorId={model.competitorId}&lang={lang}"
    }
}
