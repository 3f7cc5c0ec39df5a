package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.viewmodel.common.VMDColorTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A group row: name, admin marker, rank, rank change and total, plus the tap action.
 */
interface GPGroupListGroupViewModel : GPGroupListElementViewModel {
    val groupName: VMDTextViewModel
    val adminText: VMDTextViewModel
    val adminIcon: VMDImageViewModel
    val rank: VMDTextViewModel
    val rankChange: VMDColorTextViewModel
    val rankChangeImage: VMDImageViewModel
    val rankTotal: VMDTextViewModel

    /**
     * Invoked when the row is tapped.
     */
    val actionBlock: () -> Unit
}
