package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.dapi.HomeFeedArticleNewsModel
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.TabNavigationListener
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.home.article.RelatedArticle
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsNavigationData
import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationDelegate
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogResultHandler

/**
 * Every navigation call is a no-op while navigationDelegate is null, so events raised before a
 * delegate is attached are dropped, not queued.
 */
class WidgetsViewModelControllerImpl(
    playbackAuthenticationUseCase: PlaybackAuthenticationUseCase,
    analyticsUseCase: AnalyticsUseCase,
    navigationData: WidgetsNavigationData,
    viewModelFactory: ViewModelFactory
) : WidgetsViewModelController(playbackAuthenticationUseCase, analyticsUseCase), WidgetsListener,
    BettingWidgetConfirmationDialogResultHandler {
    /**
     * The controller passes itself as the listener and the theme provider, so widget events
     * from the view model come back here and are routed to the navigation delegate.
     */
    override val viewModel: WidgetsViewModel = viewModelFactory.createWidgetsViewModel(
        navigationData = navigationData,
        listener = this,
        cancellableManager = cancellableManager,
        onUserLocationPermissionRequested = onUserLocationPermissionRequested,
        analyticsContext = analyticsContextPublisher,
        themeProvider = this,
    )

    /**
     * This overload does nothing; player navigation goes through the PlayerIdentifier overload
     * below.
     */
    override fun navigateToPlayerDetails(navigationData: PlayerDetailsNavigationData) {
    }

    override fun navigateToPlayerDetails(playerIdentifier: PlayerIdentifier) {
        navigationDelegate?.navigateToPlayerDetails(playerIdentifier = playerIdentifier)
    }

    /**
     * Only a Continue result has an effect; any other dialog result is ignored and nothing is
     * cleared or opened.
     */
    override fun handleConfirmationDialogResult(result: BettingWidgetConfirmationDialogListener.DialogResult) {
        if (result is BettingWidgetConfirmationDialogListener.DialogResult.Continue) {
            // Selections are cleared before navigating, so the widget no longer shows the old
            // selections when the user returns from the link.
            if (result.clearSelections) {
                viewModel.clearBettingSelection()
            }
            navigateToUniversalLink(result.continueUrl, result.continuePackageName)
        }
    }

    override fun launchVideo(
        contentId: String,
        categories: List<String>,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        // The videoAnalyticsData argument is not forwarded; only the widget analytics data reaches
        // the delegate.
        navigationDelegate?.launchVideo(contentId, categories, videoWidgetAnalyticsData)
    }

    override fun navigateToArticleDetails(
        relatedArticles: List<RelatedArticle>,
        articleId: String,
        papiCollectionId: String?
    ) {
        navigationDelegate?.navigateToArticleDetails(relatedArticles, articleId, papiCollectionId)
    }

    override fun navigateToBetSlip() {
        navigationDelegate?.navigateToBetSlip()
    }

    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {
        // The dialog data travels as a JSON string encoded with the shared navigation parser, so
        // the receiver must decode it with the same serializer.
        navigationDelegate?.navigateToBettingConfirmationDialog(
            JsonParserFactory.navigation.encodeToString(BettingConfirmationDialogNavigationData.serializer(), navigationData)
        )
    }

    override fun navigateToDeepLink(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }

    override fun navigateToEventDetails(eventId: String, leagueDatacrunchId: String) {
        navigationDelegate?.navigateToEventDetails(eventId, leagueDatacrunchId)
    }

    /**
     * Statistics table requests are accepted but produce no navigation here.
     */
    override fun navigateToStatisticsTable(tableNavigationData: TableNavigationData) {
    }

    override fun navigateToTab(tab: String) {
        navigationDelegate?.navigateToTab(tab)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        navigationDelegate?.navigateToTeamDetails(teamEntity)
    }

    override fun navigateToUniversalLink(universalLink: String, packageName: String?) {
        navigationDelegate?.navigateToUniversalLink(universalLink, packageName)
    }

    override fun navigateToWebPage(url: String) {
        navigationDelegate?.navigateToWebPage(url)
    }

    override fun playRegularVideoHighlight(contentId: String, isLive: Boolean) {
        navigationDelegate?.playRegularVideoHighlight(contentId, isLive)
    }

    override fun requestLocationPermission() {
        navigationDelegate?.requestLocationPermission()
    }

    override fun toggleAudio(article: HomeFeedArticleNewsModel) {
        navigationDelegate?.toggleAudio(article)
    }
}
