package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationData
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CustomFeedViewModelController(
    navigationData: NewsFeedNavigationData,
    viewModelFactory: VMDViewModelFactory
) : AutoPlayVMDViewModelController<CustomFeedViewModel, CustomFeedNavigationDelegate>(), CustomFeedViewModelListener {
    /**
     * The controller passes itself both as listener and navigation source, so it must be fully
     * constructed before callbacks arrive; this property initializer runs during construction.
     */
    override val viewModel: CustomFeedViewModel = viewModelFactory.createCustomFeedViewModel(
        navigationData,
        this,
        viewModelScope,
        this
    )

    /**
     * Opened from the custom feed, so fromMyTeams is false; the delegate receives the data as a
     * JSON string.
     */
    override fun navigateToManageFavourites() {
        navigationDelegate?.navigateToManageFavourites(
            Json.encodeToString(
                ManageFavouritesNavigationData(onboardingMode = false)
            )
        )
    }

    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        // The video analytics data is accepted to satisfy the listener but is not forwarded; only
        // the widget analytics reach the delegate.
        navigationDelegate?.launchVideo(contentId, categories, videoWidgetAnalyticsData)
    }

    /**
     * Every navigation here is dropped silently when no navigation delegate is attached.
     */
    override fun navigateToArticleDetails(relatedArticles: List<RelatedArticle>, articleId: String, papiCollectionId: String?) {
        navigationDelegate?.navigateToArticleDetails(relatedArticles, articleId, papiCollectionId)
    }

    override fun navigateToDeepLink(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String) {
        navigationDelegate?.navigateToEventDetails(eventId, leagueDatacrunchId)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        navigationDelegate?.navigateToTeamDetails(teamEntity)
    }

    override fun navigateToWebPage(url: String) {
        navigationDelegate?.navigateToWebPage(url)
    }

    override fun toggleAudio(article: HomeFeedArticleNewsModel) {
        navigationDelegate?.toggleAudio(article)
    }

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }
}
