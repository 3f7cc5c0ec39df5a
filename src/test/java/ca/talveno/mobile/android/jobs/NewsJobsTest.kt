package ca.talveno.mobile.android.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.talveno.mobile.android.AppStart
import ca.talveno.mobile.android.article.SportsAcMainActivity
import ca.talveno.mobile.android.comments.ArticleCommentsActivity
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.home.HomeFeedWidgetView
import ca.talveno.mobile.android.main.activity.MainActivity
import com.dralanor.trikot.kword.KWord
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.google.android.material.button.MaterialButton
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The news jobs from the start, with the data of src/test/resources/jobs/news (the job's configuration, whose URLs name
 * port 8120; `unknown-article` has no feed and answers the article query with the job's "no article" answer, `main` has
 * the feed and the article): the home page's error state without its feed and an unknown article's error, then the home
 * feed's cards, the article reader, its comments and its share. One App a process, as on a device; drawn as the start
 * draws (native graphics), so that texts have their sizes.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = AppStart.QUALIFIERS)
class NewsJobsTest {

    /**
     * Starts the app with the link (null for a plain start) and lets it run for eight seconds.
     * Returns every activity started, in order.
     */
    private fun open(link: String?): List<Activity> = AppStart.launch(AppStart.intent(link), settleMillis = 8_000)

