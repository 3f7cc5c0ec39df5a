package com.zenvazo.grandpool.viewmodel.empty

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * The parts of an empty state, one view model each; GPEmptyViewModelImpl fills them from an
 * EmptyViewData.
 */
interface GPEmptyViewModel : VMDViewModel {
    val icon: VMDImageViewModel
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val button: VMDButtonViewModel<VMDTextContent>
}
