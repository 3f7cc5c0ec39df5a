package com.evtara.media.articles.viewmodel.content

import com.evtara.media.articles.usecase.ArticleViewData
import com.evtara.media.articles.viewmodel.image.AcPreviewableGalleryImageViewModel
import com.evtara.media.articles.viewmodel.image.AcPreviewableGalleryImageViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

/**
 * Private primary constructor; the public ones map a single image or a gallery onto one list of
 * images.
 */
internal class AcGalleryImageEmbedBodyContentViewModelImpl private constructor(
    images: List<ArticleViewData.BodyContent.ImageEmbed>,
    override val maxWidth: Float,
    displayDescription: Boolean,
    i18N: I18N,
    coroutineScope: CoroutineScope

) : VMDViewModelImpl(coroutineScope), AcBodyContentViewModel.GalleryImageEmbed {

    /**
     * A single image is wrapped in a one-item list and shown without its description.
     */
    constructor(
        i18N: I18N,
        coroutineScope: CoroutineScope,
        embedBody: ArticleViewData.BodyContent.ImageEmbed
    ) : this(
        images = listOf(embedBody),
        maxWidth = embedBody.maxWidth,
        displayDescription = false,
        i18N = i18N,
        coroutineScope = coroutineScope
    )

    /**
     * Galleries show descriptions and keep image order as given.
     */
    constructor(
        i18N: I18N,
        coroutineScope: CoroutineScope,
        embedBody: ArticleViewData.BodyContent.ImageGalleryEmbed
    ) : this(
        images = embedBody.images,
        maxWidth = embedBody.maxWidth,
        displayDescription = true,
        i18N = i18N,
        coroutineScope = coroutineScope
    )

    /**
     * Joins source URLs, e.g. "a.jpg-b.jpg" for two images; an empty list yields an empty
     * identifier.
     */
    override val identifier: String = images.joinToString(separator = "-") { it.resizableImage.sourceImageUrl }

    /**
     * Shares the embed's identifier so the gallery and the embed line up.
     */
    override val gallery: AcPreviewableGalleryImageViewModel = AcPreviewableGalleryImageViewModelImpl(
        coroutineScope = coroutineScope,
        images = images,
        i18N = i18N,
        displayDescription = displayDescription,
        identifier = identifier
    )
}
