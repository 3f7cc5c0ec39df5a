package com.evtara.media.um.usecase.impl

import com.evtara.media.um.model.LoginCredentials
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.model.needsConsolidation
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.DtcLoginUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class DtcLoginUseCaseImpl(
    private val tokenRepository: TokenRepository,
    private val configurationRepository: ConfigurationRepository
): DtcLoginUseCase {

    override fun getNextScreen(
        token: Token.Value,
        hasAlreadyConsolidatedAccount: Boolean,
        persistToken: Boolean
    ): Publisher<DataState<DTCLoginNextScreen, Throwable>> {
        // Consolidation takes priority over the plan check; every other case goes back.
        val nextScreen = when {

            token.accessTokenInfo.account?.needsConsolidation == true -> {
                when {
                    // After consolidation, a persisted session logs in again and a non-persisted
                    // one just returns.
                    hasAlreadyConsolidatedAccount && persistToken -> DTCLoginNextScreen.DTC_LOGIN
                    hasAlreadyConsolidatedAccount && !persistToken -> DTCLoginNextScreen.GO_BACK
                    else -> DTCLoginNextScreen.CONSOLIDATION
                }

            }
            // A DTC user holding none of the brand's product SKUs must pick a plan, only when the
            // token is persisted.
            token.accessTokenInfo.isDtcUser() &&
                !token.accessTokenInfo.containsAtLeastOneEntitlement(
                    configurationRepository.configuration.brand.productSkus
                ) && persistToken -> {
                DTCLoginNextScreen.PLAN_SELECTION
            }

            else -> DTCLoginNextScreen.GO_BACK

        }

        return just(DataState.data(nextScreen))
    }

    override fun login(credentials: LoginCredentials, persistToken: Boolean): Publisher<DataState<Token.Value, Throwable>> {
        return tokenRepository.fetchToken(credentials.email, credentials.password, persistToken)
    }
}
