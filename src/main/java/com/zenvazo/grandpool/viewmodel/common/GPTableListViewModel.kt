package com.zenvazo.grandpool.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * A list with a header over content of type T.
 */
interface GPTableListViewModel<T : VMDViewModel> : VMDViewModel {
    val header: GPListHeaderViewModel
    val content: T
}
