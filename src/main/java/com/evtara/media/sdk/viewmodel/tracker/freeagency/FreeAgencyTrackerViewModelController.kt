package com.evtara.media.sdk.viewmodel.tracker.freeagency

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

/**
 * Turns screen lifecycle and deeplink handling into calls on the navigation delegate for the free
 * agency tracker.
 */
class FreeAgencyTrackerViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val navigationData: FreeAgencyTrackerNavigationData,
    private val analyticsUseCase: AnalyticsUseCase,
    private val deeplinkUseCase: DeeplinkUseCase,
    applicationStatePublisher: ApplicationStatePublisher,
) :
    BaseDeclarativeViewModelController<TrackerViewModel, FreeAgencyTrackerNavigationDelegate>(),
    TrackerViewModelListener {

    /**
     * Starts false so the tracker counts as hidden until onAppear runs.
     */
    private val visibilityFlow = MutableStateFlow(false)

    // Visible only while the app is in the foreground and the screen is shown
    override val viewModel: TrackerViewModel =
        viewModelFactory.createFreeAgencyTrackerViewModel(
            defaultLogoType(),
            navigationData,
            applicationStatePublisher.asFlow()
                .combine(visibilityFlow) { applicationState, isVisible ->
                    applicationState == ApplicationState.FOREGROUND && isVisible
                },
            this,
            viewModelScope,
        )

    override fun handleUrl(url: String) {
        val deeplink = deeplinkUseCase.matchDeeplinkFromPattern(
            navigationData.page.patternToDeepLink,
            url
        )
        // The delegate is read once so the null check and the deeplink call see the same value.
        val delegate = navigationDelegate
        if (deeplink != null && delegate != null) {
            delegate.navigateToDeeplink(deeplink)
        } else {
            // Falls back to opening the raw url when no deeplink matches or no delegate is set;
            // with no delegate this does nothing.
            navigationDelegate?.navigateToWebPage(url)
        }
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        navigationDelegate?.navigateToTeamDetails(teamEntity)
    }

    override fun onAppear() {
        super.onAppear()
        visibilityFlow.value = true
        // A page view is sent on every appearance, and only when an analytics context is set.
        currentAnalyticsContext?.let {
            analyticsUseCase.onPageView(it)
        }
    }

    override fun onDisappear() {
        super.onDisappear()
        // Setting false hides the tracker, so any consumer of the visibility flow sees it stop
        // until the next onAppear.
        visibilityFlow.value = false
    }
}
