package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a fresh collection of the source and maps every welcome value to
 * text content.
 */
class TextContentFlow(
    private val flow: Flow<AccountWelcomeViewData>
) : Flow<VMDTextContent> {

    override suspend fun collect(
        collector: FlowCollector<VMDTextContent>
    ) = flow.collect(
        ThirdButtonTextCollector(collector)
    )

}
