package com.zenvazo.grandpool.viewmodel.dalnorix

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPPoolerRosterUseCase
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformersTableConfiguration
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GPDalnoRixViewModelImpl(
    private val i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    poolerRosterUseCase: GPPoolerRosterUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    poolerId: Int,
    poolHubNavigationController: GPPoolHubNavigationController,
    coroutineScope: CoroutineScope
) : VMDLifecycleViewModelImpl(
    coroutineScope = coroutineScope
), GPDalnoRixViewModel, KoinComponent {

    private val poolerDataFlow = RetryableDataFlow(coroutineScope = coroutineScope, dataFlow = { homeTabUseCase.getPoolerViewData(poolerId = poolerId) })
    private val rosterDataFlow = RetryableDataFlow(coroutineScope = coroutineScope, dataFlow = { poolerRosterUseCase.getPoolerRosterData(poolerId = poolerId) })
    /**
     * Pairs the two flows so loading and error reflect both requests; the pair holds a value only
     * when both sides do.
     */
    private val combinedData = poolerDataFlow.combineData(rosterDataFlow) { poolerData, rosterData ->
        Pair(poolerData, rosterData)
    }
    /**
     * filterValue skips pending and error states, so the header is rebuilt only from an actual
     * roster value.
     */
    private val nearestPeriodNumber =
        rosterDataFlow.filterValue().map { it.nearestPeriodNumber }

    override val pooler: GPHomePoolerViewModel by inject { parametersOf(poolerDataFlow, coroutineScope) }
    /**
     * The error view receives retryAction so a retry re-runs only the flow that failed, leaving
     * the other's value in place.
     */
    override val error: GPErrorViewModel by inject { parametersOf(combinedData, ::retryAction, coroutineScope) }
    override val loading: VMDLoadingViewModel = VMDComponents.Loading.active(coroutineScope = coroutineScope) {
        // Loading stays active while either flow is pending; false is passed as the default for
        // the pending check.
        bindIsLoading(combinedData.map { it.isPending(false) })
    }
    override val navBar: GPNavBarViewModel = GPComponents.Navbar.withTitle(
        coroutineScope = coroutineScope,
        titleFlow = poolerDataFlow.map { it.value()?.name ?: "" },
        backButtonHidden = false,
        backActionBlock = poolHubNavigationController::pop
    )
    /**
     * A new item view model is built from Koin for every performer each time the roster emits;
     * earlier items are not reused.
     */
    private val performerItems = rosterDataFlow.filterValue()
        .map { rosterData ->
            rosterData.performers.map {
                get<GPCategoryPerformerItemViewModel> { parametersOf(coroutineScope, it) }
            }
        }
    /**
     * The header starts with period 0 columns and is replaced by bindHeader once roster data
     * arrives with its nearest period number.
     */
    override val categories: GPTableListViewModel<VMDListViewModel<GPAdCompatibleListItemViewModel>> = GPComponents.Table.withColumns(
        coroutineScope = coroutineScope,
        header = GPPerformersTableConfiguration.buildColumns(
            coroutineScope = coroutineScope,
            i18N = i18N,
            period = 0
        ),
        content = VMDComponents.List.empty(coroutineScope) {
            bindElements(performerItems)
        }
    ) {
        // The table is hidden while the performer list is empty, including before the roster first
        // loads.
        bindHidden(performerItems.map { list -> list.isEmpty() })
        bindHeader(nearestPeriodNumber.map { nearestPeriodNumber -> GPPerformersTableConfiguration.buildColumns(
            coroutineScope = coroutineScope,
            i18N = i18N,
            period = nearestPeriodNumber
        )})
    }

    // Re-fetches whichever of the two data flows ended in error.
    private fun retryAction() {
        poolerDataFlow.retryIfError()
        rosterDataFlow.retryIfError()
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)
        // The screen view is reported on each appear, not once per instance.
        analyticsTracker.onScreenViewed("user page", "page de participant")
    }
}
