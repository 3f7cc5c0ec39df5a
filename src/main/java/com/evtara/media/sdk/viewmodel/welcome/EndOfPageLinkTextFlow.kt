package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that re-collects the source per subscriber and emits one link string per welcome
 * value.
 */
class EndOfPageLinkTextFlow(
    private val flow: Flow<AccountWelcomeViewData>
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>
    ) = flow.collect(
        EndOfPageLinkTextCollector(collector)
    )

}

class EndOfPageLinkTextHiddenFlow(
    private val source: Flow<AccountWelcomeViewData>,
) : Flow<Boolean> {
    /**
     * Exceptions and cancellation from the source reach the collector unchanged, since nothing
     * here catches them.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(EndOfPageLinkTextHiddenCollector(collector))
    }
}
