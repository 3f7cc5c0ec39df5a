/*
 * Tests that ConfigurationRepositoryImpl turns a config JSON text into the expected Configuration.
 * Each test builds a text from the shipped asset with some top-level keys swapped or added, then
 * hands it to a repository whose only working input is a fake asset source returning that text.
 * fetched() blocks on the repository's publisher until the first non-pending state, and load()
 * requires that state to be loaded data. The last three tests leave the repository aside and
 * decode or serialize model types on their own.
 */
package com.evtara.media.sdk.repository

import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.datasource.AssetDataSource
import com.evtara.media.sdk.datasource.ConfigurationDataSource
import com.evtara.media.sdk.environment.SportsEnvironmentDevelopment
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.http.ConfigApi
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.navigation.page.ScoresPage
import com.evtara.media.sdk.model.configuration.navigation.page.WebViewPage
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.platform.toConfigOverrideFormFactor
import com.evtara.media.sdk.platform.toConfigOverridePlatform
import com.evtara.media.sdk.repository.impl.ConfigurationRepositoryImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.reflect.Proxy

/** The configuration as ConfigurationRepositoryImpl loads the asset file: JSON_CONFIG parser, then refinement. */
class ConfigurationParsingTest {

    /**
     * Builds a JDK dynamic proxy of interface T (Proxy only accepts interfaces) that sends every
     * call, by method name alone, to answer and returns its result. The default answer throws an
     * AssertionError naming the method, so any call the test did not plan for fails the test.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { throw AssertionError("not expected: $it") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The path is relative, so the tests must run with the module directory as the working
     * directory.
     */
    private val shippedConfig = File("src/main/assets/config.json").readText()

    /** The shipped asset with some of its top-level keys replaced or added. */
    private fun configWith(vararg entries: Pair<String, String>) = JsonObject(Json.parseToJsonElement(shippedConfig).jsonObject +
        entries.associate { (key, value) -> key to Json.parseToJsonElement(value) }).toString()

    /**
     * The HTTP request factory and ConfigurationDataSource are default fakes that fail on any
     * call, so a test passes only if the repository loads through the asset source and its
     * refinement, never through the network or cache.
     */
    private fun repository(configText: String, formFactor: FormFactor = FormFactor.PHONE): ConfigurationRepositoryImpl {
        val platform = Platform.ANDROID
        val json = JsonParserFactory.config(platform.toConfigOverridePlatform(), formFactor.toConfigOverrideFormFactor()) // as KoinModules
        // The development environment reads the bundled config.json.
        val environment = SportsEnvironmentDevelopment(Brands.TSN)
        // Answers only getCurrentEnvironment; any other call on the environment repository fails
        // the test.
        val environmentRepository = fake<EnvironmentRepository> { if (it == "getCurrentEnvironment") environment else throw AssertionError(it) }
        // The lambda runs when the repository asks for an asset, checks that the requested path is
        // CONFIG_PATH, and emits the given text unchanged.
        val assets = AssetDataSource { path -> just(configText).also { assertEquals(ConfigurationRepositoryImpl.CONFIG_PATH, path) } }
        return ConfigurationRepositoryImpl(ConfigApi(fake<SportsHttpRequestFactory>(), json, platform, formFactor),
            fake<ConfigurationDataSource>(), assets, json, platform, formFactor, environmentRepository)
    }

    /**
     * Skips Pending emissions and returns the first settled state, which can be Data or Error, so
     * tests can check failures as well as successes.
     */
    private fun ConfigurationRepositoryImpl.fetched() = runBlocking { fetchConfiguration().asFlow().first { it !is DataState.Pending } }

    /**
     * Any state other than Data fails with the state in the message, so a parse error shows up as
     * a failed load.
     */
    private fun load(configText: String, formFactor: FormFactor = FormFactor.PHONE): Configuration =
        repository(configText, formFactor).fetched().let { (it as? DataState.Data)?.value ?: throw AssertionError("not loaded: $it") }

    /**
     * extra is pasted right after the title, so it must start with a comma, as in ",\"url\":...".
     */
    private fun page(type: String, title: String, extra: String = "") = """{"type":"$type","title":"$title"$extra}"""
    /**
     * The JSON key is "sections", and the tests below read it back as menu.bottomSections.
     */
    private fun navigation(sections: String, topSections: String = "") = """{"menu":{"sections":[$sections],"topSections":[$topSections]}}"""

