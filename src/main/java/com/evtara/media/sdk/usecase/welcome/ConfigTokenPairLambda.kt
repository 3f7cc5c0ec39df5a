package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.um.model.Token

/**
 * Pairs configuration and token so a combining operator can pass both downstream together.
 */
private class ConfigTokenPairLambda {
    suspend operator fun invoke(configuration: Configuration, token: Token) = Pair(configuration, token)
}
