package com.zenvazo.grandpool.viewmodel.groups

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One row in a group list; identifiable so list renderers can track rows by the group id.
 */
interface GPGroupListItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val thumbnail: VMDTextViewModel
    val name: VMDTextViewModel
    val status: VMDTextViewModel
    val lockIcon: VMDImageViewModel
    /**
     * Invoked when the row is tapped; takes no arguments because the row already holds its group.
     */
    val actionBlock: () -> Unit
    val divider: VMDTextViewModel
    val rank: VMDTextViewModel
    val rankTotal: VMDTextViewModel
    val participantIcon: VMDImageViewModel
    val size: VMDTextViewModel
}
