package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

/**
 * Navigation the widgets page asks of its screen.
 */
interface WidgetsNavigationDelegate : BaseNavigationDelegate, HighlightListener {
    /**
     * videoAnalyticsData defaults to null, so callers holding only widget analytics can leave it
     * out.
     */
    fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
    )
    fun navigateToArticleDetails(relatedArticles: List<RelatedArticle>, articleId: String, papiCollectionId: String?)
    fun navigateToBetSlip()
    /**
     * The dialog data arrives already serialized as a string, not as an object.
     */
    fun navigateToBettingConfirmationDialog(serializedData: String)
    fun navigateToDeepLink(deepLink: String)
    /**
     * An event is looked up with its league id as well, so both must be given.
     */
    fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String)
    fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier)
    fun navigateToTab(tab: String)
    fun navigateToTeamDetails(teamEntity: TeamEntity)
    /**
     * packageName may be null when the link names no app.
     */
    fun navigateToUniversalLink(universalLink: String, packageName: String?)
    fun navigateToWebPage(url: String)
    fun toggleAudio(article: HomeFeedArticleNewsModel)
}
