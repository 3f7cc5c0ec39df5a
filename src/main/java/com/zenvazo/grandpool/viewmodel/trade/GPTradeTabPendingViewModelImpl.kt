package com.zenvazo.grandpool.viewmodel.trade

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Has no children or state; it only ties the pending state to the coroutine scope.
 */
class GPTradeTabPendingViewModelImpl(
    coroutineScope: CoroutineScope
): VMDViewModelImpl(coroutineScope), GPTradeTabPendingViewModel
