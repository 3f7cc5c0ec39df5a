package com.evtara.media.articles.viewdata

import com.evtara.media.articles.viewmodel.image.AcResizableImage

/**
 * AC-specific [AcResizableImage] implementation that holds a list of [ImageRendition]s.
 *
 * Its only responsibility is to select the appropriate [ImageRendition] based on the requested
 * dimensions of the image, and return the image URL of the selected rendition.
 *
 * @property sourceImageUrl the URL of the source image.
 * @property renditions: The list of available renditions for this image.
 *
 */
data class AcRenditionsImages(
    override val sourceImageUrl: String,
    private val renditions: List<ImageRendition> = emptyList(),
) : AcResizableImage {

    data class ImageRendition(
        val width: Int,
        val height: Int,
        val url: String,
    )

    // Picks the first rendition large enough for the requested size, else the last one, else the source URL
    override fun imageUrl(
        width: Int?,
        height: Int?,
    ): String {
        /**
         * Order matters: the first fitting rendition wins, so the list should run from smallest to
         * largest. A null dimension accepts any size; asking for 800x600 skips a 640x480 entry.
         */
        val rendition = renditions.firstOrNull { rendition ->
            (width == null || rendition.width >= width) &&
                (height == null || rendition.height >= height)
        }

        /**
         * When nothing is big enough, the last rendition is used, and the source URL only when the
         * list is empty.
         */
        return rendition?.url ?: renditions.lastOrNull()?.url ?: sourceImageUrl
    }
}
