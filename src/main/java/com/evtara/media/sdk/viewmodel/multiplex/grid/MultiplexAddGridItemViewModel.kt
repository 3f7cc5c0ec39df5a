package com.evtara.media.sdk.viewmodel.multiplex.grid

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Grid cell that offers adding another video; it shares the identifiable grid item contract with
 * video cells.
 */
interface MultiplexAddGridItemViewModel : VMDViewModel, MultiplexGridItemContent {

    val button: VMDButtonViewModel<VMDTextImagePairContent>

}
