package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Header row for a list. Columns keep the order of the list.
 */
interface GPListHeaderViewModel : VMDViewModel {
    val columnsLabel: List<GPListHeaderPropertyViewModel>
}
