package com.evtara.media.sdk.viewmodel.account.linking

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Pending state carries no data of its own.
 */
class AccountLinkingStatePendingViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), AccountLinkingViewModel.StateViewModel.Pending
