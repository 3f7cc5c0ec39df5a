package ca.talveno.mobile.android.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import ca.talveno.mobile.android.main.activity.getBundleFromDeepLinkIntentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How an app link (talveno://app/...) becomes the extras MainActivity routes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeeplinkParsingTest {

    /**
     * Each test parses through the same function MainActivity routes with. A null result means the
     * link gives no extras.
     */
    private fun parse(link: String): Bundle? = getBundleFromDeepLinkIntentData(Uri.parse(link))

    @Test
    fun pageLinkTakesTitlesFromThePathUnlessANonEmptyQueryParameterNamesThem() {
        val extras = parse(
            "talveno://app/page/Top+Stories/NHL/Teams?PageTitle=Scores&subSectionTitle=&sportId=NHL-1&origin=native_widget"
        )!!

        // Every parsed link is marked as coming from a deep link, whatever its type.
        assertEquals("DeepLink", extras.getString("Source"))
        assertEquals("page", extras.getString("DeepLink.Type"))
        // '+' in the path is a space, and path elements keep their case.
        assertEquals("Top Stories", extras.getString("TargetSection.Title"))
        // A query parameter (name matched ignoring case) wins over the path element, and arrives lowercased.
        assertEquals("scores", extras.getString("TargetPage.Title"))
        // An empty query value is dropped, so the path element stays.
        assertEquals("Teams", extras.getString("TargetSubSection.Title"))
        // Neither the path nor the query names a sub-page, so the key is absent rather than empty.
        assertNull(extras.getString("TargetSubPage.Title"))
        // The sportId parameter fills the team id and is lowercased like any query value: "NHL-1"
        // arrives as "nhl-1".
        assertEquals("nhl-1", extras.getString("TargetTeam.Id"))
        assertEquals("native_widget", extras.getString("TargetOrigin.Name"))
    }

    @Test
    fun sportLinksAreLowercasedAndAPlayerWithoutANumericIdGetsMinusOne() {
        // The link type is matched ignoring case.
        val event = parse("talveno://app/EVENT/NHL/ABC123/Stats")!!
        assertEquals("event", event.getString("DeepLink.Type"))
        assertEquals("nhl", event.getString("TargetLeague.Abbr"))
        assertEquals("abc123", event.getString("TargetEvent.Id"))
        assertEquals("stats", event.getString("TargetPage.Title"))

        val player = parse("talveno://app/player/NHL/Connor-McDavid/8478402/Bio")!!
        // In a player link the league element is stored under the team id key.
        assertEquals("nhl", player.getString("TargetTeam.Id"))
        assertEquals("connor-mcdavid", player.getString("TargetPlayer.SeoId"))
        assertEquals(8478402, player.getInt("TargetPlayer.Id"))
        assertEquals("bio", player.getString("TargetPage.Title"))
        // getInt's own default is 0, so -1 here is set by the parser for a non-numeric or absent
        // id.
        assertEquals(-1, parse("talveno://app/player/nhl/someone/abc")!!.getInt("TargetPlayer.Id"))
        assertEquals(-1, parse("talveno://app/player/nhl/someone")!!.getInt("TargetPlayer.Id"))

        // Everything after the type is the destination, rejoined with '/'.
        assertEquals("betslip/today", parse("talveno://app/betting/BetSlip/Today")!!.getString("Betting.Destination"))
    }

    @Test
    fun linksWithNoPathOrAnUnknownTypeGiveNoExtras() {
        // With no path, or only the separator, there is no type to route on.
        assertNull(parse("talveno://app"))
        assertNull(parse("talveno://app/"))
        // An unknown type rejects the whole link, not just its target.
        assertNull(parse("talveno://app/news/42"))
        // Only one leading separator is dropped, so a doubled one leaves an empty type.
        assertNull(parse("talveno://app//article/42"))
        // A bare '%' (no escape after it) leaves the path undecodable: no extras, and MainActivity shows its link error.
        assertNull(parse("talveno://app/page/50%off"))
    }

    @Test
    fun aDynamicLinkTargetIsTurnedIntoAnAppLinkThatParses() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        // The target's leading '/' becomes the one separator after the host.
        assertEquals("talveno://app/article/123", DeeplinkUrlBuilder.createDeeplinkUrl(context, "/article/123"))
        // A target that already names the host does not repeat it.
        assertEquals("talveno://app/article/123", DeeplinkUrlBuilder.createDeeplinkUrl(context, "app/article/123"))

        // A content link puts its id under the video id key.
        val extras = getBundleFromDeepLinkIntentData(DeeplinkUrlBuilder.createDeeplinkUri(context, "/app/content/987"))!!
        assertEquals("content", extras.getString("DeepLink.Type"))
        assertEquals("987", extras.getString("TargetVideo.Id"))
    }
}
