package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface AcFullscreenGalleryImageViewModel : VMDViewModel {
    /**
     * Index of the image shown first when the gallery opens.
     */
    val initialSelectedIndex: Int
    val fullScreenImages: List<AcFullscreenImageViewModel>

    val close: VMDButtonViewModel<VMDImageContent>
    val description: VMDTextViewModel

    val onClose: () -> Unit
    /**
     * Receives the newly selected image index; null is allowed, so handlers must cope with having
     * no selection.
     */
    val onSelectedIndexImage: (Int?) -> Unit
}
