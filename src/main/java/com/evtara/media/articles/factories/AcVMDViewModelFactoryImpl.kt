package com.evtara.media.articles.factories

import com.evtara.media.articles.analytics.AcAnalyticsReceiver
import com.evtara.media.articles.bootstrap.AcPlatform
import com.evtara.media.articles.configuration.AcBrand
import com.evtara.media.articles.localization.AcKWordTranslation
import com.evtara.media.articles.logger.AcLogger
import com.evtara.media.articles.model.AcRelatedArticle
import com.evtara.media.articles.model.toTranslationKey
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.evtara.media.articles.model.analytics.BmAnalyticsContext
import com.evtara.media.articles.usecase.AcArticleErrorUseCase
import com.evtara.media.articles.usecase.AcArticleUseCase
import com.evtara.media.articles.usecase.AcBookmarkUseCase
import com.evtara.media.articles.usecase.AcCssEmbedUseCase
import com.evtara.media.articles.usecase.AcFontSizeUseCase
import com.evtara.media.articles.usecase.AcHtmlEmbedUseCase
import com.evtara.media.articles.usecase.AcUrlEmbedUseCase
import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.author.AcAuthorViewModel
import com.evtara.media.articles.viewmodel.author.AcAuthorViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcAdvertisementBodyContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.evtara.media.articles.viewmodel.content.AcGalleryImageEmbedBodyContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcHtmlBodyContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcHtmlEmbedBodyContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcHtmlStatsTableContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcNativeTableContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcQuoteEmbedBodyContentViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcVideoEmbedViewModelImpl
import com.evtara.media.articles.viewmodel.content.AcWidgetBodyContentViewModelImpl
import com.evtara.media.articles.viewmodel.hero.AcHeroCarouselItemViewModel
import com.evtara.media.articles.viewmodel.hero.AcImageHeroCarouselItemViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcArticleDataStateViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcArticleErrorStateViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcArticleLoadingStateViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcArticleStateViewModel
import com.evtara.media.articles.viewmodel.main.AcMainNavigationData
import com.evtara.media.articles.viewmodel.main.AcMainNavigationListener
import com.evtara.media.articles.viewmodel.main.AcMainViewModel
import com.evtara.media.articles.viewmodel.main.AcMainViewModelImpl
import com.evtara.media.articles.viewmodel.main.AcNavigationBarViewModel
import com.evtara.media.articles.viewmodel.main.AcNavigationBarViewModelImpl
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModel
import com.evtara.media.articles.viewmodel.upNext.AcUpNextItemViewModelImpl
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModel
import com.evtara.media.articles.viewmodel.video.AcSelectedVideoItemViewModelImpl
import com.evtara.media.articles.viewmodel.video.AcVideoItemState
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModel
import com.evtara.media.articles.viewmodel.video.AcVideoItemViewModelImpl
import com.evtara.media.player.util.BaseJasperBrandConfigurationBuilder
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
internal class AcVMDViewModelFactoryImpl(
    private val platform: AcPlatform,
    private val i18n: I18N,
    @Named(value = "LONG_DATE_FORMAT") private val longDateFormat: String,
    private val htmlEmbedUseCase: AcHtmlEmbedUseCase,
    private val urlEmbedUseCase: AcUrlEmbedUseCase,
    private val articleErrorUseCase: AcArticleErrorUseCase,
    private val fontSizeUseCase: AcFontSizeUseCase,
    private val cssEmbedUseCase: AcCssEmbedUseCase,
    private val tokenUseCase: TokenUseCase,
    private val bodyWidgetViewModelFactory: AcBodyWidgetViewModelFactory,
    @Named(value = "ANALYTICS_RECEIVER") private val analyticsReceiver: AcAnalyticsReceiver,
    @Named(value = "BOOKMARKS_ENABLED") private val bookmarksEnabled: Boolean,
    private val bookmarksUseCase: AcBookmarkUseCase,
    @Named(value = "ON_ARTICLE_VIDEO_STARTED") private val onArticleVideoStarted: (() -> Unit),
    private val baseJasperBrandConfigurationBuilder: BaseJasperBrandConfigurationBuilder,
    @Named(value = "AC_BRAND") private val brand: AcBrand,
) : AcVMDViewModelFactory {

    /**
     * Picks the article state view model from the kind of DataState: Pending gives loading, Data
     * gives content, Error gives error. The `when` is an expression, so each DataState subtype
     * must map to a view model.
     */
    override fun createArticleStateViewModel(
        articleId: String,
        coroutineScope: CoroutineScope,
        articleDataState: DataState<ArticleViewData, Throwable>,
        relatedArticles: List<AcRelatedArticle>,
        isDark: Flow<Boolean>,
        isCurrentArticle: Flow<Boolean>,
        navigationListener: AcMainNavigationListener,
        retryActionBlock: () -> Unit,
        onBookmarkAdded: () -> Unit,
        analyticsReceiver: AcAnalyticsReceiver,
        analyticsParentContext: BmAnalyticsContext?,
        papiCollectionId: String?
    ): AcArticleStateViewModel = when (articleDataState) {
        is DataState.Pending -> {
            // The loading state needs only the id, i18n and the scope. Nothing about the article
            // content is known yet.
            AcArticleLoadingStateViewModelImpl(
                identifier = articleId,
                i18N = i18n,
                coroutineScope = coroutineScope
            )
        }

        is DataState.Data -> {
            // Passes `this` as the factory so the data state builds its body, hero, video and
            // up-next children through the same injected dependencies. `analyticsReceiver` here is
            // the method parameter, which shadows the injected property of the same name. The
            // other methods use the injected receiver.
            AcArticleDataStateViewModelImpl(
                coroutineScope = coroutineScope,
                articleViewData = articleDataState.value,
                relatedArticles = relatedArticles,
                isDark = isDark,
                isCurrentArticle = isCurrentArticle,
                longDateFormat = longDateFormat,
                acVMDViewModelFactory = this,
                listener = navigationListener,
                i18N = i18n,
                bookmarkUseCase = bookmarksUseCase,
                analyticsReceiver = analyticsReceiver,
                analyticsParentContext = analyticsParentContext,
                papiCollectionId = papiCollectionId,
                bookmarksEnabled = bookmarksEnabled,
                onBookmarkAdded = onBookmarkAdded,
                onArticleVideoStarted = onArticleVideoStarted,
                brand = brand
            )
        }

        is DataState.Error -> {
            // Logs the failure on every Error state built, before the error view model exists. If
            // the state is rebuilt for the same article, the log entry repeats.
            AcLogger.e(
                tag = "Article",
                message = "Error loading article $articleId",
                exception = articleDataState.error
            )
            // `retryActionBlock` is handed through unchanged. The error view model gets no way to
            // reload the article beyond what the caller supplied.
            AcArticleErrorStateViewModelImpl(
                identifier = articleId,
                coroutineScope = coroutineScope,
                i18N = i18n,
                throwable = articleDataState.error,
                articleErrorUseCase = articleErrorUseCase,
                retryActionBlock = retryActionBlock
            )
        }
    }

    /**
     * Maps each body content subtype to its view model. The `when` must stay exhaustive, so a new
     * BodyContent subtype fails to compile until it is handled here. For advertisements, the slot
     * name joins the block's position with the ad unit and slot. For example, index 3, ad unit
     * "u", slot "s" gives "ads3-u-s". Two ads that share a unit and slot therefore still get
     * different names, as long as their indexes differ.
     */
    override fun createBodyContentItemViewModel(
        coroutineScope: CoroutineScope,
        bodyContent: ArticleViewData.BodyContent,
        isDark: Flow<Boolean>,
        index: Int,
        navigationListener: AcMainNavigationListener,
        analyticsContext: AcAnalyticsContext.ArticleContext
    ): AcBodyContentViewModel = when (bodyContent) {
        is ArticleViewData.BodyContent.HtmlText -> AcHtmlBodyContentViewModelImpl(
            coroutineScope = coroutineScope,
            htmlBody = bodyContent,
        ).apply {
            // Links tapped inside HTML text go to the navigation listener rather than being
            // handled by the view model.
            urlActionBlock = { url ->
                navigationListener.navigateToUrl(url)
            }
        }

        is ArticleViewData.BodyContent.IFrameEmbed -> {
            // IFrame embeds use the HTML embed use case and keep the default accessibility label.
            AcHtmlEmbedBodyContentViewModelImpl(
                coroutineScope = coroutineScope,
                embedBody = bodyContent,
                isDark,
                htmlEmbedUseCase = htmlEmbedUseCase,
                i18N = i18n,
                accessibilityText = null,
            )
        }

        is ArticleViewData.BodyContent.SocialEmbed -> {
            // Social embeds reuse the same view model but load through the URL embed use case.
            // Their accessibility label is built from two translations, "<type label>, <social
            // embed label>". A missing translation key therefore changes only its own half of the
            // label.
            AcHtmlEmbedBodyContentViewModelImpl(
                coroutineScope = coroutineScope,
                embedBody = bodyContent,
                isDark,
                urlEmbedUseCase = urlEmbedUseCase,
                i18N = i18n,
                accessibilityText = i18n.get(bodyContent.type.toTranslationKey()) + ", " +
                        i18n.get(AcKWordTranslation.AC_SOCIAL_EMBED_ACCESSIBILITY)
            )
        }

        is ArticleViewData.BodyContent.StatsTableEmbed -> AcHtmlStatsTableContentViewModelImpl(
            coroutineScope = coroutineScope,
            embedBody = bodyContent,
            isDark = isDark,
            cssEmbedUseCase = cssEmbedUseCase
        ).apply {
            // Stats tables route links the same way HTML text does. Without this call, taps on
            // links in the table would not navigate.
            urlActionBlock = { url ->
                navigationListener.navigateToUrl(url)
            }
        }

        is ArticleViewData.BodyContent.Advertisement -> AcAdvertisementBodyContentViewModelImpl(
            coroutineScope = coroutineScope,
            i18N = i18n,
            viewData = bodyContent,
            identifier =  "ads$index-${bodyContent.adUnitId}-${bodyContent.slotName}"
        )

        is ArticleViewData.BodyContent.VideoEmbed -> AcVideoEmbedViewModelImpl(
            coroutineScope = coroutineScope,
            embedVideo = bodyContent,
            analyticsContext = analyticsContext,
            i18N = i18n,
            tokenUseCase = tokenUseCase,
            baseJasperBrandConfigurationBuilder = baseJasperBrandConfigurationBuilder,
            navigationListener = navigationListener
        )

        is ArticleViewData.BodyContent.ImageEmbed -> AcGalleryImageEmbedBodyContentViewModelImpl(
            i18n,
            coroutineScope,
            bodyContent
        )

        is ArticleViewData.BodyContent.ImageGalleryEmbed, -> AcGalleryImageEmbedBodyContentViewModelImpl(
            i18n,
            coroutineScope,
            bodyContent,
        )

        is ArticleViewData.BodyContent.WidgetContent -> AcWidgetBodyContentViewModelImpl(
            content = bodyWidgetViewModelFactory.viewModel(
                type = bodyContent.type,
                content = bodyContent.content,
                isDark = isDark,
                coroutineScope = coroutineScope,
                analyticsContext = analyticsContext
            ),
            identifier = bodyContent.identifier,
            coroutineScope = coroutineScope
        )

        is ArticleViewData.BodyContent.QuoteEmbed -> AcQuoteEmbedBodyContentViewModelImpl(
            bodyContent,
            coroutineScope
        )

        is ArticleViewData.BodyContent.NativeTableEmbed -> AcNativeTableContentViewModelImpl(
            bodyContent,
            coroutineScope
        )
    }

    /**
     * The factory given as an argument is the one passed on, not `this`, so the caller decides
     * which factory builds the nested view models. The analytics receiver and the font size use
     * case come from injection here.
     */
    override fun createAcMainViewModel(
        coroutineScope: CoroutineScope,
        navigationData: AcMainNavigationData,
        parentAnalyticsContext: BmAnalyticsContext?,
        navigationListener: AcMainNavigationListener,
        isDark: Flow<Boolean>,
        acVMDViewModelFactory: AcVMDViewModelFactory,
        acArticleUseCase: AcArticleUseCase
    ): AcMainViewModel = AcMainViewModelImpl(
        coroutineScope = coroutineScope,
        navigationData = navigationData,
        parentAnalyticsContext = parentAnalyticsContext,
        navigationListener = navigationListener,
        isDark = isDark,
        acVMDViewModelFactory = acVMDViewModelFactory,
        acArticleUseCase = acArticleUseCase,
        acFontSizeUseCase = fontSizeUseCase,
        analyticsReceiver = analyticsReceiver,
        i18N = i18n,
        onArticleVideoStarted = onArticleVideoStarted
    )

    override fun createAuthorViewModel(
        coroutineScope: CoroutineScope,
        author: ArticleViewData.Author,
        navigationListener: AcMainNavigationListener,
    ): AcAuthorViewModel = AcAuthorViewModelImpl(
        coroutineScope = coroutineScope,
        author = author,
        navigationListener = navigationListener
    )

    /**
     * Image is the only hero item handled. Adding a HeroItem subtype makes this `when` fail to
     * compile until a case is written.
     */
    override fun createHeroCarouselItemViewModel(
        coroutineScope: CoroutineScope,
        heroItem: ArticleViewData.HeroItem,
        listener: AcMainNavigationListener
    ): AcHeroCarouselItemViewModel = when (heroItem) {
        is ArticleViewData.HeroItem.Image -> AcImageHeroCarouselItemViewModelImpl(
            i18N = i18n,
            coroutineScope = coroutineScope,
            imageHeroItem = heroItem
        )
    }

    /**
     * The item's state comes from the caller's flow. Selection changes are reported back through
     * `onSelectedVideoChanged`, not kept in the item.
     */
    override fun createVideoViewModel(
        coroutineScope: CoroutineScope,
        video: ArticleViewData.Video,
        videoItemState: Flow<AcVideoItemState>,
        navigationListener: AcMainNavigationListener,
        onSelectedVideoChanged: ((ArticleViewData.Video) -> Unit)
    ): AcVideoItemViewModel = AcVideoItemViewModelImpl(
        coroutineScope = coroutineScope,
        i18N = i18n,
        articleVideo = video,
        videoItemState = videoItemState,
        navigationListener = navigationListener,
        onSelectedVideoChanged = onSelectedVideoChanged,
        tokenUseCase = tokenUseCase,
    )

    /**
     * `urlAction` receives the related articles and the analytics context, so the opened article
     * can carry over its list and tracking context. Impressions use the injected analytics
     * receiver.
     */
    override fun createUpNextItemViewModel(
        coroutineScope: CoroutineScope,
        upNextArticle: ArticleViewData.UpNextArticle,
        relatedArticles: List<AcRelatedArticle>,
        analyticsContext: AcAnalyticsContext.ArticleContext,
        urlAction: (String, List<AcRelatedArticle>, String?, AcAnalyticsContext.ArticleContext) -> Unit
    ): AcUpNextItemViewModel = AcUpNextItemViewModelImpl(
        coroutineScope = coroutineScope,
        articleData = upNextArticle,
        relatedContent = relatedArticles,
        onItemTapped = urlAction,
        analyticsContext = analyticsContext,
        analyticsReceiver = analyticsReceiver,
        i18N = i18n,
    )

    /**
     * The bar observes the whole article state flow rather than a single value, so it can change
     * as loading finishes or fails. It shares the font size use case with the main view model.
     */
    override fun createNavigationBarViewModel(
        coroutineScope: CoroutineScope,
        articleFlow: Flow<DataState<ArticleViewData, Throwable>>,
        isDark: Flow<Boolean>,
        navigateBack: () -> Unit
    ): AcNavigationBarViewModel = AcNavigationBarViewModelImpl(
        coroutineScope = coroutineScope,
        platform = platform,
        i18N = i18n,
        articleFlow = articleFlow,
        isDark = isDark,
        fontSizeUseCase = fontSizeUseCase,
        navigateBack = navigateBack
    )

    /**
     * The clip ids give the order of the playlist that surrounds the selected video. The same
     * token use case and player brand configuration are used as for inline video embeds.
     */
    override fun createSelectedVideoItemViewModel(
        coroutineScope: CoroutineScope,
        selectedVideo: ArticleViewData.Video,
        playListClipIds: List<String>,
        navigationListener: AcMainNavigationListener,
        analyticsContext: AcAnalyticsContext.ArticleContext
    ): AcSelectedVideoItemViewModel = AcSelectedVideoItemViewModelImpl(
        coroutineScope = coroutineScope,
        analyticsContext = analyticsContext,
        articleVideo = selectedVideo,
        playListClipIds = playListClipIds,
        i18N = i18n,
        tokenUseCase = tokenUseCase,
        baseJasperBrandConfigurationBuilder = baseJasperBrandConfigurationBuilder,
        navigationListener = navigationListener
    )
}
