package com.zenvazo.grandpool.viewmodel.search

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Placeholder content with no state of its own, shown while search content is not ready.
 */
class GPLoadingSearchContentViewModel(
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPSearchContentViewModel
