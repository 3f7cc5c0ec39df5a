package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPPersonData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Exposes the person data as a stream of pending, data or error states.
 */
interface GPPersonUseCase {
    fun getPersonViewData(): Flow<DataState<GPPersonData, Throwable>>
}
