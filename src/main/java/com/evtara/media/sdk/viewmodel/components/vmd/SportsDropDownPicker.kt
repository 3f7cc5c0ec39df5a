package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Drop-down picker whose options carry text content, shown alongside its own icon and text label.
 */
interface SportsDropDownPicker: VMDViewModel {
    val picker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    val pickerIcon: VMDImageViewModel
    val pickerText: VMDTextViewModel
}
