package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
class GPPoolerInjuriesUseCaseImpl(
    private val poolerRepository: GPPoolerRepository,
    private val tokenRepository: GPTokenRepository,
    private val injuriesUseCase: GPInjuriesUseCase
) : GPPoolerInjuriesUseCase {
    override fun getInjuriesData(): Flow<DataState<List<GPInjuryViewData>, Throwable>> {
        // transformLatest cancels the previous pooler lookup whenever the token changes, so the
        // data always follows the current account.
        return tokenRepository.token
            .transformLatest { token ->
                emitAll((token as? GPToken.Value)?.run {
                    // Keeps only injuries whose performer id appears in the pooler's roster; an
                    // empty roster gives an empty list.
                    combineData(
                        poolerRepository.fetchPoolerByUserId(accountId),
                        injuriesUseCase.getInjuredPlayersData(),
                        transform = { pooler, injuriesViewData ->
                            injuriesViewData.filter { injury -> pooler.roster.any { it.performerId == injury.performerId } }
                        }
                    )
                } ?: flowOf(DataState.error(UserNotAuthenticatedException())))
            }
            .flowOn(GPDispatchers.Default)
    }
}
