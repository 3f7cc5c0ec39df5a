package com.evtara.media.articles.viewmodel.image

import com.evtara.media.articles.resource.AcImageResource
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Page showing a remote image at full size; callbacks are passed through unchanged.
 */
class AcFullscreenImageViewModelImpl(
    imageUrl: String,
    coroutineScope: CoroutineScope,
    override val onInteract: () -> Unit,
    override val onClick: () -> Unit
) : VMDViewModelImpl(coroutineScope), AcFullscreenImageViewModel {
    /**
     * Shows the article placeholder until the URL loads or if it fails.
     */
    override val image: VMDImageViewModel =
        VMDComponents.Image.remote(
            url = imageUrl,
            placeholderImageResource = AcImageResource.ARTICLE_IMAGE_PLACEHOLDER,
            coroutineScope = coroutineScope,
        )
}
