package com.evtara.media.articles.viewmodel.image

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface AcPreviewableGalleryImageViewModel : VMDViewModel {
    val images: List<AcGalleryImageViewModel>
    val fullScreenGalleryImage: AcFullscreenGalleryImageViewModel

    /**
     * Stores the given index as the selection shared with the fullscreen gallery; the index is not
     * checked against the size of images.
     */
    val onSelectedIndexImage: (Int) -> Unit
}
