package com.evtara.media.sdk.usecase.iap

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface RestorePurchaseUseCase {
    fun restorePurchase(): Publisher<DataState<Unit, Throwable>>
    /**
     * Turns a failed restore state into a message for display.
     */
    fun getErrorMessage(dataStateError: DataState.Error<Unit, Throwable>): String
}
