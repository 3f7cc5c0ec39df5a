package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.extensions.asAccessibilityDuration
import com.evtara.media.sdk.extensions.prependIfNotEmpty
import com.evtara.media.sdk.extensions.prependIfNotNullOrEmpty
import com.evtara.media.sdk.helper.accessibility.AccessibilityLabelBuilderHelper
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.helper.viewmodel.dynamicImageFlowProvider
import com.evtara.media.sdk.helper.viewmodel.sizeParametersRemoteImageFlowProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.dapi.ItemContentType
import com.evtara.media.sdk.model.dapi.aem.ArticleMetaDataFormat
import com.evtara.media.sdk.model.dapi.aem.ArticleStyle
import com.evtara.media.sdk.model.dapi.aem.ArticleStyleProperty
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueStyledLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueViewModel
import com.evtara.media.sdk.viewmodel.components.Ratio
import com.evtara.media.sdk.viewmodel.components.RatioImageViewModel
import com.evtara.media.sdk.viewmodel.components.StyledLabelViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRatioImageViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleAuthorViewModelImpl
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleSpecialEventViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleSpecialEventViewModelImpl
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedArticleType
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

open class ArticleViewModelImpl(
    id: String,
    private val article: HomeFeedArticleNewsModel,
    listener: ArticleViewModelListener,
    i18N: I18N,
    timeFormatter: TimeFormatter,
    dateProvider: DateProvider,
    authenticationUseCase: UmAuthenticationUseCase,
    relatedArticles: List<RelatedArticle>,
    styleProperty: ArticleStyleProperty = NEWS_WIDGET_STYLE_PROPERTY,
    dateParserFactory: DateParserFactory,
    private val logoType: LogoType,
    papiCollectionId: String? = null,
    videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
    videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null
) : MutableRawValueViewModel(
    createClickAction(
        article,
        relatedArticles,
        listener,
        styleProperty,
        papiCollectionId,
        videoAnalyticsData,
        videoWidgetAnalyticsData
    )
), ArticleViewModel {
    override val id: String = id
    override val specialEvent: HomeFeedArticleSpecialEventViewModel =
        HomeFeedArticleSpecialEventViewModelImpl(article.specialEventImageUrl)
    override val title: StyledLabelViewModel = MutableRawValueStyledLabelViewModel(styleProperty.titleFontSize, article.title.orEmpty(),
    styleProperty.titleNumberOfLines, styleProperty.fixedNumberOfLines)
    /**
     * The thumbnail is hidden when the style asks for it or when there are no images, except while
     * loading a recommendation, where the fallback thumbnail keeps the placeholder shape. The
     * ratio defaults to 16:9 when the style sets none.
     */
    override val image: RatioImageViewModel = MutableRatioImageViewModel(styleProperty.pictureRatio ?: Ratio(16, 9),
    styleProperty.thumbnailHidden || (article.images.isEmpty() && styleProperty.style != ArticleStyle.RECOMMENDATION_LOADING),
    sizeParametersRemoteImageFlowProvider(article.images, ZenvaZoImageResources.BRAND_FALLBACK_THUMBNAIL))
    override val description: StyledLabelViewModel = MutableRawValueStyledLabelViewModel(
        14,
        article.description.orEmpty(),
        styleProperty.descriptionNumberOfLines,
        styleProperty.fixedNumberOfLines
    )

    // Tries each known date format in turn, falling back to the current time
    private val publishedInstant: Instant = (dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss.SSSz")
        .tryParseDateOrNull(article.publishingDate)
        ?: dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss'Z'").tryParseDateOrNull(article.publishingDate)
        ?: dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss").tryParseDateOrNull(article.publishingDate)
        ?: dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm").tryParseDateOrNull(article.publishingDate))
            ?.let { Instant.fromEpochMilliseconds(it.utc.unixMillisLong) }
        ?: Clock.System.now()

    /**
     * Reference time comes from dateProvider, not Clock.System, so a date that failed to parse
     * (publishedInstant set to now) still shows an elapsed time close to zero.
     */
    private val elapsedTimeSincePublished = timeFormatter.getElapsedTimeSinceDate(
        publishedInstant,
        Instant.fromEpochMilliseconds(dateProvider.nowLocal().utc.unixMillisLong)
    )

    override val author: HomeFeedArticleAuthorViewModel = HomeFeedArticleAuthorViewModelImpl(
        article.author,
        styleProperty.metaDataFormat,
        elapsedTimeSincePublished,
        logoType
    )

    /**
     * Only the first category is shown; an empty list or an empty first entry hides the label.
     */
    override val category: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = article.categories.firstOrNull().orEmpty(),
        rawHidden = article.categories.firstOrNull().isNullOrEmpty()
    )

    private val playIconPublisher: Publisher<TrikotImageResource?> = authenticationUseCase.authenticationStatus.map {
        when {
            article.type in linkAndVideoTypes -> {
                // The lock icon appears only for live link or video items while the user is not
                // authenticated; it updates whenever authenticationStatus emits.
                if (article.live && !it) ZenvaZoImageResources.VIDEO_LOCK_ICON
                else ZenvaZoImageResources.VIDEO_PLAY_ICON
            }
            article.type == HomeFeedArticleType.AUDIO -> ZenvaZoImageResources.AUDIO_ICON
            else -> null
        }
    }

    override val icon: ImageViewModel = MutableImageViewModel(dynamicImageFlowProvider(playIconPublisher)).apply {
        hidden = just(
            when (article.type in linkAndVideoTypes || article.type == HomeFeedArticleType.AUDIO) {
                true -> {
                    when (article.type) {
                        // A LINK item shows the play icon only when it carries an axisId, matching
                        // handleClick, which launches video only in that case.
                        HomeFeedArticleType.LINK -> article.axisId.isNullOrEmpty()
                        else -> false
                    }
                }
                // Types other than LINK, VIDEO and AUDIO never show an icon; playIconPublisher
                // also yields null for them.
                false -> true
            }
        )
    }

    override val videoDuration: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = if (article.live) i18N.get(KWordTranslation.FEED_VIDEO_LIVE) else article.duration.orEmpty(),
        rawHidden = when (article.type in linkAndVideoTypes) {
            // A live item keeps the duration label visible even without a duration, since its
            // value is the live text instead.
            true -> !article.live && article.duration.isNullOrEmpty()
            false -> true
        }
    )

    override val videoLive: Boolean = article.live

    final override val articleTagImage: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.TSN_PLUS_TAG,
        rawHidden = !isTsnPlus()
    )

    /**
     * The video status icon shows only when the TSN+ tag is hidden, so the two never appear
     * together.
     */
    override val videoStatusIconHidden: Publisher<Boolean> = articleTagImage.hidden.map { !it }

    override val categories: List<String> = article.categories

    override val style: ArticleStyle = styleProperty.style

    /**
     * Initialized from the article id and used by the ArticleViewModel identity check.
     */
    override var comparableId: String = article.id

    override var accessibilityLabel: Publisher<String> = just("")

    init {
        val elapsedTimeForAccessibility = timeFormatter.getElapsedTimeSinceDateForAccessibility(
            publishedInstant,
            Instant.fromEpochMilliseconds(dateProvider.nowLocal().utc.unixMillisLong)
        )
        // listOfNotNull drops nothing here because neither entry is nullable; the title may be
        // empty, which leaves the label starting with ", ".
        val titleAndPublished = listOfNotNull(
            article.title.orEmpty(),
            i18N.t(KWordTranslation.ARTICLE_ACCESSIBILITY_PUBLISHED, "time" to elapsedTimeForAccessibility)
        ).joinToString(", ")
        val label = when (article.type) {
            HomeFeedArticleType.VIDEO -> {
                val tsnPlusBrand = i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
                val brandedVodText = AccessibilityLabelBuilderHelper.getBrandedVodAccessibilityText(
                    i18N,
                    if (isTsnPlus()) tsnPlusBrand else null
                ).prependIfNotEmpty(", ")
                val durationText = article.duration?.asAccessibilityDuration(i18N)?.let {
                    i18N.t(KWordTranslation.ARTICLE_ACCESSIBILITY_VOD_DURATION, "duration" to it)
                }
                // Parts are joined with no separator because each one brings its own prefix: ", "
                // for the brand text and " " for the duration, which is left out when null or
                // empty.
                listOfNotNull(titleAndPublished, brandedVodText, durationText.prependIfNotNullOrEmpty(" "))
                    .joinToString("")
            }
            HomeFeedArticleType.ARTICLE,
            HomeFeedArticleType.AUDIO,
            HomeFeedArticleType.POST_AUDIO,
            HomeFeedArticleType.LINK -> {
                val byAuthorText = article.author?.name?.let {
                    i18N.t(KWordTranslation.ARTICLE_ACCESSIBILITY_BY, "author" to it)
                }
                // Without an author name, the label is the title and published time alone.
                listOfNotNull(titleAndPublished, byAuthorText).joinToString(", ")
            }
        }
        // The label is computed once at construction, so its elapsed time does not advance while
        // the item stays on screen.
        accessibilityLabel = just(label)
    }

    private fun isTsnPlus(): Boolean {
        return article.contentType == ItemContentType.TSNPLUS
    }

    companion object {
        private val linkAndVideoTypes = setOf(
            HomeFeedArticleType.LINK,
            HomeFeedArticleType.VIDEO
        )

        /**
         * Default style for news widgets: a vertical card with a 2-line, 16-point title, a
         * description with no line limit, and horizontal metadata.
         */
        val NEWS_WIDGET_STYLE_PROPERTY = ArticleStyleProperty(
            style = ArticleStyle.VERTICAL,
            titleNumberOfLines = 2,
            titleFontSize = 16,
            descriptionNumberOfLines = null,
            metaDataFormat = ArticleMetaDataFormat.HORIZONTAL,
            pictureRatio = Ratio.RATIO_16_BY_9
        )

        private fun createClickAction(
            article: HomeFeedArticleNewsModel,
            relatedArticles: List<RelatedArticle>,
            listener: ArticleViewModelListener,
            styleProperty: ArticleStyleProperty,
            papiCollectionId: String?,
            videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?,
            videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?
        ): ViewModelAction =
            ViewModelAction {
                // Runs on every click, with the constructor arguments captured when the view model
                // was built.
                handleClick(
                    styleProperty,
                    article,
                    listener,
                    relatedArticles,
                    papiCollectionId,
                    videoWidgetAnalyticsData,
                    videoAnalyticsData,
                    it
                )
            }

        private fun handleClick(
            styleProperty: ArticleStyleProperty,
            model: HomeFeedArticleNewsModel,
            listener: ArticleViewModelListener,
            relatedArticles: List<RelatedArticle>,
            papiCollectionId: String?,
            videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
            videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?,
            it: Any?
        ) {
            // RECOMMENDATION_LOADING items are placeholders, so a click on one does nothing and
            // never reaches the listener.
            if (styleProperty.style == ArticleStyle.RECOMMENDATION_LOADING) {
                return
            }
            when (model.type) {
                HomeFeedArticleType.ARTICLE -> {
                    // Starts the related list at the clicked article so details open on it; when
                    // the id is absent, indexOfFirst gives -1 and the whole list is passed from
                    // index 0. Example: ids [a, b, c] clicked on b passes [b, c].
                    val startIndex =
                        relatedArticles.indexOfFirst { article -> article.id == model.id }
                            .takeIf { index -> index >= 0 } ?: 0
                    listener.navigateToArticleDetails(relatedArticles.drop(startIndex), model.id,
                        papiCollectionId)
                }
                HomeFeedArticleType.VIDEO -> {
                    // A deep link wins over playing the video; without one, the video starts with
                    // axisId, or an empty id if none is set.
                    if (model.deepLink.isNullOrEmpty())
                        listener.launchVideo(model.axisId.orEmpty(), model.categories,
                            videoWidgetAnalyticsData, videoAnalyticsData)
                    else
                        listener.navigateToDeepLink(model.deepLink)
                }
                // LINK routing goes deep link first, then axisId for video, and finally the web
                // url, which may be empty.
                HomeFeedArticleType.LINK -> {
                    if (model.deepLink.isNullOrEmpty()) {
                        if (model.axisId.isNullOrEmpty()) {
                            listener.navigateToWebPage(model.url.orEmpty())
                        } else {
                            listener.launchVideo(model.axisId, model.categories,
                                videoWidgetAnalyticsData, videoAnalyticsData)
                        }
                    } else
                        listener.navigateToDeepLink(model.deepLink)
                }
                HomeFeedArticleType.AUDIO -> listener.toggleAudio(model)
                HomeFeedArticleType.POST_AUDIO -> listener.navigateToWebPage(model.url.orEmpty())
            }
        }
    }

    /**
     * Identity comes from the ArticleViewModel default; this implementation is named explicitly to
     * pick it over the one inherited from the superclass.
     */
    override fun isTheSame(model: ListItemViewModel): Boolean {
        return super<ArticleViewModel>.isTheSame(model)
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ArticleViewModelImpl) return false

        // Items count as the same content only when both the logo type and the article model are
        // equal, so a change in either makes the list redraw the item.
        return if (logoType != other.logoType) false else article == other.article
    }
}
