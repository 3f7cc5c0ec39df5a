package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow emitting one Boolean per welcome value, derived by FirstButtonTextEnabledCollector
 * from the first button text.
 */
class FirstButtonTextEnabledFlow(
    private val flow: Flow<AccountWelcomeViewData>,
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) = flow.collect(
        FirstButtonTextEnabledCollector(
            collector = collector,
        ),
    )
}
