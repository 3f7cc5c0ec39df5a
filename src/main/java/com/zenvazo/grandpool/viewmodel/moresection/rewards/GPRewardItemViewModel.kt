package com.zenvazo.grandpool.viewmodel.moresection.rewards

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One reward row in the rewards list. Being identifiable content lets the list match rows across
 * emissions by identifier rather than position.
 */
interface GPRewardItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val name: VMDTextViewModel
    val value: VMDTextViewModel
    val thumbnail: VMDImageViewModel
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val button: VMDButtonViewModel<VMDNoContent>
}
