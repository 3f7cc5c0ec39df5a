package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams

import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams.content.MostProfitableTeamsWidgetContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the content view model and its success-state child for the most profitable teams widget.
 */
interface MostProfitableTeamsViewModelFactory {
    /**
     * The content view model observes viewData as a flow, so later emissions can change what it
     * shows.
     */
    fun createMostProfitableTeamsWidgetContentViewModel(
        configuration: MostProfitableTeamsConfiguration,
        viewData: StateFlow<MostProfitableTeamsWidgetViewData>,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ): MostProfitableTeamsWidgetContentViewModel

    /**
     * Takes a single snapshot of view data rather than a flow; the two listener parameters are
     * kept separate, internal and external.
     */
    fun createMostProfitableTeamsWidgetSuccessViewModel(
        configuration: MostProfitableTeamsConfiguration,
        viewData: MostProfitableTeamsWidgetViewData,
        widgetId: String,
        listener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ): MostProfitableTeamsWidgetContentViewModel.SuccessStateViewModel
}
