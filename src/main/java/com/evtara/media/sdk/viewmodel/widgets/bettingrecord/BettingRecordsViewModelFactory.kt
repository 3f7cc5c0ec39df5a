package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds the betting record view models, so implementations can be swapped without touching the
 * widget code.
 */
interface BettingRecordsViewModelFactory {
    /**
     * The content model receives a flow of view data, unlike the success model, which gets one
     * fixed snapshot.
     */
    fun createBettingRecordWidgetContentViewModel(
        configuration: BettingRecordConfiguration,
        viewData: StateFlow<BettingRecordWidgetViewData?>,
        internalListener: WidgetsInternalListener?,
        widgetsListener: WidgetsListener?,
        widgetId: String,
        coroutineScope: CoroutineScope,
    ): BettingRecordWidgetContentViewModel

    /**
     * Null listeners are allowed; tab changes or sponsor visits are then skipped.
     */
    fun createBettingRecordWidgetSuccessContentViewModel(
        configuration: BettingRecordConfiguration,
        viewData: BettingRecordWidgetViewData,
        widgetId: String,
        listener: WidgetsInternalListener?,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): BettingRecordWidgetContentViewModel.SuccessStateViewModel

    fun createBettingRecordColumnViewModel(
        viewData: BettingRecordWidgetViewData.BettingRecordColumnViewData,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): BettingRecordColumnViewModel
}
