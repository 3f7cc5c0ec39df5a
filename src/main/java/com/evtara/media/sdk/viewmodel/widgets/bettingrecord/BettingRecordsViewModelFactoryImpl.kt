package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

/**
 * Registered as a Koin singleton, so all widgets share one factory; it holds no per-widget state.
 */
@Single
class BettingRecordsViewModelFactoryImpl(
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    private val viewModelFactory: VMDViewModelFactory,
) : BettingRecordsViewModelFactory {
    override fun createBettingRecordWidgetContentViewModel(
        configuration: BettingRecordConfiguration,
        viewData: StateFlow<BettingRecordWidgetViewData?>,
        internalListener: WidgetsInternalListener?,
        widgetsListener: WidgetsListener?,
        widgetId: String,
        coroutineScope: CoroutineScope,
    ): BettingRecordWidgetContentViewModel {
        return BettingRecordWidgetContentViewModelImpl(
            configuration = configuration,
            viewData = viewData,
            internalListener = internalListener,
            widgetsListener = widgetsListener,
            widgetId = widgetId,
            bettingRecordsViewModelFactory = this,
            coroutineScope = coroutineScope,
            viewModelFactory = viewModelFactory,
        )
    }

    override fun createBettingRecordWidgetSuccessContentViewModel(
        configuration: BettingRecordConfiguration,
        viewData: BettingRecordWidgetViewData,
        widgetId: String,
        listener: WidgetsInternalListener?,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): BettingRecordWidgetContentViewModel.SuccessStateViewModel {
        return BettingRecordWidgetSuccessContentViewModelImpl(
            configuration = configuration,
            viewData = viewData,
            bettingViewModelFactory = this,
            widgetId = widgetId,
            visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
            listener = listener,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope,
        )
    }

    override fun createBettingRecordColumnViewModel(
        viewData: BettingRecordWidgetViewData.BettingRecordColumnViewData,
        widgetsListener: WidgetsListener?,
        coroutineScope: CoroutineScope,
    ): BettingRecordColumnViewModel {
        // Arguments are positional here, so their order must match the constructor's parameter
        // order.
        return BettingRecordColumnViewModelImpl(
            viewData,
            coroutineScope,
            widgetsListener,
        )
    }
}
