package com.evtara.media.articles.viewmodel.image

import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class AcPreviewableGalleryImageViewModelImpl(
    images: List<ArticleViewData.BodyContent.ImageEmbed>,
    displayDescription: Boolean,
    i18N: I18N,
    coroutineScope: CoroutineScope,
    identifier: String
) : VMDViewModelImpl(coroutineScope), AcPreviewableGalleryImageViewModel {

    private val selectedIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Starts true, so the fullscreen state reads as visible until any gallery image closes it.
     */
    private val fullScreenVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val images: List<AcGalleryImageViewModel> =
        images.map {
            AcGalleryImageViewModelImpl(
                it.resizableImage,
                it.description,
                displayDescription,
                coroutineScope,
                identifier
            ) { closeFullScreen() }
        }

    /**
     * Gets the same visibility and selection flows the previews write, so a selection made here
     * shows in fullscreen.
     */
    override val fullScreenGalleryImage: AcFullscreenGalleryImageViewModel =
        AcFullscreenGalleryImageViewModelImpl(
            images,
            coroutineScope,
            fullScreenVisibleFlow,
            selectedIndexFlow,
            { openFullScreen() },
            i18N
        )

    override val onSelectedIndexImage: (Int) -> Unit = { index -> setSelectedIndex(index) }

    private fun openFullScreen() {
        fullScreenVisibleFlow.value = true
    }

    private fun closeFullScreen() {
        fullScreenVisibleFlow.value = false
    }

    private fun setSelectedIndex(index: Int) {
        selectedIndexFlow.value = index
    }
}
