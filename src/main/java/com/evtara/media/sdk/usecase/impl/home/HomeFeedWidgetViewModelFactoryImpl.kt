package com.evtara.media.sdk.usecase.impl.home

import co.touchlab.kermit.Logger

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.AdNewsModel
import com.evtara.media.sdk.model.dapi.ArNewsModel
import com.evtara.media.sdk.model.dapi.ArticleNewsModel
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.model.dapi.NewsModelSponsor
import com.evtara.media.sdk.model.dapi.RecommendationsNewsModel
import com.evtara.media.sdk.model.dapi.VideoNewsModel
import com.evtara.media.sdk.model.papi.CollectionRecommendations
import com.evtara.media.sdk.usecase.CategoryResolutionUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.HomeFeedWidgetItemViewModelFactory
import com.evtara.media.sdk.usecase.HomeFeedWidgetViewModelFactory
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.viewdata.AdInsertion
import com.evtara.media.sdk.viewmodel.ad.AdPosition
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedAd
import com.evtara.media.sdk.viewmodel.home.HomeFeedAr
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticle
import com.evtara.media.sdk.viewmodel.home.HomeFeedArticleList
import com.evtara.media.sdk.viewmodel.home.HomeFeedItemViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModel
import com.evtara.media.sdk.viewmodel.home.HomeFeedWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.home.LayoutDefinition
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class HomeFeedWidgetViewModelFactoryImpl(
    private val layoutDefinitionProvider: HomeFeedLayoutDefinitionProvider,
    private val categoryResolutionUseCase: CategoryResolutionUseCase,
    private val widgetItemViewModelFactory: HomeFeedWidgetItemViewModelFactory,
    private val i18n: I18N,
    private val brand: Brand,
    private val configurationUseCase: ConfigurationUseCase
) : HomeFeedWidgetViewModelFactory {

    private val logger = Logger.withClass(HomeFeedWidgetViewModelFactoryImpl::class)

    override fun createWidget(
        homeFeedNewsModel: HomeFeedNewsModel,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        newsFeedContext: NewsFeedContext,
        relatedArticles: List<RelatedArticle>,
        deviceWidthBreak: DeviceWidthBreak,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedWidgetViewModel? {
        val layoutDefinition = layoutDefinitionProvider.getLayoutDefinition(
            homeFeedNewsModel,
            deviceWidthBreak
        )

        if (layoutDefinition == null) {
            // A widget with no items and no layout is dropped silently. Only a widget that had
            // content to show is logged as a missing layout.
            if (homeFeedNewsModel.numberOfItems > 0) {
                logger.e(UnknownLayoutDefinitionException("Unable to find a layout definition for width: $deviceWidthBreak, level ${homeFeedNewsModel.promoLevel}, number of items: ${homeFeedNewsModel.numberOfItems}, type: ${homeFeedNewsModel.newsModel.type}")) { "LDE: Unable to find a layout definition for width: $deviceWidthBreak, level ${homeFeedNewsModel.promoLevel}, number of items: ${homeFeedNewsModel.numberOfItems}, type: ${homeFeedNewsModel.newsModel.type}" }
            }
            return null
        }

        // Items that fail to build are dropped, so the widget can end up with fewer items than the
        // model, or none, and is still returned.
        return HomeFeedWidgetViewModelImpl(
            homeFeedNewsModel.newsModel,
            layoutDefinition.viewType,
            createItemViewModels(
                homeFeedNewsModel,
                listener,
                downloadableGames,
                newsFeedContext,
                layoutDefinition,
                relatedArticles,
                playbackAuthenticationListener,
                cancellableManager,
                onUserLocationPermissionRequested,
                deviceWidthBreak,
                logoType,
                themeProvider
            ),
            deviceWidthBreak,
            layoutDefinition.headerHasHorizontalPadding,
            listener,
            categoryResolutionUseCase,
            this,
            logoType = logoType
        )
    }

    override fun createAdWidget(
        adInsertion: AdInsertion,
        insertedAdCount: Int,
        deviceWidthBreak: DeviceWidthBreak,
        newsFeedContext: NewsFeedContext,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedWidgetViewModel {
        // The running ad count makes each inserted ad id distinct, for example "InsertedAd3" for
        // the fourth ad if counting starts at 0.
        val adId = "InsertedAd$insertedAdCount"
        val adNewsModel = AdNewsModel(
            false,
            adInsertion.slotName,
            AdPosition.HIDDEN.customKey,
            adInsertion.tagOverride,
            null,
            adId,
            null,
            "",
            promotionLevel = "0"
        )
        // The inserted ad widget always holds a single ad slot, so the slot and the item share the
        // same fixed id.
        val homeFeedAd = HomeFeedAd(1)
        val adViewModel = widgetItemViewModelFactory.createAd(
            id = homeFeedAd.id,
            newsModel = adNewsModel,
            newsFeedContext = newsFeedContext,
            item = homeFeedAd
        )
        return HomeFeedWidgetViewModelImpl(
            newsModel = adNewsModel,
            viewType = HomeFeedPromoLevel0.insertedAd.viewType,
            items = listOf(adViewModel),
            deviceWidthBreak = deviceWidthBreak,
            headerHasEdgesPadding = HomeFeedPromoLevel0.insertedAd.headerHasHorizontalPadding,
            listener = null,
            categoryResolutionUseCase = categoryResolutionUseCase,
            widgetViewModelFactory = this,
            logoType = logoType
        )
    }

    override fun createPersonalizationWidget(
        deviceWidthBreak: DeviceWidthBreak,
        downloadableRecommendations: DownloadableRecommendations.Value,
        listener: HomeFeedViewModelListener,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedWidgetViewModel? {
        val collectionRecommendations = downloadableRecommendations.dataState.value()
        val recommendationsId = HomeFeedArticle.id(1)
        val recommendationsNewsModel = RecommendationsNewsModel(
            id = recommendationsId,
            title = collectionRecommendations?.collection?.displayNames?.get(brand)
        )
        val homeFeedNewsModel =
            HomeFeedItemNewsModel(
                recommendationsId,
                recommendationsNewsModel,
                recommendationsNewsModel.promotionLevel?.toIntOrNull() ?: 0,
                collectionRecommendations?.recommendations?.size ?: 0,
                collectionRecommendations?.collection?.id
            )

        val layoutDefinition = layoutDefinitionProvider.getLayoutDefinition(
            homeFeedNewsModel,
            deviceWidthBreak
        ) ?: return null

        // The recommendations widget only supports a layout whose first slot is an article list;
        // any other layout drops the widget.
        val recommendationsItems = layoutDefinition.items.firstOrNull() as? HomeFeedArticleList
            ?: return null

        val homeFeedItemsNewsModel = mutableListOf<HomeFeedItemNewsModel>()

        if (collectionRecommendations != null && collectionRecommendations.recommendations != null) {
            // Recommendations that toNewsModel turns into null are skipped. Their index is still
            // used, so item ids and videoPosition keep the source position, and gaps can appear.
            collectionRecommendations.recommendations.forEachIndexed { index, recommendation ->
                recommendation.toNewsModel()?.let {
                    HomeFeedItemNewsModel(
                        HomeFeedArticle.id(index + 1),
                        it,
                        it.promotionLevel?.toIntOrNull() ?: 0, 1,
                        collectionRecommendations.collection.id,
                        (it as? VideoNewsModel)?.let {
                            // Widget analytics data is attached only to video items, and per-video
                            // analytics only to Media recommendations. The two checks are
                            // independent, so an item can carry either, both or neither.
                            VideoPlayerPageNavigationData.VideoWidgetAnalyticsData(
                                videoCollectionTitle = collectionRecommendations.collection.displayNames[brand],
                                collectionId = collectionRecommendations.collection.id
                            )
                        },
                        (recommendation as? CollectionRecommendations.Recommendation.Media)?.let {
                            VideoPlayerPageNavigationData.VideoAnalyticsData(
                                videoPosition = index,
                                contentCategory = it.video.contentType ?: "",
                                name = it.video.name ?: "",
                                mediaId = it.mediaId?.toIntOrNull(),
                                contentId = it.contentId
                            )
                        }
                    )
                }?.let {
                    homeFeedItemsNewsModel.add(it)
                }
            }
        } else {
            // Placeholder articles shown while the recommendations are still loading
            repeat(if (downloadableRecommendations.dataState.isPending()) 6 else 0) {
                val articleNewsModel =
                    ArticleNewsModel(
                        "",
                        "",
                        null,
                        it.toString(),
                        null,
                        ""
                    )
                homeFeedItemsNewsModel.add(
                    HomeFeedItemNewsModel(
                        HomeFeedArticle.id(it + 1),
                        articleNewsModel,
                        articleNewsModel.promotionLevel?.toIntOrNull() ?: 0,
                        1
                    )
                )
            }
        }

        // Returning null here keeps an empty recommendations widget off the feed, both after a
        // failed or empty load and when no recommendation converts to a news model.
        if (homeFeedItemsNewsModel.isEmpty()) return null

        val relatedArticles = homeFeedItemsNewsModel.filter {
            // Related articles are built only from plain articles, so videos and other models in
            // the recommendations never become related-article entries.
            it.newsModel is ArticleNewsModel
        }.map {
            RelatedArticle(
                it.newsModel.id,
                it.newsModel.images.firstOrNull()?.url,
                it.newsModel.title,
                it.newsModel.type
            )
        }

        val mainItem = widgetItemViewModelFactory.createArticleList(
            homeFeedItemNewsModel = homeFeedNewsModel,
            homeFeedItemsNewsModel = homeFeedItemsNewsModel,
            listener = listener,
            relatedArticles = relatedArticles,
            item = recommendationsItems,
            logoType = logoType
        ) ?: return null

        return HomeFeedWidgetViewModelImpl(
            newsModel = recommendationsNewsModel,
            viewType = layoutDefinition.viewType,
            items = listOf(mainItem),
            deviceWidthBreak = deviceWidthBreak,
            headerHasEdgesPadding = layoutDefinition.headerHasHorizontalPadding,
            listener = listener,
            categoryResolutionUseCase = categoryResolutionUseCase,
            widgetViewModelFactory = this,
            style = HomeFeedWidgetViewModel.Style.RECOMMENDED,
            logoType = logoType
        )
    }

    override fun createHeader(
        newsCategoryModel: NewsCategoryModel?,
        sponsor: NewsModelSponsor?,
        listener: HomeFeedViewModelListener?,
        hasHorizontalEdgesPadding: Boolean,
        hidden: Boolean
    ): HomeFeedWidgetHeaderViewModel {
        return HomeFeedWidgetHeaderViewModelImpl(
            newsCategoryModel = newsCategoryModel,
            sponsor = sponsor,
            listener = listener,
            i18N = i18n,
            hasHorizontalEdgesPadding = hasHorizontalEdgesPadding,
            hidden = hidden
        )
    }

    private fun createItemViewModels(
        homeFeedNewsModel: HomeFeedNewsModel,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        newsFeedContext: NewsFeedContext,
        layoutDefinition: LayoutDefinition,
        relatedArticles: List<RelatedArticle>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidthBreak: DeviceWidthBreak,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): List<HomeFeedItemViewModel> {
        // A single item is built as a standalone view model with only itself as context. A widget
        // passes all its items, so an article list slot can gather its siblings.
        when (homeFeedNewsModel) {
            is HomeFeedItemNewsModel -> {
                return listOfNotNull(
                    createStandaloneItemViewModel(
                        homeFeedItemNewsModel = homeFeedNewsModel,
                        listener = listener,
                        downloadableGames,
                        newsFeedContext,
                        layoutDefinition,
                        relatedArticles,
                        playbackAuthenticationListener,
                        cancellableManager,
                        onUserLocationPermissionRequested,
                        deviceWidthBreak,
                        logoType,
                        themeProvider
                    )
                )
            }

            is HomeFeedWidgetNewsModel -> {
                val homeFeedItemsNewsModel = homeFeedNewsModel.items
                return homeFeedItemsNewsModel.mapNotNull {
                    createWidgetItemViewModel(
                        homeFeedItemNewsModel = it,
                        homeFeedWidgetNewsModel = homeFeedNewsModel,
                        listener = listener,
                        downloadableGames,
                        newsFeedContext,
                        layoutDefinition,
                        relatedArticles,
                        playbackAuthenticationListener,
                        cancellableManager,
                        onUserLocationPermissionRequested,
                        deviceWidthBreak,
                        logoType,
                        themeProvider
                    )
                }
            }
        }
    }

    private fun createStandaloneItemViewModel(
        homeFeedItemNewsModel: HomeFeedItemNewsModel,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        newsFeedContext: NewsFeedContext,
        layoutDefinition: LayoutDefinition,
        relatedArticles: List<RelatedArticle>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidthBreak: DeviceWidthBreak,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedItemViewModel? =
        createItemViewModel(
            homeFeedItemNewsModel,
            listOf(homeFeedItemNewsModel),
            listener,
            true,
            downloadableGames,
            newsFeedContext,
            layoutDefinition,
            relatedArticles,
            playbackAuthenticationListener,
            cancellableManager,
            onUserLocationPermissionRequested,
            deviceWidthBreak,
            logoType,
            themeProvider
        )

    private fun createWidgetItemViewModel(
        homeFeedItemNewsModel: HomeFeedItemNewsModel,
        homeFeedWidgetNewsModel: HomeFeedWidgetNewsModel,
        listener: HomeFeedViewModelListener,
        downloadableGames: List<DownloadableGame>,
        newsFeedContext: NewsFeedContext,
        layoutDefinition: LayoutDefinition,
        relatedArticles: List<RelatedArticle>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidthBreak: DeviceWidthBreak,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedItemViewModel? {
        return createItemViewModel(
            homeFeedItemNewsModel,
            homeFeedWidgetNewsModel.items,
            listener,
            false,
            downloadableGames,
            newsFeedContext,
            layoutDefinition,
            relatedArticles,
            playbackAuthenticationListener,
            cancellableManager,
            onUserLocationPermissionRequested,
            deviceWidthBreak,
            logoType,
            themeProvider
        )
    }

    private fun createItemViewModel(
        homeFeedItemNewsModel: HomeFeedItemNewsModel,
        homeFeedItemsNewsModel: List<HomeFeedItemNewsModel>,
        listener: HomeFeedViewModelListener,
        isStandalone: Boolean,
        downloadableGames: List<DownloadableGame>,
        newsFeedContext: NewsFeedContext,
        layoutDefinition: LayoutDefinition,
        relatedArticles: List<RelatedArticle>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidthBreak: DeviceWidthBreak,
        logoType: LogoType,
        themeProvider: ThemeProvider
    ): HomeFeedItemViewModel? {
        // An article list slot matches any item whose id is listed in its articleIds; every other
        // slot must carry exactly the item's id. The first match wins, and an item with no
        // matching slot yields null, which callers drop through listOfNotNull or mapNotNull.
        val layout = layoutDefinition.items.firstOrNull { layoutItem ->
            if (layoutItem is HomeFeedArticleList) {
                homeFeedItemNewsModel.id in layoutItem.articleIds
            } else {
                layoutItem.id == homeFeedItemNewsModel.id
            }
        } ?: return null
        return when (homeFeedItemNewsModel.newsModel) {
            is GameStatusEventNewsModel ->
                widgetItemViewModelFactory.createEvent(
                    id = homeFeedItemNewsModel.id,
                    newsModel = homeFeedItemNewsModel.newsModel,
                    listener = listener,
                    isStandalone = isStandalone,
                    downloadableGames = downloadableGames,
                    playbackAuthenticationListener = playbackAuthenticationListener,
                    cancellableManager = cancellableManager,
                    onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                    item = layout,
                    themeProvider = themeProvider
                )

            is AdNewsModel ->
                widgetItemViewModelFactory.createAd(
                    id = homeFeedItemNewsModel.id,
                    newsModel = homeFeedItemNewsModel.newsModel,
                    newsFeedContext = newsFeedContext,
                    item = layout as HomeFeedAd
                )

            is ArNewsModel ->
                (
                    configurationUseCase.currentConfiguration?.leagues?.firstOrNull {
                        // An AR item's type is matched against the league datacrunch ids. With no
                        // configuration, no matching league, or a league not marked AR compatible
                        // (null counts as not compatible), the item is dropped instead of failing.
                        it.datacrunchId == homeFeedItemNewsModel.newsModel.type
                    }?.takeIf {
                        it.isARCompatible ?: false
                    }?.let { league ->
                        widgetItemViewModelFactory.createArWidget(
                            id = homeFeedItemNewsModel.id,
                            league = league,
                            listener = listener,
                            item = layout as HomeFeedAr,
                            deviceWidthBreak = deviceWidthBreak,
                            logoType = logoType
                        )
                    }
                    )
            else -> {
                // The slot type is checked before the article types, so any non-special model
                // placed in an article list slot renders as a list, whatever its type.
                if (layout is HomeFeedArticleList) {
                    widgetItemViewModelFactory.createArticleList(
                        homeFeedItemNewsModel = homeFeedItemNewsModel,
                        homeFeedItemsNewsModel = homeFeedItemsNewsModel,
                        listener = listener,
                        relatedArticles = relatedArticles,
                        item = layout,
                        logoType = logoType
                    )
                } else if (homeFeedItemNewsModel.newsModel.type in ItemModel.NewsModel.ARTICLE_TYPES) {
                    widgetItemViewModelFactory.createArticle(
                        id = homeFeedItemNewsModel.id,
                        newsModel = homeFeedItemNewsModel.newsModel,
                        listener = listener,
                        relatedArticles = relatedArticles,
                        item = layout as HomeFeedArticle,
                        logoType = logoType,
                        null
                    )
                } else {
                    // Any news model that is not an event, ad or AR item, and that neither falls
                    // in an article list slot nor has an article type, is logged and dropped here.
                    logger.e { "Unhandled news model type: ${homeFeedItemNewsModel.newsModel}" }
                    null
                }
            }
        }
    }
}
