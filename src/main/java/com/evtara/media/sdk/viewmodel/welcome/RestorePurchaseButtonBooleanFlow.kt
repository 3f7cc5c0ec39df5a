package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect subscribes to the source again, mapping every welcome data value to one
 * Boolean via RestorePurchaseButtonBooleanCollector.
 */
class RestorePurchaseButtonBooleanFlow(
    private val source: Flow<AccountWelcomeViewData?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RestorePurchaseButtonBooleanCollector(collector))
    }
}
