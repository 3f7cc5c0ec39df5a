package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each welcome view data to a Boolean for the restore purchase button; an empty text counts
 * the same as null.
 */
class RestorePurchaseButtonBooleanCollector constructor(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AccountWelcomeViewData?> {
    /**
     * True when the third (restore purchase) button text is null or empty; a null data value throws.
     */
    override suspend fun emit(value: AccountWelcomeViewData?) {
        collector.emit(value!!.thirdButtonText.isNullOrEmpty())
    }
}
