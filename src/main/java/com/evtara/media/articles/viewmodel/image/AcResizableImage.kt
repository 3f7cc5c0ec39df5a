package com.evtara.media.articles.viewmodel.image

interface AcResizableImage {
    val sourceImageUrl: String

    /**
     * Either dimension may be null; the result is null when no URL can be built.
     */
    fun imageUrl(width: Int?, height: Int?): String?
}
