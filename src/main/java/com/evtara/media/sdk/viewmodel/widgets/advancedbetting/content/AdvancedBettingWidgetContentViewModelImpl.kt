package com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetSelectionListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Content view model for the advanced betting widget; its state view model is rebuilt whenever the
 * widget view data or the selected bets change.
 */
class AdvancedBettingWidgetContentViewModelImpl(
    configuration: AdvancedBettingConfiguration,
    viewData: StateFlow<AdvancedBettingWidgetViewData>,
    selectedBetsData: StateFlow<Set<BetData>>,
    advancedBettingViewModelFactory: AdvancedBettingViewModelFactory,
    widgetId: String,
    listener: AdvancedBettingWidgetSelectionListener,
    widgetsListener: BettingWidgetNavigationListener,
    coroutineScope: CoroutineScope,
    visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    viewModelFactory: VMDViewModelFactory,
) : BaseAdvancedBettingWidgetContentViewModelImpl(
    stateViewModelInitialValue = createViewModel(
        configuration = configuration,
        viewData = viewData.value,
        selectedBetIds = selectedBetsData.value,
        coroutineScope = coroutineScope,
        advancedBettingViewModelFactory = advancedBettingViewModelFactory,
        widgetId = widgetId,
        visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
        widgetSelectionListener = listener,
        widgetsListener = widgetsListener,
        viewModelFactory = viewModelFactory
    ),
    coroutineScope = coroutineScope
) {

    /**
     * The initial state comes from the current values of both flows, so the view has a state
     * before the first emission of the combined flow.
     */
    init {
        // combine waits for both flows to emit once, then emits on every change of either; each
        // emission builds a new state view model rather than updating the old one.
        bindStateViewModel(
            combine(viewData, selectedBetsData) { newViewData, betIds ->
                createViewModel(
                    configuration = configuration,
                    viewData = newViewData,
                    selectedBetIds = betIds,
                    coroutineScope = coroutineScope,
                    advancedBettingViewModelFactory = advancedBettingViewModelFactory,
                    widgetId = widgetId,
                    visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                    widgetSelectionListener = listener,
                    widgetsListener = widgetsListener,
                    viewModelFactory = viewModelFactory,
                )
            }
        )
    }

    /**
     * Fixed widget type used to identify this view model among other widgets.
     */
    override val type: WidgetViewModelType = WidgetViewModelType.ADVANCED_BETTING
}
