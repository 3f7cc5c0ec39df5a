package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousMatchupsConfiguration
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@Suppress("LongParameterList")
interface PreviousMatchupsViewModelFactory {
    /**
     * Builds the success state directly from already-resolved view data, with no configuration
     * needed.
     */
    fun createPreviousMatchupsWidgetSuccessViewModel(
        viewData: PreviousMatchupsWidgetViewData,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ): PreviousMatchupsWidgetContentViewModel.SuccessStateViewModel

    /**
     * Builds the content view model that follows a stream of view data, where null means no data
     * yet.
     */
    fun createPreviousMatchupsWidgetContentViewModel(
        configuration: PreviousMatchupsConfiguration,
        viewData: StateFlow<PreviousMatchupsWidgetViewData?>,
        widgetId: String,
        internalListener: WidgetsInternalListener,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope
    ): PreviousMatchupsWidgetContentViewModel
}
