package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; only the coroutine scope is kept.
 */
class BetSlipPagePendingContentViewModelImpl(
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), BetSlipPagePendingContentViewModel
