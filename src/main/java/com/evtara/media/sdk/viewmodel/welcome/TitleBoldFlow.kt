package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes only titleBold as a String flow, one emission per upstream view data value.
 */
class TitleBoldFlow(private val flow: Flow<AccountWelcomeViewData>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            TitleBoldCollector(
                collector
            )
        )
    }
}

class TitleBoldHiddenFlow(
    private val source: Flow<AccountWelcomeViewData>,
) : Flow<Boolean> {
    /**
     * Maps each source item to one flag without filtering, so repeated equal flags are all passed
     * on.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TitleBoldHiddenCollector(collector))
    }
}
