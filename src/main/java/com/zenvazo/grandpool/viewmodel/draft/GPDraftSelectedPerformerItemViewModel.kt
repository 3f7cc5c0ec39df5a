package com.zenvazo.grandpool.viewmodel.draft

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One row of the draft summary: the category label and the performer chosen for it.
 */
interface GPDraftSelectedPerformerItemViewModel : VMDViewModel, VMDIdentifiableContent {
    val categoryNumber: VMDTextViewModel
    val categoryName: VMDTextViewModel

    val performer: GPDraftPerformerItemViewModel
}
