package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPExpert
import com.zenvazo.grandpool.repository.GPExpertRepository
import com.zenvazo.grandpool.usecase.error.GPExpertNotFoundException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Single

@Single
class GPExpertUseCaseImpl(
    private val expertRepository: GPExpertRepository
) : GPExpertUseCase {
    /**
     * A null id gives an immediate Error holding GPExpertNotFoundException, with no repository
     * call.
     */
    override fun getExpert(id: Int?): Flow<DataState<GPExpert?, Throwable>> {
        return id?.let { expertId ->
            expertRepository.getExperts()
                .mapValue { expert ->
                    expert.find { it.id == expertId }
                }
        } ?: flowOf(DataState.error(GPExpertNotFoundException()))
    }
}
