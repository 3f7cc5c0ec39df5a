package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.deeplink.DeeplinkUseCase
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.reactive.asFlow

class TradeTrackerViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val navigationData: TradeTrackerNavigationData,
    private val analyticsUseCase: AnalyticsUseCase,
    private val deeplinkUseCase: DeeplinkUseCase,
    applicationStatePublisher: ApplicationStatePublisher
) : BaseDeclarativeViewModelController<TrackerViewModel, TradeTrackerNavigationDelegate>(),
    TrackerViewModelListener {

    private val visibilityState = MutableStateFlow(false)

    /**
     * Data is treated as active only while the app is in the foreground and this screen is
     * visible; both must be true.
     */
    override val viewModel: TrackerViewModel = viewModelFactory.createTradeTrackerViewModel(
        defaultLogoType(),
        navigationData,
        applicationStatePublisher.asFlow().combine(visibilityState) { state, visibility ->
            state == ApplicationState.FOREGROUND && visibility
        },
        this,
        viewModelScope
    )

    override fun handleUrl(url: String) {
        // Links matching the page's deep-link pattern open in-app; any other URL falls back to a
        // web page.
        deeplinkUseCase.matchDeeplinkFromPattern(navigationData.page.patternToDeepLink, url)
            ?.let { navigationDelegate?.navigateToDeeplink(it) }
            ?: navigationDelegate?.navigateToWebPage(url)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        navigationDelegate?.navigateToTeamDetails(teamEntity = teamEntity)
    }

    override fun onAppear() {
        super.onAppear()
        // Marking the screen visible re-enables the foreground-and-visible flag passed to the view
        // model.
        visibilityState.value = true

        // A page view is reported on every appearance, but only when an analytics context exists.
        currentAnalyticsContext?.run {
            analyticsUseCase.onPageView(this)
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        // Setting visibility false makes the combined flag false even while the app stays in the
        // foreground.
        visibilityState.value = false
    }
}
