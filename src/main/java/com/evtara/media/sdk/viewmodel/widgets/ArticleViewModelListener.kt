package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

/**
 * Callbacks a widget raises when the user taps an article item; the host decides how each
 * navigation or playback request is carried out.
 */
interface ArticleViewModelListener {
    /**
     * papiCollectionId is optional and defaults to null, so callers without a collection context
     * can omit it.
     */
    fun navigateToArticleDetails(
        relatedArticles: List<RelatedArticle>,
        articleId: String,
        papiCollectionId: String? = null
    )

    fun toggleAudio(article: HomeFeedArticleNewsModel)
    /**
     * Both analytics payloads default to null, letting callers launch playback with only an id and
     * categories.
     */
    fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null
    )

    fun navigateToTeamDetails(teamEntity: TeamEntity)
    fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String)
    fun navigateToWebPage(url: String)
    fun navigateToDeepLink(deepLink: String)
}
