package com.evtara.media.articles.viewmodel.image

import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.usecase.ArticleViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

class AcPreviewableImageViewModelImpl(
    image: ArticleViewData.BodyContent.ImageEmbed,
    i18N: I18N,
    coroutineScope: CoroutineScope,
    identifier: String
) : VMDViewModelImpl(coroutineScope), AcPreviewableImageViewModel {

    override val image = AcResizableImageViewModelImpl(
        image.resizableImage,
        AcImageResource.ARTICLE_IMAGE_PLACEHOLDER,
        image.description,
        coroutineScope,
        identifier
    )
    /**
     * Passed to the fullscreen view model as its visibility flow, so hiding the placeholder and
     * showing fullscreen are the same state.
     */
    private val placeholderVisibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val fullScreenGalleryImage: AcFullscreenGalleryImageViewModel = AcFullscreenGalleryImageViewModelImpl(
        listOf(image),
        coroutineScope,
        placeholderVisibleFlow,
        flowOf(0),
        { showPlaceholder() },
        i18N
    )
    override val actionBlock: () -> Unit =
        { hidePlaceholderIfLoaded(image, this) }

    private fun hidePlaceholderIfLoaded(
        imageEmbed: ArticleViewData.BodyContent.ImageEmbed,
        viewModel: AcPreviewableImageViewModelImpl
    ) {
        // An empty source URL keeps the placeholder shown, so a tap on an image with no source
        // does nothing.
        if (imageEmbed.resizableImage.sourceImageUrl.isNotEmpty()) {
            viewModel.placeholderVisibleFlow.value = false
        }
    }

    private fun showPlaceholder() {
        placeholderVisibleFlow.value = true
    }
}
