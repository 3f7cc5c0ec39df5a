package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.zenvazo.grandpool.usecase.viewdata.toPoolerViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPHomeTabUseCaseImpl(
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val poolerRepository: GPPoolerRepository,
    private val i18N: I18N
) : GPHomeTabUseCase {

    override fun getPoolerViewData(): Flow<DataState<GPPoolerViewData, Throwable>> {
        // Uses the signed-in pooler from the token rather than a fetched id, so it follows the
        // current session's pooler.
        return tokenPoolerUseCase.getTokenPooler()
            .mapValue {
                it.toPoolerViewData(i18N)
            }.flowOn(GPDispatchers.Default)
    }

    /**
     * Same view data for any pooler by id; loading and error states pass through mapValue
     * unchanged.
     */
    override fun getPoolerViewData(poolerId: Int): Flow<DataState<GPPoolerViewData, Throwable>> {
        return poolerRepository.fetchPoolerById(poolerId)
                .mapValue {
                    it.toPoolerViewData(i18N)
                }.flowOn(GPDispatchers.Default)
    }
}
