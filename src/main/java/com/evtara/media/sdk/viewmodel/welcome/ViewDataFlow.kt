package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each AccountWelcomeViewData to a String through SpecialStringCollector; collecting this restarts
 * the upstream flow each time.
 */
class ViewDataFlow(private val flow: Flow<AccountWelcomeViewData>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            SpecialStringCollector(
                collector
            )
        )
    }
}
