package com.evtara.media.articles.viewmodel.hero

import com.evtara.media.articles.usecase.ArticleViewData.BodyContent.ImageEmbed
import com.evtara.media.articles.usecase.ArticleViewData.HeroItem
import com.evtara.media.articles.viewmodel.image.AcPreviewableImageViewModel
import com.evtara.media.articles.viewmodel.image.AcPreviewableImageViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

internal class AcImageHeroCarouselItemViewModelImpl(
    i18N: I18N,
    coroutineScope: CoroutineScope,
    imageHeroItem: HeroItem.Image
) : VMDViewModelImpl(
    coroutineScope = coroutineScope
), AcHeroCarouselItemViewModel.Image {
    // Initialized first: the image prefix below is built from it
    override val identifier: String = imageHeroItem.resizableImage.sourceImageUrl

    /**
     * A missing hero description becomes an empty caption, so the embed always has a non-null
     * caption.
     */
    override val image: AcPreviewableImageViewModel = AcPreviewableImageViewModelImpl(
        image = ImageEmbed(
            resizableImage = imageHeroItem.resizableImage,
            description = imageHeroItem.description.orEmpty()
        ),
        i18N = i18N,
        coroutineScope = coroutineScope,
        identifier = "imageHeroCarousel:$identifier"
    )
}
