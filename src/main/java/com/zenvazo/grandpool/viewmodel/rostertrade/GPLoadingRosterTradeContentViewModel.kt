package com.zenvazo.grandpool.viewmodel.rostertrade

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Placeholder view model with no members of its own, used while roster trade content is loading.
 */
class GPLoadingRosterTradeContentViewModel(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope)
