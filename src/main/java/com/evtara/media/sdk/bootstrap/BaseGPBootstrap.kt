package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.logger.KermitKoinLogger
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.isBduUser
import com.evtara.media.um.model.isDtcUser
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.di.GPBootstrap
import com.zenvazo.grandpool.environment.GPEnvironment
import com.zenvazo.grandpool.environment.GPEnvironmentProduction
import com.zenvazo.grandpool.environment.GPEnvironmentStaging
import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.repository.GPTokenRepositoryImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.logger.Logger

/**
 * Adapts user-management authentication and environment settings to what the GrandPool bootstrap
 * expects.
 */
abstract class BaseGPBootstrap(
    override val i18N: I18N,
    authenticationUseCase: UmAuthenticationUseCase,
    environmentRepository: EnvironmentRepository,
    override val analyticsTracker: GPAnalyticsTracker,
    override val pushNotificationManager: GPPushNotificationManager,
) : GPBootstrap {
    /**
     * Each token emitted by the use case is converted to a GPToken and exposed as a Flow for the
     * token repository.
     */
    private fun createTokenFlow(authenticationUseCase: UmAuthenticationUseCase) = authenticationUseCase.token.map { token ->
        token.toGPToken()
    }.asFlow()


    /**
     * email carries the username (the DTC sign-in email) only for DTC users and is null otherwise;
     * isBdu is taken from the access token info.
     */
    private fun Token.toGPToken(): GPToken = when (this) {
        Token.NotSet -> GPToken.NotSet
        is Token.Value -> GPToken.Value(
            token = accessToken,
            accountId = accountId,
            isBdu = accessTokenInfo.isBduUser(),
            email = if (accessTokenInfo.isDtcUser()) accessTokenInfo.username else null
        )
    }

    private fun logoutUser(uauc: UmAuthenticationUseCase) {
        uauc.logout()
    }

    /**
     * Created during construction, so the authentication use case must be usable by then; the
     * repository's logout goes back to that use case.
     */
    override val tokenRepository: GPTokenRepository = GPTokenRepositoryImpl(
        token = createTokenFlow(authenticationUseCase),
        logOutAction = { logoutUser(authenticationUseCase) },
    )

    /**
     * Only the PRODUCTION id selects the production environment; every other id, including any
     * added later, falls back to staging with the same configuration URL.
     */
    override val environment: GPEnvironment = when (environmentRepository.currentEnvironment.enviromentId) {
        EnvironmentId.PRODUCTION -> GPEnvironmentProduction(environmentRepository.currentEnvironment.grandPoolConfigurationUrl, environmentRepository.currentEnvironment.grandPoolApiBaseUrl)
        else -> GPEnvironmentStaging(environmentRepository.currentEnvironment.grandPoolConfigurationUrl, environmentRepository.currentEnvironment.grandPoolApiBaseUrl)
    }

    /**
     * GrandPool's Koin logging goes through Kermit under the "GrandPool" tag.
     */
    override val logger: org.koin.core.logger.Logger = KermitKoinLogger(co.touchlab.kermit.Logger.withTag("GrandPool"))
}
