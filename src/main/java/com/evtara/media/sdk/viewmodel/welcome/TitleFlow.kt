package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleFlow(
    private val source: Flow<AccountWelcomeViewData>,
) : Flow<Boolean> {
    /**
     * Cold like its source: every collector re-runs the source and gets one flag per item.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TitleCollector(collector))
    }
}
