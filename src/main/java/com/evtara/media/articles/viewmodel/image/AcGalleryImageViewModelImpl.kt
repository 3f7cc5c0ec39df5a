package com.evtara.media.articles.viewmodel.image

import com.evtara.media.articles.resource.AcImageResource
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Inline gallery item built from fixed values; nothing here changes after construction.
 */
class AcGalleryImageViewModelImpl(
    resizableImage: AcResizableImage,
    description: String,
    displayDescription: Boolean,
    coroutineScope: CoroutineScope,
    identifier: String,
    override val actionBlock: () -> Unit
) : VMDViewModelImpl(coroutineScope), AcGalleryImageViewModel {

    /**
     * The description is also handed to the image, separately from the visible caption below.
     */
    override val image: AcResizableImageViewModelImpl = AcResizableImageViewModelImpl(
        resizableImage = resizableImage,
        placeholderImageResource = AcImageResource.ARTICLE_IMAGE_PLACEHOLDER,
        contentDescription = description,
        coroutineScope = coroutineScope,
        identifier = identifier
    )

    override val description: VMDTextViewModel = VMDComponents.Text.withContent(
        content = description,
        coroutineScope = coroutineScope
    ) {
        // Only the caption is hidden; the image keeps the description either way.
        hidden = !displayDescription
    }
}
