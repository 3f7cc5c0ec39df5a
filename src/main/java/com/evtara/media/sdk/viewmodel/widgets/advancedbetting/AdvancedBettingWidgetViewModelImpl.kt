package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AdvancedBettingWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.advancedbetting.AdvancedBettingWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.common.MainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Builds the betting widget's view data from the current bet selection and user betting data.
 * Content validity is decided once, at construction, from params.dataState.
 */
class AdvancedBettingWidgetViewModelImpl(
    params: WidgetParams<NextGenBettingInfoResponse, AdvancedBettingWidget>,
    private val selectedTab: String?,
    private val selectedBetIds: StateFlow<Set<BetData>>,
    advancedBettingViewModelFactory: AdvancedBettingViewModelFactory,
    advancedBettingWidgetUseCase: AdvancedBettingWidgetUseCase,
    configurationUseCase: ConfigurationUseCase,
    leagueDatacrunchId: String,
    internalListener: WidgetsInternalListener,
    cancellableManager: CancellableManager,
    configuration: AdvancedBettingConfiguration = configurationUseCase.advancedBettingConfiguration,
    userBettingData: StateFlow<UserBettingData>
) : WidgetViewModelImpl<NextGenBettingInfoResponse, AdvancedBettingWidget>(
    params,
    hasValidContent(advancedBettingWidgetUseCase, params.dataState)
), AdvancedBettingWidgetViewModel {

    private val widgetParams = params

    /**
     * Tied to cancellableManager, so cancelling it also stops the viewData sharing below.
     */
    private val mainScope: MainScope = createMainScope(cancellableManager)

    override val type: WidgetViewModelType = WidgetViewModelType.ADVANCED_BETTING

    /**
     * Recomputed only when the selected bets or the user betting data change. The tab, data state,
     * league id and logo type stay fixed for this instance.
     */
    private val viewData = selectedBetIds.combine(userBettingData) { selectedBets, bettingData ->
        advancedBettingWidgetUseCase.createAdvancedBettingWidgetViewData(
            selectedTab,
            selectedBets,
            widgetParams.dataState,
            leagueDatacrunchId,
            configuration.fanDuelLinksConfiguration,
            bettingData,
            widgetParams.logoType
        )
    }.stateIn(
        mainScope,
        SharingStarted.Lazily,
        advancedBettingWidgetUseCase.createAdvancedBettingWidgetViewData(
            selectedTab,
            selectedBetIds.value,
            params.dataState,
            leagueDatacrunchId,
            configuration.fanDuelLinksConfiguration,
            userBettingData.value,
            params.logoType
        )
    )

    override val content = advancedBettingViewModelFactory.createAdvancedBettingWidgetContentViewModel(
        configuration,
        viewData,
        selectedBetIds,
        internalListener,
        widgetsListener,
        widgetId,
        mainScope
    )

    /**
     * Compares a snapshot of the selected bets taken at call time. userBettingData is not part of
     * the comparison, so two widgets differing only there count as the same content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is AdvancedBettingWidgetViewModelImpl -> false
            widgetParams.logoType != other.widgetParams.logoType -> false
            else -> {
                other.selectedTab == selectedTab &&
                        other.selectedBetIds.value == selectedBetIds.value &&
                        dataState.haveTheSameData(other.dataState)
            }
        }
    }

    /**
     * Does nothing while there is no success state view model.
     */
    override fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?, widgetsListener: WidgetsHeaderNavigationListener) {
        (content.stateViewModel.success as AdvancedBettingWidgetContentViewModel.SuccessStateViewModel?)?.onWidgetHeaderSponsorLogoTapped(header)
    }

    companion object {
        // Valid while no data has been loaded yet, or when the use case accepts the loaded response
        private fun hasValidContent(
            advancedBettingWidgetUseCase: AdvancedBettingWidgetUseCase,
            dataState: DataState<NextGenBettingInfoResponse, Throwable>
        ): Boolean {
            return WidgetViewModelImpl.noDataAvailable(dataState) ||
                    advancedBettingWidgetUseCase.isContentValid(dataState.value())
        }
    }
}
