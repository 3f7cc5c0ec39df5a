/*
 * Tests rules of the media app's data and view layers on a Robolectric runner at SDK 35. They
 * cover decoding of video-collection, widget and article payloads, location encryption, the
 * game-status widget states, article body shaping, token-refresh retry and entitlement checks, and
 * a few sports view models. Many tests build the unit under test from anonymous objects that
 * return fixed data, so an assertion only exercises the mapping or rule in question. Coroutine
 * units are driven with runBlocking, and publisher units are subscribed with a fresh
 * CancellableManager. The widget configuration and the article JSON are shared fixtures that
 * several tests read.
 */
package com.evtara.media

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.evtara.media.articles.analytics.AcNoopAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcAdvertisementResolver
import com.evtara.media.articles.bootstrap.AcCategoryResolver
import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.articles.factories.AcBodyWidgetViewModelFactory
import com.evtara.media.articles.graphql.GetArticleQuery
import com.evtara.media.articles.graphql.fragment.ArticleFields
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.repository.AcDiscoveryArticlesRepository
import com.evtara.media.articles.repository.impl.AcConfigurationRepositoryImpl
import com.evtara.media.articles.usecase.AcDiscoveryArticleUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.usecase.personalization.AcPersonalizedSuggestedArticleData
import com.evtara.media.articles.usecase.personalization.AcPersonalizedUseCase
import com.evtara.media.articles.viewdata.AcRenditionsImages
import com.dralanor.trikot.datasources.DataState
import com.evtara.media.capi.http.JsonParserFactory
import com.evtara.media.capi.models.CapiVideoCollection
import com.evtara.media.capi.models.Location
import com.evtara.media.capi.utils.LocationEncryptionUtils
import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.model.NWArticleResponse
import com.evtara.media.widgets.model.NWConfiguration
import com.evtara.media.widgets.model.NWGameStatusDataResponse
import com.evtara.media.widgets.model.NWNextGenGameStatusDataResponse
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.repository.NWGameStatusRepository
import com.evtara.media.widgets.repository.NWImageRepository
import com.evtara.media.widgets.usecase.NWDeepLinkUseCase
import com.evtara.media.widgets.usecase.NWGameStatusConfiguration
import com.evtara.media.widgets.usecase.NWGameStatusUseCaseImpl
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import com.dralanor.trikot.kword.DefaultI18N
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.evtara.media.um.utils.findFirstParentOfType
import org.junit.Assert.assertNull
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.DraftTrackerPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerNavigationData
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withTimeout
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModelImpl
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableViewModelFactoryImpl
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableWidgetUseCase
import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateParser
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCaseImpl
import korlibs.time.DateTimeTz
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.evtara.media.um.extensions.retryAfterRefreshToken
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.SubId
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.canAccessContent
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * Robolectric supplies the Android classes that the parent-lookup test needs: View, FrameLayout
 * and the application context from ApplicationProvider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaRulesTest {
    /**
     * ignoreUnknownKeys stops decoding from failing when a test payload has keys that the target
     * model doesn't declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    // ---- CAPI content mapping ----

    @Test
    fun capiCollectionItemsMapLiveAxisIdAndResourceCodes() {
        // The first item is a Stream with two resource codes. The second is a video with no
        // Authentication block, which checks the empty default.
        val body = """{"Items":[{"Id":418990,"Name":"Game","Type":"Stream",
            "Authentication":{"Resources":[{"ResourceCode":"TSN1"},{"ResourceCode":"TSN2"}]}},{"Id":7,"Type":"video"}]}"""
        val items = JsonParserFactory.capi.decodeFromString(CapiVideoCollection.serializer(), body).items
        // Each item's Id becomes its axisId, in payload order.
        assertEquals(listOf(418990, 7), items.map { it.axisId })
        // Type "Stream" is expected to give isLive true and "video" to give false.
        assertEquals(listOf(true, false), items.map { it.isLive })
        assertEquals(listOf("TSN1", "TSN2"), items[0].resourceCodes)
        // A missing Authentication block yields an empty list, not null or a failure.
        assertEquals(emptyList<String>(), items[1].resourceCodes)
    }

    @Test
    fun encryptedLocationCarriesLatitudeLongitudeAndEpochSeconds() {
        // The instant is 1_700_000_000_999 ms. The expected plaintext ends in 1700000000, so the
        // 999 ms fraction is dropped rather than rounded.
        val encrypted = LocationEncryptionUtils.getEncryptedLocation(Location(45.5, -73.6), Instant.fromEpochMilliseconds(1_700_000_000_999))
        val iv = byteArrayOf(-35, 10, -123, -39, 26, -71, -73, -117, 70, -34, 6, 118, 32, -128, 23, 10)
        // The test decrypts with the same transformation, key and IV as the utility. A mismatch in
        // any of them makes doFinal throw or return unreadable text.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(ByteArray(32), "AES"), IvParameterSpec(iv))
        // The payload is Base64 text. Once decrypted it must read latitude, longitude and epoch
        // seconds, joined by commas with no spaces.
        assertEquals("45.5,-73.6,1700000000", String(cipher.doFinal(Base64.getDecoder().decode(encrypted))))
    }

    // ---- widget data ----

    @Test
    fun articleIdKeepsFirstTwoDottedParts() {
        // The id "a.123.4" has three dotted parts.
        val article = json.decodeFromString(NWArticleResponse.serializer(), """{"id":"a.123.4","title":"t","type":"article"}""")
        // Only the first two parts survive, so everything from the second dot on is cut.
        assertEquals("a.123", article.id)
    }

    @Test
    fun gameEventStatusLocalizationAndTeamOrder() {
        // Status 2 carries one localized status string per language field. It has a live-stream
        // list under one brand key only, home competitor 1 and away competitor 2.
        val event = json.decodeFromString(NWGameStatusDataResponse.Event.serializer(), """{"eventId":"9","statusId":2,
            "dateGMT":"2024-03-05T14:30:00","gameStatus":"2nd","gameStatusFr":"2e","liveStreams":{"tsn":[{"id":"1"}]},
            "homeResult":{"competitor":{"competitorId":1},"score":3},"awayResult":{"competitor":{"competitorId":2},"score":1}}""")
        // statusId 2 maps to IN_PROGRESS.
        assertEquals(NWGameStatusDataResponse.Event.EventStatus.IN_PROGRESS, event.eventStatus)
        // Each brand reads its own status field: the default field for one brand, the Fr field for
        // the other.
        assertEquals("2nd", event.localizedGameStatus(NWBrand.TSN))
        assertEquals("2e", event.localizedGameStatus(NWBrand.RDS))
        // hasLiveStream is true only for the brand whose key is present in liveStreams.
        assertTrue(event.hasLiveStream(NWBrand.TSN))
        assertFalse(event.hasLiveStream(NWBrand.RDS))
        // Team order depends on the sport. For hockey the away side (competitor 2) comes first,
        // and for soccer the home side (competitor 1) does.
        assertEquals(2, event.firstTeamResult("hockey")?.competitor?.competitorId)
        assertEquals(1, event.firstTeamResult("soccer")?.competitor?.competitorId)
        // dateGMT parses "14:30" to hour 14, so no time-zone shift is applied.
        assertEquals(14, event.dateGMT?.hours)
    }

    /**
     * Builds the widget use case from stubs. Both fetch methods return the given events whatever
     * the arguments, images are always null, the configuration flow holds the given value (null
     * models a missing configuration), and each deeplink is built from its inputs so a test can
     * see which inputs were used.
     */
    private fun useCase(events: List<NWGameStatusDataResponse.Event>, configuration: NWConfiguration?) = NWGameStatusUseCaseImpl(
        gameStatusRepository = object : NWGameStatusRepository {
            override suspend fun fetchData(sport: String, leagueDatacrunchId: String, competitorId: Int) = NWGameStatusDataResponse(events)
            override suspend fun fetchNextGenData(sport: String, leagueDatacrunchId: String, competitorId: Int) = NWNextGenGameStatusDataResponse(events)
        },
        imageRepository = object : NWImageRepository {
            override suspend fun fetchImageData(url: String): ByteArray? = null
        },
        configurationRepository = object : NWConfigurationRepository {
            // A state flow so the use case can read the current configuration at once. Passing
            // null here is what makes the no-configuration case fail.
            override val configuration = MutableStateFlow(configuration)
            override fun setConfiguration(configurationJson: String?) = Unit
            override fun readAndSetConfiguration() = Unit
        },
        deeplinkUseCase = object : NWDeepLinkUseCase {
            override fun defaultDeeplink() = "tsn://app"
            override fun articleDeeplink(articleId: String) = "tsn://app/article/$articleId"
            override fun eventDeeplink(leagueAbbreviation: String, eventId: String) = "tsn://app/$leagueAbbreviation/$eventId"
            override fun teamDeeplink(teamDatacrunchId: String) = "tsn://app/team/$teamDatacrunchId"
        },
        i18N = DefaultI18N(),
        brand = NWBrand.TSN,
    )

    /**
     * Team 42 points at league id "nhl-id", which is a hockey league. A request for team 42 can
     * therefore find its league, its abbreviation and its sport.
     */
    private val widgetConfiguration = NWConfiguration(
        leagues = listOf(NWConfiguration.NWLeague("nhl-id", "nhl", "nhl", "hockey", null, false)),
        teams = listOf(NWConfiguration.NWTeam(42, "tor", "tor", "Toronto", "nhl-id", null, null, false)),
    )

    @Test
    fun gameStatusWidgetStates() = runBlocking {
        // A live event (status 2) where team 42 is the away side with score 2. There is no home
        // result.
        val live = NWGameStatusDataResponse.Event(eventId = "9", statusId = 2,
            awayResult = NWGameStatusDataResponse.Result(NWGameStatusDataResponse.Competitor(competitorId = 42), score = 2))
        // An empty team list yields Error even though events and configuration exist.
        val noTeams = useCase(listOf(live), widgetConfiguration).fetchViewData(NWGameStatusConfiguration(emptyList()))
        assertTrue(noTeams is NWGameStatusViewData.Error)
        // A null configuration yields Error even with a valid team id.
        val noConfig = useCase(listOf(live), null).fetchViewData(NWGameStatusConfiguration(listOf(42)))
        assertTrue(noConfig is NWGameStatusViewData.Error)
        val content = useCase(listOf(live), widgetConfiguration).fetchViewData(NWGameStatusConfiguration(listOf(42)))
        content as NWGameStatusViewData.Content
        // Content is expected to refresh every 5 * 60 = 300 seconds.
        assertEquals(5 * 60, content.updateIntervalInSeconds)
        // The deeplink comes from the stub's eventDeeplink with league abbreviation "nhl" and
        // event id "9".
        assertEquals("tsn://app/nhl/9", content.events.single().deeplink)
        assertTrue(content.events.single().metaData.isLive)
        // firstScore is "2": hockey puts the away side first, and team 42 scored 2 as the away
        // team.
        assertEquals("2", content.events.single().firstScore)
        // With statusId -1 and everything else unchanged, the result is Empty, not Error.
        val empty = useCase(listOf(live.copy(statusId = -1)), widgetConfiguration).fetchViewData(NWGameStatusConfiguration(listOf(42)))
        assertTrue(empty is NWGameStatusViewData.Empty)
    }

    // ---- article content mapping ----

    private val articleJson = """{"getArticle":{"__typename":"Article","title":"Headline",
        "tagInfo":[{"__typename":"tagInfo","type":"category","tagId":"applenews","languageData":[{"languageCode":"en","title":"Apple"}]},
          {"__typename":"tagInfo","type":"category","tagId":"nhl","languageData":[{"languageCode":"EN","title":"Hockey"}]}],
        "heroImages":[{"__typename":"Image","description":"Hero","imageSourceURL":"https://img/a.jpg",
          "imageRenditions":[{"__typename":"ImageRendition","width":"640","height":"640","url":"https://img/a-640.jpg"}]},
          {"__typename":"Image","description":"Again","imageSourceURL":"https://img/a.jpg","imageRenditions":null}],
        "bodyContent":[{"__typename":"htmltext","html":"<p>One</p><p>&nbsp;</p><hr/><p>Two</p>"},
          {"__typename":"Embed","role":"embeddedImage","url":"https://img/b.jpg","title":"T","caption":"C"},
          {"__typename":"Embed","role":"mystery"},
          {"__typename":"Embed","role":"stats-table","html":"<table></table>","tableHeader":"Stats"}],
        "canonicalUrl":"https://site/a1","byline":null,"creditLine":"Press"}}"""

    /**
     * Builds the article use case from stubs. The repository emits a single Data with the parsed
     * fields, the ad resolver returns whatever ad the test passes, suggestions are an empty list,
     * and the widget factory supports nothing. Any body content must therefore come from the use
     * case's own mapping.
     */
    private fun articleUseCase(fields: ArticleFields, ad: AcAdvertisementResolver.AcAdvertisementViewData?) = AcDiscoveryArticleUseCase(
        object : AcDiscoveryArticlesRepository {
            override fun getArticle(sourceId: String) = flowOf(DataState.data<ArticleFields, Throwable>(fields))
        },
        object : AcCategoryResolver {
            // Returns the first tag it receives. The expected category "Hockey" shows that the
            // first category tag in the article JSON is not the first tag passed here.
            override fun resolveCategory(tags: List<AcCategoryResolver.Tag>) = tags.firstOrNull()?.let { AcCategoryResolver.TitleImage(it.title, null) }
        },
        object : AcAdvertisementResolver {
            override fun resolveAdvertisement(tags: List<AcCategoryResolver.Tag>, overridePath: String?) = ad
        },
        object : AcPersonalizedUseCase {
            override fun getPapiSuggestedArticles(articleId: String) =
                flowOf(DataState.data<List<AcPersonalizedSuggestedArticleData>, Throwable>(emptyList()))
        },
        AcConfigurationRepositoryImpl(),
        object : AcBodyWidgetViewModelFactory {
            // With no supported widget types and a null view model, no body widget can be built.
            override val supportedWidgets: Set<String> = emptySet()
            override fun viewModel(type: String, content: Map<String, Any>, isDark: Flow<Boolean>, coroutineScope: CoroutineScope,
                analyticsContext: BmAnalyticsContext): AcBodyWidgetViewModel? = null
        },
        AcNoopAnalyticsReceiver(),
        "en",
        false,
    )

    private fun articleViewData(ad: AcAdvertisementResolver.AcAdvertisementViewData?, related: List<AcRelatedArticle> = emptyList()): ArticleViewData {
        // Parses the shared article JSON through the generated GetArticleQuery adapter with no
        // custom scalars. The !! throws if getArticle is null in the payload.
        val fields = GetArticleQuery("brand", "a1").adapter()
            .fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(articleJson)), CustomScalarAdapters.Empty).getArticle!!
        // first waits past any non-Data states to the first Data emission. A flow that never emits
        // Data would block runBlocking indefinitely.
        val state = runBlocking { articleUseCase(fields, ad).getArticleData("a1", related, null, flowOf(400f)).first { it is DataState.Data } }
        // The cast cannot fail, because first only returned a DataState.Data.
        return (state as DataState.Data).value
    }

    @Test
    fun articleBodyIsCleanedSplitForTheAdAndUnsupportedEmbedsDropped() {
        // Passing an ad makes the use case insert an advertisement block into the body.
        val article = articleViewData(AcAdvertisementResolver.AcAdvertisementViewData("unit", "slot"))
        assertEquals("Headline", article.articleTitle)
        assertEquals("Hockey", article.categoryTitle)
        assertEquals("Press", article.source)
        assertEquals("https://site/a1", article.articleUrl)
        // Both hero images share one source URL, and only one hero item is expected, so the repeat
        // is collapsed.
        assertEquals(1, article.heroItems.size)
        // Asking for 600 by 300 resolves to the only rendition, the 640 by 640 URL.
        assertEquals("https://img/a-640.jpg", (article.heroItems[0] as ArticleViewData.HeroItem.Image).resizableImage.imageUrl(600, 300))
        // In the expected body the ad sits between the two paragraphs, where the <hr/> stood. The
        // &nbsp; paragraph and the <hr/> are gone, the image embed's title and caption are joined
        // as "T C", the unknown "mystery" embed is dropped, and the stats table keeps its header
        // and HTML.
        assertEquals(
            listOf(
                ArticleViewData.BodyContent.HtmlText("<p>One</p>"),
                ArticleViewData.BodyContent.Advertisement("unit", "slot"),
                ArticleViewData.BodyContent.HtmlText("<p>Two</p>"),
                ArticleViewData.BodyContent.ImageEmbed(AcRenditionsImages("https://img/b.jpg"), "T C"),
                ArticleViewData.BodyContent.StatsTableEmbed("Stats", "<table></table>"),
            ),
            runBlocking { article.bodyContent.first() },
        )
    }

    @Test
    fun articleUpNextFallsBackToTheArticlesAfterTheCurrentOne() {
        // The current article is "a1", so up-next starts after it with a2 and a3 and skips a0. a3
        // carries only an id and keeps the defaults.
        val related = listOf(AcRelatedArticle("a0"), AcRelatedArticle("a1"), AcRelatedArticle("a2", "https://img/2.jpg", "Two", "article"), AcRelatedArticle("a3"))
        // No ad is passed, so only the related-article fallback shapes this result.
        val upNext = runBlocking { articleViewData(null, related).upNextArticles.first() }
        assertEquals(
            listOf(
                ArticleViewData.UpNextArticle("a2", "Two", "article", AcRenditionsImages("https://img/2.jpg"), 0),
                ArticleViewData.UpNextArticle("a3", index = 1),
            ),
            upNext,
        )
    }

    // ---- sign-in and token refresh ----

    private fun umToken(access: String) = Token.Value(access, JWT("", "", ""),
        AccessToken(authorities = listOf("REGULAR_USER"), scope = listOf("subscription:tsn,TSNP"), accountId = "1", localization = "en"),
        "refresh-$access", 0, 3600, "1")

    /**
     * Wraps a response that has the given status code, no body and a network source, so the retry
     * rule sees an ordinary HTTP failure.
     */
    private fun httpError(code: Int) = HttpResponseException(object : HttpResponse {
        override val statusCode = code
        override val bodyByteArray: ByteArray? = null
        override val headers = emptyMap<String, String>()
        override val source = HttpResponse.ResponseSource.NETWORK
    })

    /** Only refreshToken is used by the retry rule; any other call fails the test. */
    private class RefreshingTokenRepository(private val refreshed: Token.Value) : TokenRepository {
        // Records every token passed to refreshToken, so tests can check which token was refreshed
        // and how many times.
        val refreshedTokens = mutableListOf<Token.Value?>()
        override fun refreshToken(token: Token.Value?): Publisher<DataState<Token.Value, Throwable>> {
            refreshedTokens += token
            // Each refresh emits one Data holding the fixed refreshed token.
            return just(DataState.data(refreshed))
        }
        override fun forceRefreshToken(refreshToken: String, profileId: String?) = error("unused")
        override fun saveSubId(subId: String) = error("unused")
        override fun fetchTokenForGooglePurchase(packageName: String, subscriptionId: String, token: String, signature: String) = error("unused")
        override fun fetchTokenForApplePurchase(receiptData: String) = error("unused")
        override fun fetchToken(username: String, password: String, persistToken: Boolean) = error("unused")
        override fun fetchToken(magicLinkToken: String, persistToken: Boolean) = error("unused")
        override fun clearSubId(message: String) = error("unused")
        override fun clearData() = error("unused")
        override fun persistToken(token: Token.Value) = error("unused")
        override fun addMessageToSubId(message: String) = error("unused")
        override fun <T> requireUserToken(block: (Token.Value) -> Publisher<T>): Publisher<T> = error("unused")
        override val token: Publisher<Token> get() = error("unused")
        override val currentToken: Token? get() = error("unused")
        override fun refreshTokenWithSubId(subId: String) = error("unused")
        override val subId: Publisher<SubId> get() = error("unused")
        override val currentSubId: SubId? get() = error("unused")
    }

    @Test
    fun unauthorizedCallIsRetriedOnceWithTheRefreshedToken() {
        val old = umToken("old")
        val repository = RefreshingTokenRepository(umToken("new"))
        val sent = mutableListOf<String>()
        val results = mutableListOf<String>()
        // The block fails with 401 only for the "old" access token and emits "ok" for any other. A
        // retry therefore succeeds only if it uses the refreshed token.
        repository.retryAfterRefreshToken(old) { t ->
            sent += t.accessToken
            if (t.accessToken == "old") Publishers.error(httpError(401)) else just("ok")
        }.subscribe(CancellableManager()) { results += it }
        // One 401 leads to exactly one refresh and one retry, with the old token sent first and
        // the new one second.
        assertEquals(listOf("old", "new"), sent)
        // The refresh receives the token that failed.
        assertEquals(listOf<Token.Value?>(old), repository.refreshedTokens)
        // Only the retried call's value reaches the subscriber; the 401 is not passed on.
        assertEquals(listOf("ok"), results)

        val errors = mutableListOf<Throwable>()
        // A 403 is not treated as an expired token, so the error passes straight through.
        repository.retryAfterRefreshToken(old) { Publishers.error<String>(httpError(403)) }
            .subscribe(CancellableManager(), onNext = {}, onError = { errors += it })
        assertEquals(403, (errors.single() as HttpResponseException).httpResponse.statusCode)
        // The count is still 1 from the first scenario, so the 403 caused no refresh.
        assertEquals(1, repository.refreshedTokens.size)
    }

    @Test
    fun contentNeedsOneEntitlementOfTheSignedInUser() {
        // The token's scope lists its subscription entitlements.
        val token = umToken("a")
        // One requested entitlement that matches the scope is enough, even if another does not.
        assertTrue(token.canAccessContent(listOf("tsnp", "crave")))
        assertFalse(token.canAccessContent(listOf("rds")))
        // A token that is not set fails any non-empty requirement.
        assertFalse(Token.NotSet.canAccessContent(listOf("tsn")))
        // An empty requirement grants access even without a token.
        assertTrue(Token.NotSet.canAccessContent(emptyList()))
    }

    // ---- sports view models and views ----

    @Test
    fun parentLookupGivesNullForAParentOfAnotherType() {
        val child = View(ApplicationProvider.getApplicationContext())
        // The child's only parent is a FrameLayout, so no LinearLayout exists anywhere up the
        // chain.
        FrameLayout(ApplicationProvider.getApplicationContext()).addView(child)
        // A missing ancestor gives null rather than an exception.
        assertNull(child.findFirstParentOfType<LinearLayout>())
    }

    @Test
    fun draftTrackerPickersStartEmptyWhileSeasonsAndDraftDataLoad() = runBlocking {
        var pickerArguments: Array<out Any?> = emptyArray()
        // Keeps the arguments of the picker view-model call for later inspection; every factory
        // call returns null.
        val factory = fake<VMDViewModelFactory> { name, args -> if (name == "createTrackerFilterViewModel") pickerArguments = args; null }
        // A shared flow that never emits, so every use-case flow stays loading for the whole test.
        val loading = MutableSharedFlow<Nothing>()
        // Only getDefaultSeason returns a value (2024); every other use-case call returns the
        // silent flow.
        val useCase = fake<DraftTrackerUseCase> { name, _ -> if (name == "getDefaultSeason") 2024 else loading }
        // The view model launches its work in this scope, and cancelling it at the end stops that
        // work.
        val scope = CoroutineScope(Dispatchers.Default)
        DraftTrackerViewModelImpl(factory, scope, flowOf(LogoType.REGULAR), DraftTrackerNavigationData(DraftTrackerPage(title = "Draft"), "nfl"),
            null, useCase, flowOf(false))
        // Positions 3 and 4 are taken as the seasons and sections flows. If the factory's
        // parameter order changes, these casts fail.
        val (seasons, sections) = pickerArguments[3] as Flow<*> to pickerArguments[4] as Flow<*>
        // Both pickers must emit empty lists first while the data never arrives. The 5-second
        // timeout turns a missing emission into a failure instead of a hang.
        assertEquals(emptyList<Any>() to emptyList<Any>(), withTimeout(5_000) { seasons.first() to sections.first() })
        scope.cancel()
    }

    @Test
    fun statsTableIsCreatedHiddenWhenItsWidgetHidesContent() {
        // A default table configuration with an empty list as the second argument, shared by the
        // view data and the params.
        val resolved = StatisticsTableResolvedConfiguration(StatisticsTableConfiguration(), emptyList())
        // Reports every input as empty and returns empty view data with fixed column and row
        // sizes.
        val useCase = object : StatsTableWidgetUseCase<Unit> {
            override fun createStatsTableViewData(params: StatsTableParams<Unit>) = StatsTableViewData<StatsTableItemViewData>(data = emptyList(),
                statisticsTableResolvedConfiguration = resolved, parsedStats = ParsedStats(emptyList(), emptyList(), emptyMap()),
                defaultColumnWidth = 45, defaultRowHeight = 32, stickyRowHeight = 26)
            override fun isDataNullOrEmpty(data: Unit?) = true
        }
        val params = StatsTableParams<Unit>(null, Sport.SOCCER, resolved, fake { _, _ -> null }, 45, leagueDatacrunchId = "", logoType = LogoType.REGULAR)
        // hidden = true is passed explicitly, separate from anything the use case reports.
        val table = StatsTableViewModelFactoryImpl(fake { _, _ -> null }).createStatsTableViewModel(useCase, params, hidden = true)
        // The created view model starts with rawHidden set.
        assertTrue((table as StatsTableViewModelImpl).rawHidden)
    }

    @Test
    fun accessibleTimeRangeDropsAMissingEnd() {
        // The date parser returns a time only for "start" and null for any other input. The
        // formatter returns "9:00" for the Time format and " PM" for any other format.
        val useCase = VideoItemDataTimeMetaDataUseCaseImpl(DefaultI18N(),
            fake { _, _ -> fake<DateParser> { _, args -> if (args[0] == "start") DateTimeTz.nowLocal() else null } },
            fake { _, args -> fake<DateFormatter> { _, _ -> if (args[0] == LocalizedDateTimeFormat.Time) "9:00" else " PM" } },
            TimeFormatter(DefaultI18N()), fake { _, _ -> DateTimeTz.nowLocal() })
        // With a null end the text holds only the start time, introduced by the time_range_from
        // key as DefaultI18N renders it.
        assertEquals("time_range_from 9:00 PM", useCase.formatStartAndEndTimeForAccessibility("start", null, false))
    }
}
