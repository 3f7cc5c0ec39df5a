package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the given list as is. An empty list gives a header with no columns.
 */
class GPListHeaderViewModelImpl(
    coroutineScope: CoroutineScope,
    columns: List<GPListHeaderPropertyViewModel>,
) : VMDViewModelImpl(coroutineScope), GPListHeaderViewModel {

    override val columnsLabel = columns
}
