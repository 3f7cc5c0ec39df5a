package com.evtara.media.um.usecase

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Updates the signed-in user's name and phone number; the result carries no data.
 */
interface UpdateUserInfoUseCase {
    fun updateUser(firstName: String, lastName: String, phoneNumber: String): Publisher<DataState<Unit,Throwable>>
}
