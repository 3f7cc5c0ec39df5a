package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
class GPTokenPoolerUseCaseImpl(
    private val tokenRepository: GPTokenRepository,
    internal val poolerRepository: GPPoolerRepository,
) : GPTokenPoolerUseCase {

    /**
     * With no token set there is no account to clear, so nothing happens.
     */
    override suspend fun clearPoolerCache() {
        val currentToken = tokenRepository.getCurrentToken()
        if (currentToken is GPToken.Value) {
            poolerRepository.clearPoolerCache(currentToken.accountId)
        }
    }

    override fun getTokenPooler(refreshCache: Boolean): Flow<DataState<Pooler, Throwable>> =
        tokenRepository.token.transformLatest {
            emitAll(
                when (it) {
                    is GPToken.NotSet -> flowOf(DataState.error(UserNotAuthenticatedException()))
                    is GPToken.Value -> poolerRepository.fetchPoolerByUserId(it.accountId, refreshCache = refreshCache)
                }
            )
        }.flowOn(GPDispatchers.Default)
}
