package com.zenvazo.grandpool.viewmodel.myteam

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.usecase.GPAdInsertionUseCase
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPPoolerRosterUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import com.zenvazo.grandpool.usecase.viewdata.GPCategoryViewData
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPoolerComponent
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformersTableConfiguration
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf

class GPMyTeamTabViewModelImpl internal constructor(
    logger: Logger,
    i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    poolerRosterUseCase: GPPoolerRosterUseCase,
    adInsertionUseCase: GPAdInsertionUseCase,
    coroutineScope: CoroutineScope,
    rootNavigationController: GPRootNavigationController
) : GPPoolerComponent(
    GPKWordTranslation.ROOT_TAB_MY_TEAM,
    GPKWordTranslation.ROOT_TAB_MY_TEAM_NAVBAR_TITLE,
    logger,
    i18N,
    homeTabUseCase,
    GPPoolHubTab.MY_TEAM,
    coroutineScope,
    rootNavigationController
), GPMyTeamTabViewModel, KoinComponent {
    /**
     * The roster loads on the view model's scope and can be retried separately from the pooler
     * data.
     */
    private val retryableRosterFlow = RetryableDataFlow(coroutineScope = coroutineScope) { getRosterData(poolerRosterUseCase) }

    /**
     * Emits one pair only when both the pooler and roster data are available; the error and
     * loading views both track this combined state.
     */
    private val combinedPoolerData = retryablePoolerData.combineData(
        retryableRosterFlow
    ) { poolerViewData, rosterViewData ->
        Pair(poolerViewData, rosterViewData)
    }

    /**
     * Only successful roster values pass, so the header is rebuilt just when a roster with a
     * nearest period arrives.
     */
    private val nearestPeriodNumber = retryableRosterFlow.filterValue().map { it.nearestPeriodNumber }

    private fun createRetryParameters(
        combinedPoolerDataFlow: Flow<*>,
        coroutineScope: CoroutineScope
    ) = parametersOf(combinedPoolerDataFlow, this@GPMyTeamTabViewModelImpl::retryAction, coroutineScope)

    /**
     * Built on first read of error, so the retry parameters capture the combined flow and
     * retryAction only once this view model is in use.
     */
    private val errorViewModelLazy: Lazy<GPErrorViewModel> = inject {
        createRetryParameters(combinedPoolerData, coroutineScope)
    }

    private val loadingViewModel = VMDComponents.Loading.active(coroutineScope) {
        // Loading stays active while either source is pending.
        bindIsLoading(combinedPoolerData.map { it.isPending(false) })
    }

    /**
     * Ads are placed among the roster performers for the team screen, then each entry is mapped to
     * its own item view model.
     */
    private val adInsertedContents = retryableRosterFlow
        .filterValue()
        .map { rosterViewData ->
            val itemsWithAds = adInsertionUseCase.insertAds(
                screenName = GPAdScreenName.TEAM,
                placement = GPAdPlacement.INSERTED,
                items = rosterViewData.performers
            )

            itemsWithAds.map<_, GPAdCompatibleListItemViewModel> {
                // Each entry from insertAds must be either a category or a filled ad; any other
                // type throws IllegalArgumentException inside this flow.
                when (it) {
                    is GPCategoryViewData -> get<GPCategoryPerformerItemViewModel> { parametersOf(coroutineScope, it) }
                    is GPAdViewData.Value -> get<GPAdViewModelFactory>().createInsertedAdViewModel(it, coroutineScope)
                    else -> throw IllegalArgumentException()
                }
            }
        }

    /**
     * Only sources currently in error are retried, so a retry from the error view does not reload
     * data that already succeeded.
     */
    private fun retryAction() {
        retryablePoolerData.retryIfError()
        retryableRosterFlow.retryIfError()
    }

    /**
     * Unlike retryAction, returning to the tab reloads both sources unconditionally so the pooler
     * and roster data are refreshed each time.
     */
    override fun onTabSelectedSubsequent() {
        super.onTabSelectedSubsequent()
        retryablePoolerData.retry()
        retryableRosterFlow.retry()
    }

    private val topAdViewModel: GPAdViewModel = get<GPAdViewModelFactory>().createFixedAdViewModel(
        screenName = GPAdScreenName.TEAM,
        placement = GPAdPlacement.TOP,
        coroutineScope = coroutineScope
    )

    /**
     * The header starts with period 0 and is replaced once the roster gives its nearest period
     * number.
     */
    private val categoriesTable = GPComponents.Table.withColumns<VMDListViewModel<GPAdCompatibleListItemViewModel>>(
        coroutineScope = coroutineScope,
        header = GPPerformersTableConfiguration.buildColumns(coroutineScope, i18N, period = 0),
        content = VMDComponents.List.empty(coroutineScope) {
            bindElements(adInsertedContents)
        }
    ) {
        // The whole table is hidden when the roster has no performers and no ads were inserted,
        // leaving an empty list.
        bindHidden(adInsertedContents.map { it.isEmpty() })

        bindHeader(nearestPeriodNumber.map { period ->
            GPPerformersTableConfiguration.buildColumns(coroutineScope, i18N, period = period)
        })
    }

    private fun getRosterData(rosterUseCase: GPPoolerRosterUseCase) = rosterUseCase.getMyRosterData()

    /* GPMyTeamTabViewModel Implementation */
    override val error: GPErrorViewModel get() = errorViewModelLazy.value

    override val categories = categoriesTable

    override val loading = loadingViewModel

    override val topAd = topAdViewModel
}
