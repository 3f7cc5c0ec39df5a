package com.evtara.media.sdk.viewmodel.common

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Shared contract for error screens: title, message, icon and a retry button with text content.
 */
interface GenericErrorViewModel : VMDViewModel {
    val errorTitle: VMDTextViewModel
    val errorMessage: VMDTextViewModel
    val retryButton: VMDButtonViewModel<VMDTextContent>
    val errorIcon: VMDImageViewModel
}
