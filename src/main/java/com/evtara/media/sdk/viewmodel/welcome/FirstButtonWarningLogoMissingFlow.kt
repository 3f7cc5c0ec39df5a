package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow emitting true whenever a welcome value has no first button warning logo, false
 * otherwise.
 */
class FirstButtonWarningLogoMissingFlow(
    private val flow: Flow<AccountWelcomeViewData>
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = flow.collect(
        FirstButtonWarningLogoMissingCollector(
            collector = collector
        )
    )

}
