package com.zenvazo.grandpool.viewmodel.draftmethod

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Identifiable so that list diffing can match options across updates.
 */
interface GPDraftOptionViewModel : VMDIdentifiableContent, VMDViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
    val buttons: List<VMDButtonViewModel<VMDTextContent>>
}
