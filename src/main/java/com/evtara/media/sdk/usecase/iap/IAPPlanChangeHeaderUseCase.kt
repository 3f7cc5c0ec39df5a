package com.evtara.media.sdk.usecase.iap

import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ChangePlanHeaderViewData
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface IAPPlanChangeHeaderUseCase {
    /**
     * Header data for plan change screens, with loading and error carried by DataState.
     */
    fun getViewData(): Publisher<DataState<ChangePlanHeaderViewData, Throwable>>
}
