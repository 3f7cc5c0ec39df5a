package com.evtara.media.sdk.viewmodel.tracker.draft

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

class DraftTrackerViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val navigationData: DraftTrackerNavigationData,
    private val analyticsUseCase: AnalyticsUseCase,
    private val deeplinkUseCase: DeeplinkUseCase,
    applicationStatePublisher: ApplicationStatePublisher
) : BaseDeclarativeViewModelController<TrackerViewModel, DraftTrackerNavigationDelegate>(), TrackerViewModelListener {

    /**
     * Starts false because the screen is not visible until onAppear, so the combined flow emits
     * false before then.
     */
    private val visibilityFlow = MutableStateFlow(false)

    override val viewModel: TrackerViewModel = viewModelFactory.createDraftTrackerViewModel(
        defaultLogoType(),
        navigationData,
        combine(
            applicationStatePublisher.asFlow(),
            visibilityFlow,
        ) { applicationState, isVisible ->
            val isAppInForeground = applicationState ==
                ApplicationState.FOREGROUND

            // The tracker counts as active only while the app is in the foreground and this screen
            // is visible, so backgrounding the app or leaving the screen both switch it off.
            isAppInForeground && isVisible
        },
        this,
        viewModelScope
    )

    override fun handleUrl(url: String) {
        // A URL matching the page's deeplink pattern is routed in-app; anything else, including a
        // failed match, opens as a web page.
        deeplinkUseCase.matchDeeplinkFromPattern(
            navigationData.page.patternToDeepLink,
            url
        )?.let {
            // With no navigation delegate attached, the URL is dropped silently.
            navigationDelegate?.navigateToDeeplink(it)
        } ?: navigationDelegate?.navigateToWebPage(url)
    }

    override fun navigateToTeamDetails(teamEntity: TeamEntity) {
        navigationDelegate?.navigateToTeamDetails(teamEntity)
    }

    override fun onAppear() {
        super.onAppear()

        visibilityFlow.value = true
        // A page view is sent on every appearance, but only when an analytics context is set.
        currentAnalyticsContext?.let(analyticsUseCase::onPageView)
    }

    override fun onDisappear() {
        super.onDisappear()

        visibilityFlow.value = false
    }
}
