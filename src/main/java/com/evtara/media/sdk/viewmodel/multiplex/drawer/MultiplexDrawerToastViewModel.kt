package com.evtara.media.sdk.viewmodel.multiplex.drawer

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Toast in the drawer showing an error message, with an image button to close it.
 */
interface MultiplexDrawerToastViewModel : VMDViewModel {
    val errorMessage: VMDTextViewModel
    val closeButton: VMDButtonViewModel<VMDImageContent>
}
