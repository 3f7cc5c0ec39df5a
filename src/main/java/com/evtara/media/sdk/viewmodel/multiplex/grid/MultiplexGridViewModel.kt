package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Exposes the multiplex grid as one list of mixed video and add cells.
 */
interface MultiplexGridViewModel : VMDViewModel {

    val gridItems: VMDListViewModel<MultiplexGridItemContent>

}
