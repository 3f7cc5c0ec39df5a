package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Identifiable so a list of points entries can be told apart by a stable identifier.
 */
interface GPPoolerPointsViewModel : VMDIdentifiableContent, VMDViewModel {

    val value: VMDTextViewModel
    val unit: VMDTextViewModel
    val title: VMDTextViewModel

}
