package ca.talveno.mobile.android.navigation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import ca.talveno.mobile.android.common.fragment.DevelopmentFragment
import ca.talveno.mobile.android.details.LeagueInjuriesFragment
import ca.talveno.mobile.android.details.TeamInjuriesFragment
import ca.talveno.mobile.android.navigation.menu.PageGenerator
import ca.talveno.mobile.android.scores.ScoresFragment
import ca.talveno.mobile.android.web.WebFragment
import com.evtara.media.sdk.model.configuration.navigation.page.InjuriesDataType
import com.evtara.media.sdk.model.configuration.navigation.page.InjuriesPage
import com.evtara.media.sdk.model.configuration.navigation.page.NewsPage
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.navigation.page.ScoresPage
import com.evtara.media.sdk.model.configuration.navigation.page.WebViewPage
import com.evtara.media.sdk.model.configuration.sports.CmsIdentifiers
import com.evtara.media.sdk.model.configuration.sports.EventIdentifier
import com.evtara.media.sdk.model.configuration.sports.EventTemplateUrlParams
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.LeagueSeasonIdentifier
import com.evtara.media.sdk.model.configuration.sports.LogoEntity
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.StyleEntity
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.model.configuration.sports.TemplateEntity
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Which screen a configured page becomes, and which template pages a sport screen gets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PageMappingTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Fixed ad tag and night mode, so every screen's shared arguments can be checked against them.
     */
    private fun screen(page: Page, sportIdentifier: SportIdentifier? = null, sectionKey: String? = null) =
        PageGenerator.generateFragment(context, page, "ad/tag", sectionKey, sportIdentifier, isModal = false, forceNightMode = true, eventId = null)

    /**
     * Compared by equality where the league template is resolved, so it is the same value in both
     * places.
     */
    private val scores = ScoresPage(title = "Scores")

    @Test
    fun eachPageTypeGetsItsScreenAndAnUnmappedTypeAPlaceholderNamedAfterThePage() {
        assertTrue(screen(WebViewPage(url = "https://x", title = "Web")) is WebFragment)
        assertTrue(screen(InjuriesPage(dataType = InjuriesDataType.TEAM, url = "u", title = "Injuries")) is TeamInjuriesFragment)
        assertTrue(screen(InjuriesPage(dataType = InjuriesDataType.LEAGUE, url = "u", title = "Injuries")) is LeagueInjuriesFragment)

        // A news page has no mapped screen here, so it falls back to the placeholder.
        val placeholder = screen(NewsPage(url = "u", title = "Latest", order = 0))
        assertTrue(placeholder is DevelopmentFragment)
        assertEquals("Latest", placeholder.requireArguments().getString("Title"))
    }

    @Test
    fun everyScreenGetsTheSharedArgumentsAndTheSportIdentifierKeysItsSection() {
        val league = LeagueIdentifier("nhl", "nhl-dc")
        val args = screen(scores, sportIdentifier = league, sectionKey = "home").requireArguments()
        // The factory's own arguments survive the shared ones.
        assertEquals(league, args.getSerializable("SportIdentifier"))
        // With a sport identifier, the section key is the identifier's, not the "home" passed in.
        assertEquals(league.identifier, args.getString("InstanceState.Section.Key"))
        assertEquals(scores.key, args.getString("InstanceState.Page.Key"))
        assertEquals("ad/tag", args.getString("InstanceState.Ad.Section.Tag"))
        assertTrue(args.getBoolean("InstanceState.ForceNightMode"))

        assertEquals("home", screen(scores, sectionKey = "home").requireArguments().getString("InstanceState.Section.Key"))
        // Neither a sport identifier nor a section key gives an empty string, not null.
        assertEquals("", screen(scores).requireArguments().getString("InstanceState.Section.Key"))
    }

    // ---- sport screen templates ----

    private val style = StyleEntity(LogoEntity("logo"), eventTemplateId = "event-t", teamTemplateId = "team-t", leagueTemplateId = "league-t")
    /**
     * One style shared by all entities, so each kind finds its template by the style's template
     * id.
     */
    private val nhl = TeamEntity.League(id = "nhl", cmsIdentifiers = CmsIdentifiers(datacrunch = "nhl-dc"), style = style)
    private val leafs = TeamEntity.Team(id = "leafs", competitorIds = listOf(7), style = style)

    /**
     * Brace placeholders are filled from the entity: model.id, model.cmsId.datacrunch,
     * model.competitorId and eventId.
     */
    private val templates = listOf(
        TemplateEntity("league-t", pages = listOf(WebViewPage(url = "https://x/{model.cmsId.datacrunch}/news", title = "News"), scores)),
        TemplateEntity("event-t", pages = listOf(WebViewPage(url = "https://x/{model.id}/game/{eventId}", title = "Game"))),
        TemplateEntity("team-t", pages = listOf(WebViewPage(url = "https://x/team/{model.id}/{model.competitorId}", title = "Team"))),
    )

    /**
     * Only getLeague and getTeam answer; any other call returns null, which throws if the method
     * returns a primitive.
     */
    private fun configuration(league: TeamEntity.League?, team: TeamEntity.Team? = null) =
        Proxy.newProxyInstance(ConfigurationUseCase::class.java.classLoader, arrayOf(ConfigurationUseCase::class.java)) { _, method, _ ->
            when (method.name) {
                "getLeague" -> league
                "getTeam" -> team
                else -> null
            }
        } as ConfigurationUseCase

    /**
     * EventTemplateUrlParams exists only when an event id is given.
     */
    private fun resolve(identifier: SportIdentifier?, league: TeamEntity.League?, team: TeamEntity.Team? = null, eventId: String? = null) =
        TemplateResolver().resolveStyleTemplate(templates, identifier, eventId?.let { EventTemplateUrlParams(it) }, configuration(league, team))

    private fun Page.url() = (this as WebViewPage).url

    @Test
    fun aSportScreenTakesTheTemplateOfItsKindWithTheEntityFilledIntoItsUrls() {
        val league = resolve(LeagueIdentifier("nhl", "nhl-dc"), nhl).blockingFirst()
        // take(1) because the second page is a ScoresPage, and url() would fail its cast.
        assertEquals(listOf("https://x/nhl-dc/news"), league.pages.take(1).map { it.url() })
        assertEquals(scores, league.pages[1])

        val event = resolve(EventIdentifier("e1"), nhl, eventId = "e1").blockingFirst()
        // The league's id "nhl" and the event id "e1" fill the event template.
        assertEquals("https://x/nhl/game/e1", event.pages.single().url())

        // A league navigated by season opens its events as a season, on the event template.
        val season = resolve(LeagueIdentifier("nhl", "nhl-dc"), nhl.copy(eventNavigationType = TeamEntity.EventNavigationType.SEASON)).blockingFirst()
        assertEquals(LeagueSeasonIdentifier("nhl-dc"), season.sportIdentifier)
        // No event id is given, so {eventId} stays as it is.
        assertEquals("https://x/nhl/game/{eventId}", season.pages.single().url())

        // The team's main competitor id fills its web pages.
        val team = resolve(TeamIdentifier("leafs", null), nhl, leafs).blockingFirst()
        // The competitor id 7 comes from the team's competitorIds.
        assertEquals("https://x/team/leafs/7", team.pages.single().url())
        // A team that opts into its league's template opens as the league.
        val asLeague = resolve(TeamIdentifier("leafs", null), nhl, leafs.copy(teamUsesLeagueTemplate = true)).blockingFirst()
        // The resolved identifier is the league's own, with its datacrunch id.
        assertEquals(LeagueIdentifier("nhl", "nhl-dc"), asLeague.sportIdentifier)
        assertEquals("https://x/nhl-dc/news", asLeague.pages.first().url())
    }

    @Test
    fun noIdentifierOrNoMatchingTemplateFailsTheResolution() {
        assertEquals("Provided identifier is invalid!", resolve(null, nhl).test().errors().single().message)
        assertEquals(
            "Could not find a matching template for [id: null]",
            resolve(LeagueIdentifier("nhl", "nhl-dc"), nhl.copy(style = null)).test().errors().single().message
        )
    }
}