    @Test
    fun theNewsJobsFromTheStart() {
        // The first data has no feed, so the home page fails.
        AppStart.serve("src/test/resources/jobs/news/unknown-article", PORT)
        AppStart.useServer("http://localhost:$PORT/", remoteConfig = true)

        // Without its feed the home page shows its error state with Retry in the list's place.
        val failed = open(null).first()
        val empty = failed.findViewById<View>(id(failed, "empty"))
        // The view tree dump is the failure message.
        assertTrue(AppStart.viewTree(failed), empty.isShown && empty.height > 0)
        assertEquals(View.GONE, failed.findViewById<View>(id(failed, "list")).visibility)
        assertTrue(AppStart.views(empty).any { it is TextView && it.text == "Retry" && it.width > 0 })

        // An unknown article: the reader shows its error and Retry.
        val unknown = open("talveno://app/article/9.9999").last { it is SportsAcMainActivity }
        // The reader draws with Compose, so Retry is looked for among semantics nodes. Non-zero
        // bounds show that it is laid out.
        val retry = composeNodes(unknown).firstOrNull { it.text() == "Retry" }
        assertTrue(AppStart.viewTree(unknown), retry != null && retry.boundsInRoot.width > 0 && retry.boundsInRoot.height > 0)

        // Serving main on the same port replaces the first server. The old server may still answer
        // for a moment, so the test waits until the feed is really served.
        AppStart.serve("src/test/resources/jobs/news/main", PORT)
        awaitServed("feeds/home.json")

        // Retry on the home page, now that the feed is served; the home page opened after shows the feed: each article a
        // card as wide as its widget, under the widget's header, with its title.
        failed.findViewById<View>(id(failed, "contentUnavailableRetryButton")).performClick()
        AppStart.settle(5_000)
        // The link may start more than one activity, so the first MainActivity is taken.
        val home = open("talveno://app/page/Home").first { it is MainActivity }
        val titles = AppStart.views(home.window.decorView).filterIsInstance<HomeFeedWidgetView>().map { widget ->
            val header = widget.findViewById<View>(id(widget, "content"))
            val card = widget.findViewById<ViewGroup>(id(widget, "items_container")).getChildAt(0)
            // Each widget's first card spans the widget and starts below the widget's header.
            assertEquals(widget.width, card.width)
            assertTrue(header.bottom <= (card.parent as View).top)
            card.findViewById<TextView>(id(widget, "title")).text.toString()
        }
        assertEquals(AppStart.viewTree(home),
            listOf("Leafs rally late to beat Habs", "Raptors weigh a deadline trade", "Blue Jays open spring camp"), titles)

        // The article reader shows the article's title and paragraphs.
        val reader = open("talveno://app/article/1.1001").last { it is SportsAcMainActivity } as SportsAcMainActivity
        listOf("Maple Leafs clinch a playoff spot", "Toronto beat Montreal 4-2 on Saturday night.",
            "The win secures a playoff berth for the third straight season.").forEach { text ->
            val node = composeNodes(reader).firstOrNull { it.text().trim() == text }
            assertTrue("$text in\n${AppStart.viewTree(reader)}", node != null && node.boundsInRoot.height > 0)
        }

        // The reader's comments action opens the article's comments page.
        val label = KWord.get(KWordTranslation.ARTICLE_COMMENTS_BUTTON)
        val button = composeNodes(reader).first { it.text() == label && it.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric only records the start, so the recorded intent is launched through AppStart.
        val comments = AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity, settleMillis = 5_000).first()
        assertTrue(comments is ArticleCommentsActivity)
        val webView = AppStart.views(comments.window.decorView).filterIsInstance<WebView>().single()
        // The comments URL is built from the server base and the article id.
        assertEquals("http://localhost:$PORT/web/comments.html?id=1.1001", shadowOf(webView).lastLoadedUrl)

        // The reader's share: the chooser tells ChooserBroadcastReceiver which app was picked, which reports the share
        // of the article and clears App's pending context.
        val article = (reader.viewModel as AcMainViewModel).articles.elements.first() as AcArticleStateViewModel.Data
        article.shareButton.actionBlock()
        AppStart.settle(1_000)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The article's context is pending from the moment the chooser opens.
        assertEquals("1.1001", (App.instance.pendingAnalyticsContext as AnalyticsContext.ArticleContext).id)
        // The sender the chooser holds (Android 15 keeps it under its chooser result key).
        @Suppress("DEPRECATION")
        val sender = chooser.extras!!.keySet().firstNotNullOf { chooser.extras!!.get(it) as? IntentSender }
        // Sending a chosen component, as the chooser would, delivers the pick to
        // ChooserBroadcastReceiver.
        sender.sendIntent(reader, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.facebook.katana", "Share")), null, null)
        AppStart.settle(1_000)
        assertNull(App.instance.pendingAnalyticsContext)

        // The custom feed without favourites, the favourites onboarding over it: a favourite chosen (the league, the
        // team, done) brings back MainActivity, whose leagues sheet lists it under its header, and the feed shows the
        // favourite's articles.
        val feed = open("talveno://app/page/Feed").first { it is MainActivity }
        // The taps follow the onboarding's order: the league, the team, then done.
        listOf("CHL", "Harbour Gulls", "done").forEach { AppStart.tap(it) }
        assertTrue(AppStart.viewTree(feed), feed.findViewById<View>(id(feed, "manage_button")) is MaterialButton)
        listOf("Gulls set their depth chart", "Gulls rookie earns a start").forEach { title ->
            val card = composeNodes(feed).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { title in it } }
            assertTrue("$title in\n${AppStart.viewTree(feed)}", card != null && card.boundsInRoot.height > 0)
        }
    }

    /**
     * Waits until the server on [PORT] serves [path]: AppStart.serve returns once the port answers, which the server
     * it replaces may still do for a moment.
     */
    private fun awaitServed(path: String) {
        // Waits up to 20 seconds of wall clock, polling every 200 ms. Connection failures count as
        // not served yet.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            val status = runCatching { (URL("http://localhost:$PORT/$path").openConnection() as HttpURLConnection).responseCode }
            if (status.getOrNull() == 200) return
            Thread.sleep(200)
        }
        error("the stand-in server on $PORT does not serve $path")
    }

    private fun id(view: View, name: String) = view.resources.getIdentifier(name, "id", view.context.packageName)

    /**
     * An activity's ids are resolved through its decor view.
     */
    private fun id(activity: Activity, name: String) = id(activity.window.decorView, name)


    /** The Compose nodes on screen, merged as a user (and accessibility) sees them. */
    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        // Lists the node and all its descendants, parents first.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Each Compose root on screen adds its semantics tree; plain Views add nothing.
        return AppStart.views(activity.window.decorView).filterIsInstance<RootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * A node's texts are joined with spaces, and a node without text gives "".
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    private companion object {
        // This has to be the port that the job's configuration URLs name.
        const val PORT = 8120
    }
}
