package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPExpert
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

/**
 * Looks up a single expert by id.
 */
interface GPExpertUseCase {
    fun getExpert(id: Int?): Flow<DataState<GPExpert?, Throwable>>
}
