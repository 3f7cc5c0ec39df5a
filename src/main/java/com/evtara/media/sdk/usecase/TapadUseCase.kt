package com.evtara.media.sdk.usecase

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface TapadUseCase {
    /**
     * The id is passed already hashed; the result is a DataState stream carrying Unit or a
     * Throwable.
     */
    fun sendUserIdToTapad(hashedWelredorUserId: String): Publisher<DataState<Unit, Throwable>>
}
