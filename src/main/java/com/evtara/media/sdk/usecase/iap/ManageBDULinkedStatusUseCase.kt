package com.evtara.media.sdk.usecase.iap

import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface ManageBDULinkedStatusUseCase {
    /**
     * Linked status as a Flow, so it can emit again when the status changes.
     */
    val linkedStatus: Flow<DataState<ManageBDUViewData, Throwable>>
}
