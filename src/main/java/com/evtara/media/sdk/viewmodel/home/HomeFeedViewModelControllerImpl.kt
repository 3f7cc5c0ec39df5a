package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.dralanor.trikot.streams.cancellable.CancellableManager

class HomeFeedViewModelControllerImpl(
    navigationData: NewsFeedNavigationData,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: ViewModelFactory,
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase
) : HomeFeedViewModelController(analyticsUseCase, playbackAuthenticationUseCase), HomeFeedViewModelListener {

    /**
     * Built during construction from this controller's cancellableManager, so the view model's
     * subscriptions end with the controller's.
     */
    private val viewModelImpl =
        viewModelFactory.createHomeFeedViewModel(
            NewsFeedContext.from(navigationData),
            this,
            this,
            cancellableManager,
            onUserLocationPermissionRequested,
            this
        )
    /**
     * Exposed as the interface while viewModelImpl stays concrete so onVisible and onHidden can
     * reach it.
     */
    override val viewModel: HomeFeedViewModel = viewModelImpl

    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.launchVideo(
            contentId,
            categories,
            videoWidgetAnalyticsData,
            videoAnalyticsData
        )
    }

    override fun navigateToArticleDetails(
        relatedArticles: List<RelatedArticle>,
        articleId: String,
        papiCollectionId: String?
    ) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.navigateToArticleDetails(
            relatedArticles,
            articleId,
            papiCollectionId
        )
    }

    override fun navigateToDeepLink(deepLink: String) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.navigateToDeepLink(deepLink)
    }

    override fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.navigateToEventDetails(
            eventId,
            leagueDatacrunchId
        )
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.navigateToTeamDetails(teamEntity)
    }

    override fun navigateToWebPage(url: String) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.navigateToWebPage(url)
    }

    override fun onHidden() {
        // The base controller is hidden before the feed is told, so its own cleanup runs first.
        super.onHidden()
        viewModelImpl.onHidden()
    }

    override fun onVisible(cancellableManager: CancellableManager) {
        // The base controller receives the new cancellableManager before the feed is marked
        // visible.
        super.onVisible(cancellableManager)
        viewModelImpl.onVisible()
    }

    override fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.playRegularVideoHighlight(
            contentId,
            isLive
        )
    }

    override fun requestLocationPermission() {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.requestLocationPermission()
    }

    override fun toggleAudio(article: HomeFeedArticleNewsModel) {
        (navigationDelegate as? HomeFeedNavigationDelegate)?.toggleAudio(article)
    }
}
