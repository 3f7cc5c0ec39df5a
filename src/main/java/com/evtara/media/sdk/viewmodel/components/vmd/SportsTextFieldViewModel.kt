package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Groups a text field with a clear button and an icon so screens can treat them as one unit.
 */
interface SportsTextFieldViewModel : VMDViewModel {
    val textField: VMDTextFieldViewModel
    /**
     * The clear button carries image content, so it is shown as an icon.
     */
    val clearButton: VMDButtonViewModel<VMDImageContent>
    val textFieldIcon: VMDImageViewModel
}
