package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.UmSubscription

private class SubscriptionWelcomeLambda(
    private val impl: AccountWelcomeUseCaseImpl,
    private val missingEntitlements: List<String>,
    private val configTokenPair: Pair<Configuration, Token>,
    private val forceAccountLinking: Boolean,
    private val listener: AccountWelcomeViewModelListener
) {
    /**
     * Entitlement keys are lowercased here for action matching, but the mode still uses the first
     * key's original case.
     */
    suspend operator fun invoke(it: UmSubscription): Any? {
        val productKey = missingEntitlements.firstOrNull()
        // Only the token is needed; the configuration half of the pair is ignored.
        val (_, token) = configTokenPair
        with(impl) {
            return getViewActions(
                getWelcomeMode(productKey, token, forceAccountLinking),
                listener, token, it, missingEntitlements.map { it.lowercase() }
            )
        }
    }
}
