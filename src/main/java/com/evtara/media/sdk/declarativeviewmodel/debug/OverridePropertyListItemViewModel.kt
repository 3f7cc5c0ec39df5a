package com.evtara.media.sdk.declarativeviewmodel.debug

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One row of the override list: a label and the editor for its value.
 */
interface OverridePropertyListItemViewModel : VMDIdentifiableContent, VMDViewModel {
    val label: VMDTextViewModel
    val value: OverridePropertyListItemValueViewModel
}
