package com.evtara.media.sdk.viewmodel.widgets.gameflow

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.GameFlowChartWidget
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.usecase.widgets.GameFlowChartWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Game flow widget; validity is decided by the use case against the initial data state before the
 * base class is built.
 */
class GameFlowChartWidgetViewModelImpl(
    private val params: WidgetParams<EventScoringChancesResponse, GameFlowChartWidget>,
    cancellableManager: CancellableManager,
    leagueDatacrunchId: String,
    brand: Brand,
    selectedPlay: MutablePublisher<Int>,
    private val selectedTab: String?,
    internalListener: WidgetsInternalListener,
    useCase: GameFlowChartWidgetUseCase,
    notablePlayFactory: NotablePlayViewModelFactory,
    onUserLocationPermissionRequested: Publisher<Boolean>
) : WidgetViewModelImpl<EventScoringChancesResponse, GameFlowChartWidget>(
    params,
    isUseCaseValid(useCase, params.dataState)
),
    GameFlowChartWidgetViewModel {
    /**
     * Kept in the companion because it is called in the superclass constructor arguments, where
     * instance members aren't available yet.
     */
    companion object {
        private fun isUseCaseValid(
            useCase: GameFlowChartWidgetUseCase,
            dataState: DataState<EventScoringChancesResponse, Throwable>
        ): Boolean {
            return useCase.isValid(dataState)
        }
    }

    override val type: WidgetViewModelType = WidgetViewModelType.GAME_FLOW
    override val content = GameFlowContentViewModelImpl(
        params,
        cancellableManager,
        leagueDatacrunchId,
        brand,
        selectedPlay,
        selectedTab,
        widgetsListener,
        internalListener,
        useCase,
        dataState,
        shouldHideContent,
        notablePlayFactory,
        onUserLocationPermissionRequested,
        params.deviceWidth,
        i18N
    ).apply {
        // content stays hidden until the widget's loading indicator is hidden
        hidden = this@GameFlowChartWidgetViewModelImpl.loading.hidden.reverse().startWith(true)
    }

    /**
     * Lets the list reuse an existing widget when logo type, data, selected tab and device width
     * all match; any difference forces a rebuild because content depends on all four.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameFlowChartWidgetViewModelImpl) {
            return false
        }
        if (params.logoType != other.params.logoType) return false
        if (
            !haveTheSameData(dataState, other.dataState) ||
            selectedTab != other.selectedTab ||
            params.deviceWidth != other.params.deviceWidth
        ) {
            return false
        }
        return true
    }
}
