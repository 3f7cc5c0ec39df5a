package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPTradeUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPTradePerformersViewData
import com.zenvazo.grandpool.usecase.viewdata.PerformerViewData
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPoolerComponent
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeData
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.combineData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf

internal class GPTradeTabViewModelImpl(
    logger: Logger,
    i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    tradeUseCase: GPTradeUseCase,
    private val analyticsTracker: GPAnalyticsTracker,
    coroutineScope: CoroutineScope,
    private val rootNavigationController: GPRootNavigationController
) : GPPoolerComponent(
    GPKWordTranslation.ROOT_TAB_TRADES,
    GPKWordTranslation.ROOT_TAB_TRADE_NAVBAR_TITLE,
    logger,
    i18N,
    homeTabUseCase,
    GPPoolHubTab.TRADES,
    coroutineScope,
    rootNavigationController
),
    GPTradeTabViewModel, KoinComponent {

    private val tradePerformersFlow = RetryableDataFlow(
        coroutineScope = coroutineScope,
        dataFlow = {
            tradeUseCase.getTradePerformers()
        }
    )

    /**
     * Emits only when both sources have data; a failure in either one makes the combined flow
     * report an error.
     */
    private val contentFlow =
        retryablePoolerData.combineData(tradePerformersFlow) { poolerData, tradePerformersData ->
            Pair(poolerData, tradePerformersData)
        }

    private val contentProperty: VMDFlowProperty<GPTradeTabContentViewModel> = emit(
        GPTradeTabPendingViewModelImpl(coroutineScope), this, coroutineScope
    )

    /**
     * Built lazily so super.propertyMapping is read after the parent is fully constructed; the
     * copy adds "content" without changing the parent's map.
     */
    private val propertyMappingLazy: Lazy<Map<String, VMDFlowProperty<*>>> = lazy {
        super.propertyMapping.toMutableMap().apply {
            this["content"] = contentProperty
        }
    }

    /**
     * The error view model watches the same combined flow as the content, so a failure in either
     * source surfaces here and retryAction retries both.
     */
    private val errorLazy: Lazy<GPErrorViewModel> = inject {
        parametersOf(contentFlow, this::retryAction, coroutineScope)
    }

    override var content: GPTradeTabContentViewModel by contentProperty

    override val error: GPErrorViewModel by errorLazy

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by propertyMappingLazy

    /**
     * Until both flows hold a value, content stays the pending view model set at construction;
     * filterValue drops loading and error states, so only a successful pair replaces it.
     */
    init {
        val content = contentFlow.filterValue()
            .map { (poolerData, tradePerformersData) ->
                if (poolerData.canTrade && tradePerformersData.isInPeriod) {
                    GPTradeTabRegularViewModelImpl(
                        i18N,
                        injuredPerformers = tradePerformersData.createPlayersItems { injuredPerformers },
                        coldPerformers = tradePerformersData.createPlayersItems { coldPerformers },
                        othersPerformers = tradePerformersData.createPlayersItems { othersPerformers },
                        currentPeriod = tradePerformersData.currentPeriod,
                        coroutineScope = this.coroutineScope
                    )
                } else {
                    GPTradeTabEmptyViewModelImpl(
                        i18N,
                        tradeUseCase,
                        tradePerformersData.nextPeriodDateTime,
                        tradePerformersData.isInPeriod,
                        this.coroutineScope,
                        rootNavigationController
                    )
                }
            }
        updateProperty(this::content, content)
    }

    /**
     * The block picks one of the three performer lists, so the same mapping serves injured, cold
     * and other performers.
     */
    private fun GPTradePerformersViewData.createPlayersItems(block: GPTradePerformersViewData.() -> List<PerformerViewData>): List<GPPerformerItemViewModel> {
        return block.invoke(this).map { performer ->
            get<GPPerformerItemViewModel> {
                parametersOf(
                    coroutineScope, performer, {
                        rootNavigationController.navigateToRosterTrade(
                            GPRosterTradeData(
                                categoryId = performer.categoryId,
                                performerId = performer.performerId
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Only sources currently in error are retried, leaving ones that already loaded untouched.
     */
    private fun retryAction() {
        retryablePoolerData.retryIfError()
        tradePerformersFlow.retryIfError()
    }

    override fun onAppear(coroutineScope: CoroutineScope) {
        super.onAppear(coroutineScope)

        analyticsTracker.onScreenViewed(
            name = "trade",
            title = "echanges",
        )
    }

    /**
     * Returning to the tab refreshes both sources unconditionally, unlike retryAction, so trade
     * data is fresh after each revisit.
     */
    override fun onTabSelectedSubsequent() {
        super.onTabSelectedSubsequent()
        retry()
    }

    fun retry() {
        retryablePoolerData.retry()
        tradePerformersFlow.retry()
    }
}
