package com.evtara.media.sdk.usecase.iap

import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface ManageIAPPlansUseCase {
    /**
     * Plans screen data; errors are emitted as DataState values.
     */
    val viewData: Flow<DataState<ManageIAPPlansViewData, Throwable>>
}
