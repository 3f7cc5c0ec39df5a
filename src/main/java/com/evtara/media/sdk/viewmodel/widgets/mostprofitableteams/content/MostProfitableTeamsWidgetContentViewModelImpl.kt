package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.MostProfitableTeamsWidgetViewData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Content view model for the most-profitable-teams widget, rebuilt whenever viewData changes.
 */
class MostProfitableTeamsWidgetContentViewModelImpl(
    configuration: MostProfitableTeamsConfiguration,
    viewData: StateFlow<MostProfitableTeamsWidgetViewData?>,
    factory: MostProfitableTeamsViewModelFactory,
    viewModelFactory: VMDViewModelFactory,
    widgetId: String,
    internalListener: WidgetsInternalListener,
    widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope,
) : BaseMostProfitableTeamsWidgetContentViewModelImpl(
    createStateViewModel(
        configuration,
        viewData.value,
        factory,
        viewModelFactory,
        widgetId,
        internalListener,
        widgetsListener,
        coroutineScope,
    ), coroutineScope
) {

    override val type: WidgetViewModelType = WidgetViewModelType.MOST_PROFITABLE_TEAMS

    /**
     * The constructor only used viewData.value; binding the mapped flow makes later emissions
     * replace the state. A StateFlow emits its current value at collection, so the first state may
     * be built twice.
     */
    init {
        bindStateViewModel(
            viewData.map {
                // Each emission builds a fresh state view model, so nothing carries over from the
                // previous one, including page or tab selection.
                createStateViewModel(
                    configuration,
                    it,
                    factory,
                    viewModelFactory,
                    widgetId,
                    internalListener,
                    widgetsListener,
                    coroutineScope
                )
            },
        )
    }
}

// Error state when no view data is available, success state otherwise.
private fun createStateViewModel(
    configuration: MostProfitableTeamsConfiguration,
    viewData: MostProfitableTeamsWidgetViewData?,
    factory: MostProfitableTeamsViewModelFactory,
    viewModelFactory: VMDViewModelFactory,
    widgetId: String,
    internalListener: WidgetsInternalListener,
    widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope,
): VMDStateViewModel<MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel> {
    // A null viewData, such as one not yet loaded, becomes the generic error state, not a loading
    // state.
    return if (viewData == null) {
        VMDStateViewModelImpl(
            errorModel = viewModelFactory.createGenericErrorViewModel(coroutineScope = coroutineScope),
            coroutineScope = coroutineScope,
        )
    } else {
        // Only the success model is given; the factory receives the non-null viewData after the
        // check.
        VMDStateViewModelImpl(
            successModel = factory.createMostProfitableTeamsWidgetSuccessViewModel(
                configuration = configuration,
                viewData = viewData,
                widgetId = widgetId,
                listener = internalListener,
                widgetsListener = widgetsListener,
                coroutineScope = coroutineScope,
            ),
            coroutineScope = coroutineScope,
        )
    }
}
