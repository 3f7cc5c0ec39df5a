package com.evtara.media.sdk.usecase.iap

import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageSubscriptionsViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface ManageSubscriptionsUseCase {
    /**
     * Subscriptions screen data, emitted as DataState values over time.
     */
    val viewData: Flow<DataState<ManageSubscriptionsViewData, Throwable>>
}
