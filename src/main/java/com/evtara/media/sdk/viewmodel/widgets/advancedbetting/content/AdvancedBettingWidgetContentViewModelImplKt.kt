@file:JvmName("AdvancedBettingWidgetContentViewModelImplKt")

package com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetSelectionListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel.SuccessStateViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import kotlinx.coroutines.CoroutineScope

/**
 * Maps view data to a state view model: loading, error or success, sharing one set of
 * dependencies.
 */
internal fun createViewModel(
    configuration: AdvancedBettingConfiguration,
    viewData: AdvancedBettingWidgetViewData,
    selectedBetIds: Set<BetData>,
    coroutineScope: CoroutineScope,
    advancedBettingViewModelFactory: AdvancedBettingViewModelFactory,
    widgetId: String,
    widgetSelectionListener: AdvancedBettingWidgetSelectionListener,
    widgetsListener: BettingWidgetNavigationListener,
    visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    viewModelFactory: VMDViewModelFactory,
): VMDStateViewModelImpl<SuccessStateViewModel, SuccessStateViewModel, GenericErrorViewModel> = when (viewData) {
    // Loading still builds a success-type view model, with an empty bet selection, so the layout
    // can render as a placeholder; the selected bets passed in are ignored here.
    AdvancedBettingWidgetViewData.LOADING_VIEW_DATA ->
        VMDStateViewModelImpl(
            pendingModel = AdvancedBettingWidgetContentSuccessViewModelImpl(
                configuration = configuration,
                viewData = AdvancedBettingWidgetViewData.LOADING_VIEW_DATA,
                selectedBetIds = mutableSetOf(),
                advancedBettingViewModelFactory = advancedBettingViewModelFactory,
                widgetId = widgetId,
                visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
                listener = widgetSelectionListener,
                widgetsListener = widgetsListener,
                coroutineScope = coroutineScope,
            ),
            coroutineScope = coroutineScope
        )

    // Invalid data shows a generic error whose action is an empty lambda, so it offers no retry.
    AdvancedBettingWidgetViewData.INVALID_VIEW_DATA ->
        VMDStateViewModelImpl(
            errorModel = viewModelFactory.createGenericErrorViewModel(coroutineScope, {}),
            coroutineScope = coroutineScope
        )

    else -> VMDStateViewModelImpl(
        successModel = AdvancedBettingWidgetContentSuccessViewModelImpl(
            configuration = configuration,
            viewData = viewData,
            selectedBetIds = selectedBetIds,
            advancedBettingViewModelFactory = advancedBettingViewModelFactory,
            widgetId = widgetId,
            visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
            listener = widgetSelectionListener,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope,
        ),
        coroutineScope = coroutineScope
    )
}
