package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Projects firstButtonWarningText from each upstream view data; every collect starts a fresh
 * upstream collection.
 */
class FirstButtonWarningTextFlow(private val flow: Flow<AccountWelcomeViewData>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            FirstButtonWarningTextCollector(
                collector
            )
        )
    }
}