    @Test
    fun pageTypesDecodeToTheirPageClassesAndUnknownTypesAreDropped() {
        // The shipped asset: three bottom sections of one web page each.
        val shipped = load(shippedConfig).navigation.menu
        assertEquals(listOf("News", "Scores", "Watch"), shipped.bottomSections.map { it.title })
        assertEquals("http://localhost:8080/web/news.html", (shipped.bottomSections[0].pages.single() as WebViewPage).url)

        val menu = load(configWith("navigation" to navigation(
            """{"title":"Mixed","pages":[${page("WebView", "Web", ""","url":"https://x.example/"""")},
                ${page("Hologram", "Future kind")}, ${page("Scores", "Scores", ""","datacrunchId":"nhl"""")}]},
               {"title":"Only unknown","pages":[${page("Hologram", "Future kind")}]}"""
        ))).navigation.menu

        // The mixed section listed WebView, Hologram and Scores; only the two known types are
        // expected, in their original order.
        val mixed = menu.bottomSections[0].pages
        assertEquals(listOf(WebViewPage::class, ScoresPage::class), mixed.map { it::class })
        assertEquals("https://x.example/" to "nhl", (mixed[0] as WebViewPage).url to (mixed[1] as ScoresPage).datacrunchId)
        // A section whose pages are all of unknown types stays, emptied.
        assertEquals("Only unknown" to emptyList<Page>(), menu.bottomSections[1].let { it.title to it.pages })
    }

    @Test
    fun sectionsAndPagesOutsideTheirDateWindowAreDropped() {
        // One instant far in the past and one far in the future, so the expected result does not
        // depend on when the test runs.
        val (past, future) = "2001-01-01T00:00:00Z" to "2999-01-01T00:00:00Z"
        val menu = load(configWith("navigation" to navigation(
            sections = """{"title":"Ended","hiddenDate":"$past","pages":[]},
                {"title":"Upcoming","visibleDate":"$future","pages":[]},
                {"title":"Running","visibleDate":"$past","hiddenDate":"$future","pages":[
                    ${page("Scores", "Expired", ""","hiddenDate":"$past"""")},
                    ${page("Scores", "Not yet", ""","visibleDate":"$future"""")},
                    ${page("Scores", "Live", ""","visibleDate":"$past","hiddenDate":"$future"""")}]}""",
            topSections = """{"title":"Top ended","hiddenDate":"$past"},{"title":"Top"}"""
        ))).navigation.menu

        // "Ended" has a past hidden date and "Upcoming" a future visible date, so only "Running"
        // is inside its window; a window needs both bounds to hold.
        assertEquals(listOf("Running"), menu.bottomSections.map { it.title })
        // Pages inside the kept section are filtered by the same rule: only "Live" has a visible
        // date in the past and a hidden date in the future.
        assertEquals(listOf("Live"), menu.bottomSections.single().pages.map { it.title })
        // A top section with no dates at all is kept, so a missing bound does not hide it.
        assertEquals(listOf("Top"), menu.topSections.map { it.title })
    }

    @Test
    fun overridesForThePlatformAndFormFactorReplaceTheBaseValues() {
        // Suffixed keys name overrides: ".android" and ".ios" by platform, ".tablet" by form
        // factor, ".android.tablet" by both; the empty URLs only fill required fields.
        val text = configWith(
            "scoreboard" to """{"defaultScoreboardUrl":"base","defaultScoreboardUrl.ios":"ios",
                "defaultScoreboardUrl.android":"android","defaultScoreboardUrl.android.tablet":"android-tablet",
                "defaultNextGenScoreboardUrl":"ng","defaultNextGenScoreboardUrl.tablet":"ng-tablet",
                "defaultGameScoreWebUrl":"","scheduleUrl":"","nextGenScheduleUrl":""}""",
            "navigation" to """{"menu":{"sections":[{"title":"Phone"}],"topSections":[]},
                "menu.tablet":{"sections":[{"title":"Tablet"}],"topSections":[]}}"""
        )
        // The JSON key defaultNextGenScoreboardUrl is read back as nextGenDefaultScoreboardUrl.
        fun Configuration.picked() = listOf(scoreboard.defaultScoreboardUrl, scoreboard.nextGenDefaultScoreboardUrl,
            navigation.menu.bottomSections.single().title)
        // On an Android phone, ".android" replaces the base value and ".ios" is ignored; the
        // next-gen URL has only a ".tablet" override, so it stays "ng"; the plain "menu" applies.
        assertEquals(listOf("android", "ng", "Phone"), load(text, FormFactor.PHONE).picked())
        // On an Android tablet, ".android.tablet" wins over ".android", and ".tablet" overrides
        // for both the next-gen URL and the menu.
        assertEquals(listOf("android-tablet", "ng-tablet", "Tablet"), load(text, FormFactor.TABLET).picked())

        // Navigation is required: a file without it fails as a whole rather than loading a bare app.
        val noNavigation = JsonObject(Json.parseToJsonElement(shippedConfig).jsonObject - "navigation").toString()
        // Uses repository() rather than load(), because the expected settled state is Error, not
        // data.
        assertTrue(repository(noNavigation).fetched() is DataState.Error)
    }

