package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.model.dapi.NewsCategoryModel
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel
import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModelImpl
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Article view model for one home feed entry, adding the league category header and a
 * category-prefixed accessibility label on top of the shared article behaviour.
 */
internal class HomeFeedArticleViewModelImpl(
    id: String,
    article: HomeFeedArticleNewsModel,
    listener: ArticleViewModelListener,
    i18N: I18N,
    timeFormatter: TimeFormatter,
    dateProvider: DateProvider,
    authenticationUseCase: UmAuthenticationUseCase,
    override val homeFeedItem: HomeFeedArticle,
    relatedArticles: List<RelatedArticle>,
    dateParserFactory: DateParserFactory,
    newsCategoryModel: NewsCategoryModel?,
    homeFeedListener: HomeFeedViewModelListener?,
    private val logoType: LogoType,
    papiCollectionId: String? = null,
    videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
    videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null
) : ArticleViewModelImpl(
    id,
    article,
    listener,
    i18N,
    timeFormatter,
    dateProvider,
    authenticationUseCase,
    relatedArticles,
    homeFeedItem.styleProperty,
    dateParserFactory,
    logoType,
    papiCollectionId,
    videoAnalyticsData,
    videoWidgetAnalyticsData
), HomeFeedArticleViewModel {

    override val id: String = id

    override fun isTheSame(other: ListItemViewModel): Boolean = super<HomeFeedArticleViewModel>.isTheSame(other)
    override val leagueCategory: HomeFeedLeagueViewModel = HomeFeedLeagueViewModelImpl(newsCategoryModel, homeFeedListener)

    /**
     * The header action label is null unless the category has an arrow image, so a header with no
     * arrow exposes no open action.
     */
    override val openHeaderAccessibility = AccessibilityViewData(
        i18N.t(KWordTranslation.FAVOURITES_OPEN_HEADER_ACTION_ACCESSIBILITY_LABEL, "header_title" to newsCategoryModel?.title.orEmpty())
            .takeIf { newsCategoryModel?.icon != null }
    )

    /**
     * With a non-empty category title the label reads "label, title", for example "Leafs win,
     * NHL"; a null or empty title keeps the inherited label as is.
     */
    override var accessibilityLabel: Publisher<String> =
        newsCategoryModel?.title.let { categoryTitle ->
            if (categoryTitle?.isNotEmpty() == true) {
                // Reads super.accessibilityLabel during construction, so it must already be set by
                // the superclass before this property initializes.
                super.accessibilityLabel.map { label ->
                    joinLabel(categoryTitle, label)
                } ?: super.accessibilityLabel
            } else {
                super.accessibilityLabel
            }
        }

    private fun joinLabel(title: String, label: String): String =
        listOf(label, title).joinToString(", ")

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        // Content equality needs the same logo type, the same inherited article content and an
        // equal homeFeedItem; any other view model type is never equal.
        return if (this === other) true else if (other !is HomeFeedArticleViewModelImpl) false else if (logoType != other.logoType) false else if (!super<ArticleViewModelImpl>.haveTheSameContent(
                other
            )
        ) false else homeFeedItem == other.homeFeedItem
    }

}
