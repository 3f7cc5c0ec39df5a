package com.zenvazo.grandpool.viewmodel.search

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPSearchLoadingItemViewModelImpl(
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPSearchLoadingItemViewModel {

    /**
     * Fixed identifier, so every loading item has the same one.
     */
    override val identifier: String = "GPSearchLoadingItemViewModel"
}
