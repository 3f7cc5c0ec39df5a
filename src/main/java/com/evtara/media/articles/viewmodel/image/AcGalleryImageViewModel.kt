package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Inline gallery item; actionBlock runs when the item is activated.
 */
interface AcGalleryImageViewModel : VMDViewModel {
    val image: AcResizableImageViewModel
    val description: VMDTextViewModel
    val actionBlock: () -> Unit
}
