package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.um.model.Token
import kotlinx.coroutines.flow.FlowCollector

internal class WelcomeScreenDataCollector(
    private val collector: FlowCollector<AccountWelcomeViewData>,
    private val impl: AccountWelcomeUseCaseImpl,
    private val missingEntitlements: List<String>,
    private val forceAccountLinking: Boolean,
) : FlowCollector<Pair<Configuration, Token>> {

    /**
     * Recomputes the welcome mode on every pair, so a token refresh can switch the screen without
     * a new call.
     */
    override suspend fun emit(value: Pair<Configuration, Token>) {
        val configuration = value.first
        val token = value.second
        // An empty entitlement list yields a null product key rather than throwing.
        val productKey = missingEntitlements.firstOrNull()
        with(impl) {
            collector.emit(
                getViewData(
                    configuration,
                    getWelcomeMode(productKey, token, forceAccountLinking),
                    token
                )
            )
        }
    }
}
