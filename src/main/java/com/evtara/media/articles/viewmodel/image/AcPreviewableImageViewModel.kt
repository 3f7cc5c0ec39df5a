package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface AcPreviewableImageViewModel : VMDViewModel {
    val image: AcResizableImageViewModel
    val fullScreenGalleryImage: AcFullscreenGalleryImageViewModel
    /**
     * Run on tap; it hides the placeholder only when the source image URL is not empty.
     */
    val actionBlock: (() -> Unit)
}
