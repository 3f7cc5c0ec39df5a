package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordWidgetViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Builds its first state synchronously from viewData.value, so the widget has a state before the
 * flow emits, then rebinds on every later emission.
 */
internal class BettingRecordWidgetContentViewModelImpl(
    configuration: BettingRecordConfiguration,
    viewData: StateFlow<BettingRecordWidgetViewData?>,
    bettingRecordsViewModelFactory: BettingRecordsViewModelFactory,
    widgetId: String,
    internalListener: WidgetsInternalListener?,
    widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory
) : BaseBettingRecordWidgetContentViewModelImpl(
    createStateViewModel(
        configuration = configuration,
        data = viewData.value,
        bettingRecordsViewModelFactory = bettingRecordsViewModelFactory,
        widgetId = widgetId,
        internalListener = internalListener,
        widgetsListener = widgetsListener,
        coroutineScope = coroutineScope,
        viewModelFactory = viewModelFactory
    ),
    coroutineScope
) {
    init {
        bindStateViewModel(
            viewData.map {
                createStateViewModel(
                    configuration = configuration,
                    data = it,
                    bettingRecordsViewModelFactory = bettingRecordsViewModelFactory,
                    widgetId = widgetId,
                    internalListener = internalListener,
                    widgetsListener = widgetsListener,
                    coroutineScope = coroutineScope,
                    viewModelFactory = viewModelFactory
                )
            }
        )
    }

    override val type: WidgetViewModelType = WidgetViewModelType.BETTING_RECORD
}

private fun createStateViewModel(
    configuration: BettingRecordConfiguration,
    data: BettingRecordWidgetViewData?,
    bettingRecordsViewModelFactory: BettingRecordsViewModelFactory,
    widgetId: String,
    internalListener: WidgetsInternalListener?,
    widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory
): VMDStateViewModel<BettingRecordWidgetContentViewModel.SuccessStateViewModel, BettingRecordWidgetContentViewModel.SuccessStateViewModel, GenericErrorViewModel> {
    return when {
        // A null view data is treated as a failure and shown as the generic error state, not as
        // loading.
        data == null -> {
            VMDStateViewModelImpl(
                errorModel = viewModelFactory.createGenericErrorViewModel(coroutineScope),
                coroutineScope = coroutineScope
            )
        }
        // PENDING gets a loading state backed by a success content view model, so the loading UI
        // has the same layout as the loaded one.
        data == BettingRecordWidgetViewData.PENDING -> {
            VMDStateViewModelImpl(
                pendingModel = bettingRecordsViewModelFactory.createBettingRecordWidgetSuccessContentViewModel(
                    configuration = configuration,
                    viewData = data,
                    widgetId = widgetId,
                    listener = null,
                    widgetsListener = null,
                    coroutineScope = coroutineScope,
                ),
                coroutineScope = coroutineScope
            )
        }
        else -> {
            // Any other view data is a loaded record and gets the real listeners.
            VMDStateViewModelImpl(
                successModel = bettingRecordsViewModelFactory.createBettingRecordWidgetSuccessContentViewModel(
                    configuration = configuration,
                    viewData = data,
                    widgetId = widgetId,
                    listener = internalListener,
                    widgetsListener = widgetsListener,
                    coroutineScope = coroutineScope
                ),
                coroutineScope = coroutineScope
            )
        }
    }
}
