package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPGroupCreation
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.group.GPGroup
import com.zenvazo.grandpool.repository.GPGroupsRepository
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.usecase.error.PoolerNotFoundException
import com.zenvazo.grandpool.usecase.error.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
class GPCreateGroupUseCaseImpl(
    private val groupsRepository: GPGroupsRepository,
    private val tokenRepository: GPTokenRepository,
    private val poolerRepository: GPPoolerRepository,
) : GPCreateGroupUseCase {
    /**
     * Fails fast, without touching the groups repository, when there is no token value or the
     * caller's pooler cannot be resolved.
     */
    override suspend fun createGroup(name: String, isPublic: Boolean): DataState<GPGroup, Throwable> {
        val token = when (val tokenState = tokenRepository.token.first()) {
            is GPToken.Value -> tokenState
            else -> return DataState.error(UserNotAuthenticatedException())
        }

        // Pending states are skipped so the first settled state decides; an error or empty result
        // yields PoolerNotFoundException.
        val poolerState = poolerRepository.fetchPoolerByUserId(token.accountId).filterNot { it.isPending() }.first()
        val pooler = poolerState.value() ?: return DataState.error(PoolerNotFoundException())

        // The name is stored upper-cased, so "my pool" and "My Pool" both become "MY POOL".
        val groupCreation = GPGroupCreation(
            adminId = pooler.id,
            name = name.uppercase(),
            publicMode = isPublic,
        )

        return groupsRepository.createGroup(groupCreation)
    }
}
