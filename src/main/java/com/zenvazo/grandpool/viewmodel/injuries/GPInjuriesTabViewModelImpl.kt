@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zenvazo.grandpool.viewmodel.injuries

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.advertisement.GPAdPlacement
import com.zenvazo.grandpool.model.advertisement.GPAdScreenName
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPAdInsertionUseCase
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.GPInjuriesUseCase
import com.zenvazo.grandpool.usecase.GPInjuryViewData
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import com.zenvazo.grandpool.usecase.viewdata.GPViewData
import com.zenvazo.grandpool.utils.GPAdViewModelFactory
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.empty.EmptyViewData
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModelImpl
import com.zenvazo.grandpool.viewmodel.home.GPPoolerComponent
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayersTableConfiguration
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class GPInjuriesTabViewModelImpl(
    logger: Logger,
    i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    injuriesUseCase: GPInjuriesUseCase,
    adInsertionUseCase: GPAdInsertionUseCase,
    selectedTab: MutableStateFlow<GPPoolHubTab>,
    coroutineScope: CoroutineScope,
    rootNavigationController: GPRootNavigationController
) : GPPoolerComponent(
    GPKWordTranslation.ROOT_TAB_INJURIES,
    GPKWordTranslation.ROOT_TAB_INJURIES_NAVBAR_TITLE,
    logger,
    i18N,
    homeTabUseCase,
    GPPoolHubTab.INJURIES,
    coroutineScope,
    rootNavigationController
), GPInjuriesTabViewModel, KoinComponent {
    /**
     * Single source for the list, the loading and the error states, so one retry refreshes all of
     * them.
     */
    private val retryableInjuriesFlow =
        RetryableDataFlow(coroutineScope) { fetchInjuredPlayers(injuriesUseCase) }

    // Inserts ads between the injured players and turns each entry into its list item view model.
    private val injuredPlayerItems = retryableInjuriesFlow
        .filterValue()
        .map { injuries ->
            adInsertionUseCase.insertAds(GPAdScreenName.INJURIES, GPAdPlacement.INSERTED, injuries)
                .map { it.toContent(coroutineScope) }
        }

    override val injuredPlayersSection = GPComponents.Section.injuries(
        coroutineScope,
        i18N.get(GPKWordTranslation.HOME_SECTION_INJURIES),
        GPInjuredPlayersTableConfiguration.buildColumns(coroutineScope, i18N),
        VMDComponents.List.empty(coroutineScope) { bindElements(injuredPlayerItems) }
    ) {
        // The section and the empty state are bound to opposite conditions on the same list, so
        // exactly one of them is visible after data loads.
        bindHidden(injuredPlayerItems.map { it.isEmpty() })
    }

    private val loadingViewModel = VMDComponents.Loading.active(coroutineScope) {
        // Tracks pending state of the injuries load only; the false argument is passed through to
        // isPending as given.
        bindIsLoading(retryableInjuriesFlow.map { it.isPending(false) })
    }

    /**
     * Resolved lazily, so the retry parameters are built on first access, after the injuries flow
     * has been created.
     */
    private val errorViewModel: GPErrorViewModel by inject { retryParameters(coroutineScope) }
    override val empty: GPEmptyViewModel = GPComponents.Empty.withData(
        EmptyViewData(
            GPImageResource.EMPTY_INJURIES,
            i18N.get(GPKWordTranslation.EMPTY_INJURIES_TITLE).uppercase(),
            i18N.get(GPKWordTranslation.EMPTY_INJURIES_DESCRIPTION),
            i18N.get(GPKWordTranslation.EMPTY_BUTTON_TITLE).uppercase()
        ) { selectedTab.selectHomeTab() },
        coroutineScope
    ) { configureEmptyState(this) }

    override val error: GPErrorViewModel get() = errorViewModel
    override val loading: VMDLoadingViewModel get() = loadingViewModel

    /**
     * Created eagerly with this view model, unlike the inserted ads, which are rebuilt each time
     * the list emits.
     */
    private val topAdViewModel = koinScope.get<GPAdViewModelFactory>().createFixedAdViewModel(GPAdScreenName.INJURIES, GPAdPlacement.TOP, coroutineScope)
    override val topAd: GPAdViewModel get() = topAdViewModel

    /**
     * Coming back to the tab reloads both the pooler data and the injuries unconditionally, so the
     * list may be replaced even after a successful load.
     */
    override fun onTabSelectedSubsequent() {
        super.onTabSelectedSubsequent()
        retryablePoolerData.retry()
        retryableInjuriesFlow.retry()
    }

    /**
     * Reloads only when the last load failed, so a retry while data is present or pending does
     * nothing.
     */
    internal fun retryAction() {
        retryableInjuriesFlow.retryIfError()
    }

    private fun MutableStateFlow<GPPoolHubTab>.selectHomeTab() {
        value = GPPoolHubTab.HOME
    }

    /**
     * Starts hidden so the empty state does not flash before the first list arrives; it shows only
     * once a loaded list turns out empty.
     */
    private fun configureEmptyState(empty: GPEmptyViewModelImpl) {
        empty.hidden = true
        empty.bindHidden(injuredPlayerItems.map { it.isNotEmpty() })
    }

    private fun fetchInjuredPlayers(injuriesUseCase: GPInjuriesUseCase) = injuriesUseCase.getInjuredPlayersData()

    /**
     * Hands the error view model the injuries flow, the retry callback and the scope, in that
     * order, as its injected parameters.
     */
    private fun retryParameters(coroutineScope: CoroutineScope): ParametersHolder {
        return parametersOf(retryableInjuriesFlow, this@GPInjuriesTabViewModelImpl::retryAction, coroutineScope)
    }

    /**
     * Uses this object's own Koin scope when it is a KoinScopeComponent, otherwise the root scope,
     * so lookups work either way.
     */
    private val koinScope: Scope get() {
        return (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
    }

    private fun GPViewData.toContent(coroutineScope: CoroutineScope): GPAdCompatibleListItemViewModel {
        // Each entry resolves to its own item view model through Koin; any view data other than an
        // injury or an ad value makes the whole list mapping throw IllegalArgumentException.
        return when (this) {
            is GPInjuryViewData -> koinScope.get<GPInjuredPlayerItemViewModel> { parametersOf(this@toContent, coroutineScope) }
            is GPAdViewData.Value -> koinScope.get<GPAdViewModelFactory>().createInsertedAdViewModel(this@toContent, coroutineScope)
            else -> throw IllegalArgumentException()
        }
    }
}
