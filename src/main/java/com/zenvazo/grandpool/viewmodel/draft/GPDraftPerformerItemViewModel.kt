package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One row in the draft list, identified for diffing by its identifier. The radio button and the
 * edit button take the same slot, and only one of them shows at a time.
 */
interface GPDraftPerformerItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val radioButton: GPSelectableButtonViewModel<VMDImageContent>
    val editButton: VMDButtonViewModel<VMDImageContent>
    val performerHeadshot: GPPerformerHeadshotViewModel
    val topLabel: VMDTextViewModel
    val mainLabel: VMDTextViewModel
    val bottomLabel: VMDTextViewModel
    val statsLabel: VMDTextViewModel
}
