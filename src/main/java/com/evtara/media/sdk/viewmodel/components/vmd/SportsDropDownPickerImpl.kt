package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the three parts passed in and adds no behaviour; all of them run within the given
 * coroutine scope.
 */
class SportsDropDownPickerImpl(
    coroutineScope: CoroutineScope,
    override val pickerText: VMDTextViewModel,
    override val pickerIcon: VMDImageViewModel,
    override val picker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
): VMDViewModelImpl(coroutineScope), SportsDropDownPicker
