package com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.PreviousMatchupsWidgetViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Content view model for the previous-matchups widget. The base class is built from the current
 * view data value so a state exists before any flow emission, and the init block then keeps it in
 * step with later values.
 */
class PreviousMatchupsWidgetContentViewModelImpl(
    viewData: StateFlow<PreviousMatchupsWidgetViewData?>,
    previousMatchupsViewModelFactory: PreviousMatchupsViewModelFactory,
    viewModelFactory: VMDViewModelFactory,
    widgetId: String,
    internalListener: WidgetsInternalListener,
    widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope
) : BasePreviousMatchupsWidgetContentViewModelImpl(
    createPreviousMatchupsContentViewModel(
        viewData.value,
        widgetId,
        internalListener,
        previousMatchupsViewModelFactory,
        viewModelFactory,
        widgetsListener,
        coroutineScope
    ),
    coroutineScope
) {

    override val type: WidgetViewModelType = WidgetViewModelType.PREVIOUS_MATCHUPS

    init {
        // Rebuild the state view model each time the view data changes
        bindStateViewModel(
            viewData.map {
                // Each emission builds a fresh state view model from the new view data. Nothing is
                // reused between emissions, so any state held by the previous one is dropped.
                createPreviousMatchupsContentViewModel(
                    viewData = it,
                    widgetId = widgetId,
                    internalListener = internalListener,
                    previousMatchupsViewModelFactory = previousMatchupsViewModelFactory,
                    viewModelFactory = viewModelFactory,
                    widgetsListener = widgetsListener,
                    coroutineScope = coroutineScope
                )
            }
        )
    }
}

/**
 * Maps view data to one of three states: loading, error, or success. LOADING_VIEW_DATA and
 * INVALID_VIEW_DATA are matched by equality; any other value counts as success.
 */
private fun createPreviousMatchupsContentViewModel(
    viewData: PreviousMatchupsWidgetViewData?,
    widgetId: String,
    internalListener: WidgetsInternalListener,
    previousMatchupsViewModelFactory: PreviousMatchupsViewModelFactory,
    viewModelFactory: VMDViewModelFactory,
    widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope
): VMDStateViewModelImpl<PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel> {
    return when (viewData) {
        // The loading state reuses the success view model, built from the loading placeholder
        // data. This works because the loading and success type parameters are both
        // SuccessStateViewModel.
        PreviousMatchupsWidgetViewData.LOADING_VIEW_DATA -> VMDStateViewModelImpl(
            pendingModel = previousMatchupsViewModelFactory
                .createPreviousMatchupsWidgetSuccessViewModel(
                    viewData = viewData,
                    widgetId = widgetId,
                    internalListener = internalListener,
                    widgetsListener = widgetsListener,
                    coroutineScope = coroutineScope
                ),
            coroutineScope = coroutineScope
        )
        // Invalid or missing data shows the generic error view model and builds no matchup content.
        PreviousMatchupsWidgetViewData.INVALID_VIEW_DATA, null -> VMDStateViewModelImpl(
            errorModel = viewModelFactory.createGenericErrorViewModel(coroutineScope),
            coroutineScope = coroutineScope
        )
        else -> VMDStateViewModelImpl(
            successModel = previousMatchupsViewModelFactory
                .createPreviousMatchupsWidgetSuccessViewModel(
                    viewData = viewData,
                    widgetId = widgetId,
                    internalListener = internalListener,
                    widgetsListener = widgetsListener,
                    coroutineScope = coroutineScope
                ),
            coroutineScope = coroutineScope
        )
    }
}
