package com.zenvazo.grandpool.viewmodeldeclarative

import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.flow.map

/**
 * Bind the VMDTextViewModelImpl to the VMDPickerViewModel. The text of the element selected in the
 * picker will be bound to the view model text, falling back to the text it had when bound.
 */
fun VMDTextViewModelImpl.bindToPicker(
    picker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
) {
    // Text used when the selected index has no element with text.
    val text = this.text
    // The flow emits on each selectedIndex change, so the bound text follows the selection instead
    // of being computed once.
    val selectedIndex = picker.flowForProperty(picker::selectedIndex)

    // An index with no element, such as -1 for no selection, falls back to the captured text.
    bindText(selectedIndex.map { index ->
        picker.elements.getOrNull(index)?.content?.text ?: text
    })
}
