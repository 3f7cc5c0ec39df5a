/*
 * Builds the article data-state view model from real flows and fakes, then reads its effects
 * through what it asks of a faked view-model factory. The factory fake records each video item's
 * state flow and each up-next article id as those items are created, so the tests assert on those
 * lists rather than on the view model's internals. Dispatchers.Unconfined starts coroutines in the
 * calling thread, so collection begins during construction or a setter call. The token helpers
 * drive the refresh-and-retry extension with a faked repository and a synthetic HTTP error.
 */
package com.evtara.media

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.analytics.AcNoopAnalyticsReceiver
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.di.AcQualifier
import com.evtara.media.articles.di.platformModule
import com.evtara.media.articles.factories.AcVMDViewModelFactory
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.AcBookmarkUseCase
import com.evtara.media.articles.usecase.AcDeepLinkUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.main.AcArticleDataStateViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.evtara.media.articles.viewmodel.main.AcMainViewModelController
import com.evtara.media.articles.viewmodel.video.AcVideoItemState
import com.evtara.media.articles.viewmodel.video.AcVideoItemState.NOT_PLAYING
import com.evtara.media.articles.viewmodel.video.AcVideoItemState.PLAYING
import com.evtara.media.articles.viewmodel.video.AcVideoItemState.UP_NEXT
import com.evtara.media.um.extensions.retryAfterRefreshToken
import com.evtara.media.um.jwt.JWT
import com.evtara.media.um.model.AccessToken
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.HttpResponse
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Rules of media's own code that no other test covers: sign-in (a call refused with HTTP 401 refreshes
 * the token once and is made again; other failures pass through), and the article reader's data state
 * (which play-list video is playing and up next, which up-next articles are listed, what the
 * article's analytics context carries).
 */
class MediaOtherRulesTest {

    /**
     * Filled in creation order by the factory fake, one state flow per video item.
     */
    private val videoStates = mutableListOf<Flow<AcVideoItemState>>()
    /**
     * Ids of the up-next articles in the order their item view models were created, so a duplicate
     * would show up here.
     */
    private val upNextIds = mutableListOf<String>()

    /**
     * Any factory method not named below falls through to fake's null default.
     */
    private val factory: AcVMDViewModelFactory = fake { name, args ->
        when (name) {
            "createVideoViewModel" -> fake<com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel>().also {
                // The cast takes the third argument of createVideoViewModel as the item's state
                // flow.
                @Suppress("UNCHECKED_CAST")
                videoStates += args[2] as Flow<AcVideoItemState>
            }
            "createAuthorViewModel" -> fake<com.evtara.media.articles.viewmodel.author.AcAuthorViewModel>()
            "createSelectedVideoItemViewModel" -> fake<com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel>()
            "createUpNextItemViewModel" -> fake<com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel>().also {
                upNextIds += (args[1] as ArticleViewData.UpNextArticle).articleId
            }
            else -> null
        }
    }

    /**
     * Only the article varies between tests; the collection id "collection" given here is read
     * back by the analytics test.
     */
    private fun dataState(article: ArticleViewData) = AcArticleDataStateViewModelImpl(
        coroutineScope = CoroutineScope(Dispatchers.Unconfined),
        articleViewData = article,
        relatedArticles = emptyList(),
        isDark = flowOf(false),
        isCurrentArticle = MutableStateFlow(false),
        longDateFormat = "yyyy-MM-dd",
        acVMDViewModelFactory = factory,
        listener = fake<AcMainNavigationListener>(),
        i18N = DefaultI18N(),
        bookmarkUseCase = object : AcBookmarkUseCase {
            override fun bookmarkArticle(articleId: String, title: String) {}
            override fun isBookmarked(articleId: String) = false
            override fun isBookmarkedFlow(articleId: String) = flowOf(false)
            override fun unbookmarkArticle(articleId: String, title: String) {}
        },
        analyticsReceiver = AcNoopAnalyticsReceiver(),
        analyticsParentContext = null,
        papiCollectionId = "collection",
        bookmarksEnabled = true,
        onBookmarkAdded = {},
        onArticleVideoStarted = {},
        brand = AcBrand("Brand"),
    )

    private fun video(clipId: String) = ArticleViewData.Video(clipId = clipId, authenticated = false, isLive = false)

    /**
     * first() suspends until each recorded flow has a value, and runBlocking keeps the call
     * synchronous for the asserts.
     */
    private fun states() = runBlocking { videoStates.map { it.first() } }

    @Test
    fun playListMarksTheSelectedVideoPlayingAndTheNextOneUpNextOnlyWhileAVideoIsActive() {
        val viewModel = dataState(ArticleViewData(articleId = "a", videos = listOf(video("1"), video("2"), video("3"))))

        // The first video is selected from the start, but nothing plays until a video is active.
        assertEquals(listOf(NOT_PLAYING, NOT_PLAYING, NOT_PLAYING), states())
        viewModel.setIsVideoActive(true)
        // Active with video 1 selected: item 1 plays, item 2 is up next and item 3 waits.
        assertEquals(listOf(PLAYING, UP_NEXT, NOT_PLAYING), states())
        viewModel.setSelectedVideo("2")
        // Selecting 2 moves both marks by one, so item 3 is now up next.
        assertEquals(listOf(NOT_PLAYING, PLAYING, UP_NEXT), states())
        // An unknown clip leaves every item not playing.
        viewModel.setSelectedVideo("9")
        assertEquals(listOf(NOT_PLAYING, NOT_PLAYING, NOT_PLAYING), states())
    }

    @Test
    fun upNextListsEachArticleOnceInOrderAndShowsOnlyWhenNotEmpty() {
        // Article b appears twice; the expected ids b, c, d keep first occurrences in order, and
        // the section holds 3 elements and is shown.
        val upNext = listOf("b", "c", "b", "d").map { ArticleViewData.UpNextArticle(articleId = it) }
        val viewModel = dataState(ArticleViewData(articleId = "a", upNextArticles = flowOf(upNext)))

        assertEquals(listOf("b", "c", "d"), upNextIds)
        assertEquals(3, viewModel.upNext.elements.size)
        assertFalse(viewModel.upNext.isHidden)
    }

    @Test
    fun analyticsContextTakesTheIdSegmentJoinedAuthorsAndDropsEmptyKeywords() {
        // The version is expected to be "1.2345", the part after "site.article.", while a two-part
        // id such as "a.b" is expected to give none.
        val article = ArticleViewData(
            articleId = "site.article.1.2345",
            articleTitle = "Title",
            authors = listOf(ArticleViewData.Author(fullName = "Ann"), ArticleViewData.Author(fullName = ""), ArticleViewData.Author(fullName = "Bob")),
            source = "tsn",
            mainSectionId = "/nhl",
            videosEmbedded = 2,
        )
        val context = dataState(article).analyticsContext()

        assertEquals("site.article.1.2345", context.id)
        assertEquals("1.2345", context.version)
        // The empty author name is dropped, and the rest are joined with a comma and a space.
        assertEquals("Ann, Bob", context.author)
        assertEquals("tsn", context.source)
        assertEquals("/nhl", context.mainSectionId)
        assertEquals("collection", context.papiCollectionId)
        assertEquals(2, context.videosEmbedded)
        // No keywords were set, so the context holds null rather than an empty value.
        assertNull(context.keywords)
        assertNull(dataState(article.copy(articleId = "a.b")).analyticsContext().version)
    }

    @Test
    fun platformModuleBuildsTheMainControllerFromTheQualifiedProvidersAndReceiver() {
        // platformModule is loaded beside a test module supplying the qualified sharing-provider
        // list and analytics receiver, plus the factory and use-case fakes it depends on.
        val koin = koinApplication {
            modules(platformModule(), module {
                single<List<*>>(named(AcQualifier.BLOCKED_SHARING_PROVIDERS)) { emptyList<Any>() }
                single<AcAnalyticsReceiver>(named(AcQualifier.ANALYTICS_RECEIVER)) { AcNoopAnalyticsReceiver() }
                single { factory }
                single { fake<AcArticleUseCase>() }
                single { fake<AcDeepLinkUseCase>() }
            })
        }.koin
        // The controller receives the navigation data and an analytics context as parameters at
        // lookup time.
        assertNotNull(koin.get<AcMainViewModelController> { parametersOf(AcMainNavigationData("a"), fake<BmAnalyticsContext>()) })
        // A reader opened without an analytics context (from search, for one) passes null.
        assertNotNull(koin.get<AcMainViewModelController> { parametersOf(AcMainNavigationData("a"), null) })
    }

    /**
     * Builds a token keyed by its access string, which is the only part the retry callback reads.
     */
    private fun token(access: String) = Token.Value(
        accessToken = access,
        accessTokenJWT = JWT("h", "p", "s"),
        accessTokenInfo = AccessToken(authorities = emptyList(), scope = emptyList(), accountId = "account", localization = "en"),
        refreshToken = "refresh-$access",
        createdDate = 0,
        expiresInSeconds = 3600,
        accountId = "account",
    )

    /**
     * A response that carries only a status code, so the retry rule can be driven by code alone.
     */
    private fun httpError(code: Int) = HttpResponseException(object : HttpResponse {
        override val statusCode = code
        override val bodyByteArray: ByteArray? = null
        override val headers = emptyMap<String, String>()
        override val source = HttpResponse.ResponseSource.NETWORK
    })

    /**
     * Returns the access tokens used, in order, how many refreshes ran, and the emitted value or
     * error.
     */
    private fun callWithRefresh(failure: Throwable): Triple<List<String>, Int, Any?> {
        val usedTokens = mutableListOf<String>()
        var refreshes = 0
        // Only refreshToken is answered; it counts each call and returns data holding the token
        // "new".
        val repository = fake<TokenRepository> { name, _ ->
            if (name == "refreshToken") {
                refreshes++
                Publishers.just(DataState.data<Token.Value, Throwable>(token("new")))
            } else null
        }
        var result: Any? = null
        repository.retryAfterRefreshToken(token("old")) { current ->
            usedTokens += current.accessToken
            // The call fails only with the old token, so a retry made with the refreshed token
            // succeeds with "answer".
            if (current.accessToken == "old") Publishers.error(failure) else Publishers.just("answer")
        }.subscribe(CancellableManager(), onNext = { result = it }, onError = { result = it })
        return Triple(usedTokens, refreshes, result)
    }

    @Test
    fun aCallRefusedWith401IsMadeAgainOnceWithTheRefreshedTokenAndOtherErrorsPassThrough() {
        // A 401 means the old token fails, one refresh runs, and the new token succeeds.
        assertEquals(Triple(listOf("old", "new"), 1, "answer"), callWithRefresh(httpError(401)))

        val serverError = httpError(500)
        // A 500 triggers no refresh and no second call, and the same exception reaches onError.
        assertEquals(Triple(listOf("old"), 0, serverError), callWithRefresh(serverError))
    }
}