    @Test
    fun sportsItemsAndLeagueTeamsAreResolvedFromTheirIds() {
        // League "nhl" lists "gone", which has no team, and the group holds a team with that same
        // missing id, to check how dangling ids are handled.
        val repository = repository(configWith("teams" to """[{"id":"tor","fullName":"Toronto","cmsId":{"datacrunch":"dc-tor"}},{"id":"mtl","fullName":"Montreal"}]""",
            "leagues" to """[{"id":"nhl","fullName":"NHL","teams":["tor","gone","mtl"]}]""",
            "sports" to """[{"type":"Team","id":"tor"},{"type":"League","id":"nhl"},
                {"type":"Group","title":"Canada","items":[{"type":"Team","id":"mtl"},{"type":"Team","id":"gone"}]},
                {"type":"Curling"}]"""
        ))
        val configuration = (repository.fetched() as DataState.Data).value
        val sports = configuration.sports!!

        // Items keep only an id in the JSON; the entity with its full name is looked up in the
        // teams or leagues list.
        assertEquals("Toronto", (sports[0] as SportsItem.Team).teamEntity?.fullName)
        assertEquals("NHL", (sports[1] as SportsItem.League).leagueEntity?.fullName)
        // A team item whose id matches no team stays in the group with a null entity rather than
        // being dropped.
        assertEquals(listOf("Montreal", null), (sports[2] as SportsItem.Group).items.map { (it as SportsItem.Team).teamEntity?.fullName })
        // An item of an unrecognised type decodes to the Unknown singleton, so assertSame checks
        // identity.
        assertSame(SportsItem.Unknown, sports[3])
        // A league's team ids become its teams, in order, dropping ids with no team.
        assertEquals(listOf("tor", "mtl"), configuration.leagues.single().teams?.map { it.id })
        // The refined configuration is the one the repository then holds and publishes.
        assertSame(configuration, repository.currentConfiguration)
        // The first value the configuration publisher emits after loading is that same instance,
        // not a fresh copy.
        assertSame(configuration, runBlocking { repository.configuration.asFlow().first() })
    }

    @Test
    fun standingsEncodeToTheShapeTheyAreDecodedFrom() {
        // Uses the plain Json instance, not the configured parser, so only the type's own
        // serializer is tested.
        val text = """{"id":"s1","competitorStats":[{"stats":{"w":"3"}}],"group":{"id":"g","label":"East","labelFr":"Est"},"redLines":[2]}"""
        val standings = Json.decodeFromString(Standings.serializer(), text)
        // Decodes, encodes, then decodes again and compares the two decoded values, so any field
        // lost or renamed on encoding shows up as a mismatch.
        assertEquals(standings, Json.decodeFromString(Standings.serializer(), Json.encodeToString(Standings.serializer(), standings)))
    }

    @Test
    fun standingsWithCompetitorStatsPassThroughJavaSerialization() {
        val standings = Standings("s1", StatsTableMetaData("g", "East"), listOf(StatisticsResponse(stats = mapOf("w" to "3"))))
        // use() closes the ObjectOutputStream and flushes its buffer before toByteArray is read;
        // reading the bytes inside the block could miss data.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(standings) } }.toByteArray()
        assertEquals(standings, ObjectInputStream(ByteArrayInputStream(bytes)).readObject())
    }

    @Test
    fun recommendationsDecodeArticlesThroughTheRegisteredModule() {
        // The same parser the repository gets, so the recommendation subtypes come from its
        // registered serializers module.
        val json = JsonParserFactory.config(Platform.ANDROID.toConfigOverridePlatform(), FormFactor.PHONE.toConfigOverrideFormFactor())
        val items = json.decodeFromString(ListSerializer(CollectionRecommendations.Recommendation.serializer),
            """[{"type":"ARTICLE","articleId":"a.123.4","desc":{"title":"T","date":"d"}},{"type":"PODCAST"}]""")
        // An article keeps "a.123" as content id from "a.123.4"; a type with no registered subtype
        // decodes as "UNKNOWN" with an empty content id instead of failing the whole list.
        assertEquals(listOf("ARTICLE" to "a.123", "UNKNOWN" to ""), items.map { it.type to it.contentId })
    }
}
