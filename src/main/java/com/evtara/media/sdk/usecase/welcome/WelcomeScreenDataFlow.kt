package com.evtara.media.sdk.usecase.welcome

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.um.model.Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class WelcomeScreenDataFlow(
    private val source: Flow<Pair<Configuration, Token>>,
    private val impl: AccountWelcomeUseCaseImpl,
    private val missingEntitlements: List<String>,
    private val forceAccountLinking: Boolean
) : Flow<AccountWelcomeViewData> {
    /**
     * Cold flow: each collection starts a fresh collection of the source, and nothing is cached
     * between collectors.
     */
    override suspend fun collect(flowCollector: FlowCollector<AccountWelcomeViewData>) {
        source.collect(
            WelcomeScreenDataCollector(
                flowCollector,
                impl,
                missingEntitlements,
                forceAccountLinking
            )
        )
    }
}
