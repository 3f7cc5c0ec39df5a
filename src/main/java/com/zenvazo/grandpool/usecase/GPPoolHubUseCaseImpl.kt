package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.repository.GPPoolerRepository
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName.CREATE_POOLER
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName.DRAFT_METHOD
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName.EXTERNAL_BDU_ACCOUNT_WELCOME
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName.POOL_HUB
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName.WELCOME_SCREEN
import com.dralanor.trikot.datasources.DataState
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

@Single
class GPPoolHubUseCaseImpl(private val poolerRepository: GPPoolerRepository, private val tokenRepository: GPTokenRepository) : GPPoolHubUseCase {

    /**
     * A null pooler or a null roster routes to POOL_HUB; only a present, empty roster routes to
     * DRAFT_METHOD.
     */
    private fun Pooler?.routeFromPooler() = if (this?.roster?.isEmpty() == true) {
        DRAFT_METHOD
    } else {
        POOL_HUB
    }

    /**
     * A missing element or a response body that cannot be deserialized is read as "no pooler yet"
     * and routes to CREATE_POOLER; any other error falls back to POOL_HUB.
     */
    private fun Throwable.routeFromError() = when (this) {
        is NoSuchElementException -> CREATE_POOLER
        is NoTransformationFoundException -> CREATE_POOLER
        else -> POOL_HUB
    }

    override suspend fun getRoute(): GPRootNavigationRouteName {
        when (val currentToken = tokenRepository.getCurrentToken()) {
            GPToken.NotSet -> {
                return WELCOME_SCREEN
            }
            is GPToken.Value -> {
                return when {
                    // BDU accounts route to their own welcome screen before any pooler lookup, so
                    // no pooler request is made for them.
                    currentToken.isBdu -> EXTERNAL_BDU_ACCOUNT_WELCOME
                    else -> {
                        // Wait for the first settled (non-pending) pooler state
                        return poolerRepository.fetchPoolerByUserId(currentToken.accountId)
                            .filter { !it.isPending() }
                            .first().let { dataState ->
                                when (dataState) {
                                    is DataState.Data -> dataState.value.routeFromPooler()
                                    is DataState.Error -> dataState.error.routeFromError()
                                    else -> POOL_HUB
                                }
                            }
                    }
                }
            }
        }
    }
}
