package com.evtara.media.sdk.usecase.impl.home

import co.touchlab.kermit.Logger

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.AdNewsModel
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.dralanor.trikot.datasources.DataState
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.HomeFeedWidgetItemViewModelFactory
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.viewmodel.ad.AdViewModelFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.home.HomeFeedAd
import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedAdViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedAr
import com.evtara.media.sdk.viewmodel.home.HomeFeedArViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleList
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleListViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleListViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedEvent
import com.evtara.media.sdk.viewmodel.home.HomeFeedEventViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedEventViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedItem
import com.evtara.media.sdk.viewmodel.home.HomeFeedItemViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboard
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboardViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModelFactory
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Created once by Koin, so every widget view model built here shares these dependencies.
 */
@Single
internal class HomeFeedWidgetItemViewModelFactoryImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand,
    private val i18n: I18N,
    private val teamGameViewModelFactory: TeamGameViewModelFactory,
    private val gameStatusHeaderUseCase: GameStatusHeaderUseCase,
    private val singlePlayerGameViewModelFactory: SinglePlayerGameViewModelFactory,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val adViewModelFactory: AdViewModelFactory,
    private val timeFormatter: TimeFormatter,
    private val dateProvider: DateProvider,
    private val authenticationUseCase: UmAuthenticationUseCase,
    private val dateFormatterFactory: DateFormatterFactory,
    private val dateParserFactory: DateParserFactory,
    private val categoryResolutionUseCase: CategoryResolutionUseCase,
    private val imageProviderUseCase: ImageProviderUseCase
) : HomeFeedWidgetItemViewModelFactory {

    /**
     * Tags log lines with this class so lookup failures can be traced to the factory.
     */
    private val logger = Logger.withClass(HomeFeedWidgetItemViewModelFactoryImpl::class)

    override fun createArWidget(
        id: String,
        league: TeamEntity.League,
        listener: HomeFeedViewModelListener,
        item: HomeFeedAr,
        deviceWidthBreak: DeviceWidthBreak,
        logoType: LogoType
    ): HomeFeedArViewModelImpl =
        HomeFeedArViewModelImpl(id, league, i18n, item, listener, deviceWidthBreak, logoType)

    /**
     * The ad configuration is read when each ad is created, so a later configuration change
     * affects only ads created after it; a null context or configuration passes null tags or
     * settings.
     */
    override fun createAd(
        id: String,
        newsModel: AdNewsModel,
        newsFeedContext: NewsFeedContext?,
        item: HomeFeedAd
    ): HomeFeedAdViewModel = HomeFeedAdViewModelImpl(
        id,
        adViewModelFactory,
        configurationUseCase.currentConfiguration?.advertisement,
        adNewsModel = newsModel,
        sectionTag = newsFeedContext?.sectionAdTag,
        pageTag = newsFeedContext?.pageAdTag,
        homeFeedItem = item
    )

    /**
     * The listener serves both as the event listener and as the analytics screen name factory.
     */
    override fun createArticle(
        id: String,
        newsModel: ItemModel.NewsModel,
        listener: HomeFeedViewModelListener,
        relatedArticles: List<RelatedArticle>,
        item: HomeFeedArticle,
        logoType: LogoType,
        newsCategoryModel: NewsCategoryModel?,
        papiCollectionId: String?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?
    ): HomeFeedArticleViewModel = HomeFeedArticleViewModelImpl(
        id = id,
        article = newsModel.toHomeFeedArticle(),
        listener = listener,
        i18N = i18n,
        timeFormatter = timeFormatter,
        dateProvider = dateProvider,
        authenticationUseCase = authenticationUseCase,
        homeFeedItem = item,
        relatedArticles = relatedArticles,
        dateParserFactory = dateParserFactory,
        newsCategoryModel = newsCategoryModel,
        homeFeedListener = listener,
        logoType = logoType,
        papiCollectionId = papiCollectionId,
        videoAnalyticsData = videoAnalyticsData,
        videoWidgetAnalyticsData = videoWidgetAnalyticsData
    )

    /**
     * Returns null for every item but the first article of the list, so callers must expect null
     * for the other members.
     */
    override fun createArticleList(
        homeFeedItemNewsModel: HomeFeedItemNewsModel,
        homeFeedItemsNewsModel: List<HomeFeedItemNewsModel>,
        listener: HomeFeedViewModelListener,
        relatedArticles: List<RelatedArticle>,
        item: HomeFeedArticleList,
        logoType: LogoType
    ): HomeFeedArticleListViewModel? {
        // An article list is built only once, for the item whose id is the first of
        // item.articleIds; every other member of the list returns null, so the list is not
        // repeated for each article it contains.
        if (homeFeedItemNewsModel.id != item.articleIds.firstOrNull()) return null

        // Keeps feed order, not the order of item.articleIds, and drops ids that are absent from
        // the feed or whose type is not in ARTICLE_TYPES; an empty result still yields a list view
        // model.
        val articles = homeFeedItemsNewsModel.filter { homeFeedItem ->
            homeFeedItem.id in item.articleIds && homeFeedItem.newsModel.type in ItemModel.NewsModel.ARTICLE_TYPES
        }.map { homeFeedNewsModel ->
            createArticle(
                id = homeFeedNewsModel.id,
                newsModel = homeFeedNewsModel.newsModel,
                listener = listener,
                relatedArticles = relatedArticles,
                item = item.toHomeFeedArticle(),
                logoType = logoType,
                newsCategoryModel = if (item.styleProperty.style == ArticleStyle.RECOMMENDATION) {
                    // Only the RECOMMENDATION style shows a resolved category per article; every
                    // other style passes no category.
                    categoryResolutionUseCase.resolveWidgetCategory(
                        itemModel = homeFeedNewsModel.newsModel,
                        logoType = logoType
                    )
                } else {
                    null
                },
                papiCollectionId = homeFeedNewsModel.papiCollectionId,
                videoAnalyticsData = homeFeedNewsModel.videoAnalyticsData,
                videoWidgetAnalyticsData = homeFeedNewsModel.videoWidgetAnalyticsData
            )
        }

        // The list view model takes the list item's own id, not the id of the article that
        // triggered it.
        return HomeFeedArticleListViewModelImpl(item.id, articles, item)
    }

    override fun createEvent(
        id: String,
        newsModel: GameStatusEventNewsModel,
        listener: HomeFeedViewModelListener,
        isStandalone: Boolean,
        downloadableGames: List<DownloadableGame>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        item: HomeFeedItem,
        themeProvider: ThemeProvider
    ): HomeFeedItemViewModel? = when (item) {
        is HomeFeedEvent -> {
            // isStandalone applies only to events; scoreboards instead take the playback,
            // cancellation and location-permission inputs.
            buildEventViewModel(
                id,
                newsModel,
                listener,
                isStandalone,
                downloadableGames,
                item,
                themeProvider,
            )
        }

        is HomeFeedScoreboard -> {
            buildScoreboardViewModel(
                id,
                newsModel,
                listener,
                downloadableGames,
                playbackAuthenticationListener,
                cancellableManager,
                onUserLocationPermissionRequested,
                item,
                themeProvider,
            )
        }

        else -> {
            // Any HomeFeedItem other than an event or a scoreboard is a caller error and throws,
            // unlike a missing game, which only returns null.
            throw IllegalArgumentException("Unsupported event item: $item")
        }
    }

    private fun buildEventViewModel(
        id: String,
        newsModel: GameStatusEventNewsModel,
        listener: HomeFeedViewModelListener,
        isStandalone: Boolean,
        downloadableGames: List<DownloadableGame>,
        item: HomeFeedEvent,
        themeProvider: ThemeProvider,
    ): HomeFeedEventViewModel? {
        // Events always read a SINGLE downloadable game keyed by the news model id.
        val downloadableGame =
            downloadableGames.firstOrNull { it.type == DownloadableGame.Type.SINGLE && newsModel.id == it.id }
        // A missing downloadable game is logged as an error with an IllegalStateException attached
        // for the stack trace, but nothing is thrown; the widget is skipped by returning null.
        return if (downloadableGame == null) {
            val message =
                "Did not find event id ${newsModel.id} in downloadable games. Widget type = ${newsModel.selectedWidgetRaw}"
            val exception = IllegalStateException(message)
            logger.e(throwable = exception) { message }
            null
        } else {
            // A matching game with no data state or no retryable publisher gives null without
            // logging, unlike a missing game, which is logged as an error.
            val dataState = downloadableGame.dataState ?: return null
            val retryablePublisher = downloadableGame.retryablePublisher ?: return null

            return HomeFeedEventViewModelImpl(
                id,
                i18n,
                listener,
                teamGameViewModelFactory,
                gameStatusHeaderUseCase,
                genericTeamGameStatusUseCase,
                imageProviderUseCase,
                newsModel,
                dataState as DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>,
                retryablePublisher as IRetryablePublisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
                brand,
                isStandalone,
                item,
                themeProvider
            )
        }
    }

    private fun buildScoreboardViewModel(
        id: String,
        newsModel: GameStatusEventNewsModel,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        item: HomeFeedScoreboard,
        themeProvider: ThemeProvider
    ): HomeFeedScoreboardViewModel? {
        // Scores are looked up by their list of game ids, a leaderboard by its event id.
        val gameId = when (newsModel.selectedWidget) {
            // For SCORES the key is the whole game id list, so it matches a LIST downloadable only
            // when its id equals that list as a whole, not when it shares single ids.
            GameStatusEventNewsModel.Widget.SCORES -> newsModel.gameIdList
            // For LEADERBOARD the key is the event id, matched against a SINGLE downloadable, the
            // same lookup that buildEventViewModel uses.
            GameStatusEventNewsModel.Widget.LEADERBOARD -> newsModel.id
            else -> throw IllegalArgumentException("Unsupported selectedWidget: ${newsModel.selectedWidget}")
        }

        // SCORES is the only widget that reads a LIST game; any other accepted widget, which can
        // only be LEADERBOARD after the check above, reads a SINGLE game.
        val downloadableGameType = when (newsModel.selectedWidget) {
            GameStatusEventNewsModel.Widget.SCORES -> DownloadableGame.Type.LIST
            else -> DownloadableGame.Type.SINGLE
        }
        // Both type and id must match; the first match wins if duplicates exist.
        val downloadableGame = downloadableGames.firstOrNull { downloadable ->
            downloadableGameType == downloadable.type && gameId == downloadable.id
        }
        // As with events, a missing game is logged and gives null rather than failing the whole
        // feed.
        return if (downloadableGame == null) {
            val message =
                "Did not find event id $gameId with type:$downloadableGameType in downloadable games. Widget type = ${newsModel.selectedWidgetRaw}"
            val exception = IllegalStateException(message)
            logger.e(throwable = exception) { message }
            null
        } else {
            // dataState and retryablePublisher are passed through as they are here, without the
            // null checks applied to events.
            HomeFeedScoreboardViewModelImpl(
                id,
                downloadableGame.dataState,
                downloadableGame.retryablePublisher,
                newsModel,
                teamGameViewModelFactory,
                singlePlayerGameViewModelFactory,
                genericTeamGameStatusUseCase,
                listener,
                i18n,
                brand,
                timezoneOffsetProvider,
                playbackAuthenticationListener,
                cancellableManager,
                onUserLocationPermissionRequested,
                userPreferencesUseCase,
                item,
                dateFormatterFactory,
                themeProvider
            )
        }
    }
}
