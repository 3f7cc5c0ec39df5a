package com.evtara.media.articles.bootstrap

interface AcCategoryResolver {
    /**
     * Returns null when the tags map to no category.
     */
    fun resolveCategory(tags: List<Tag>): TitleImage?

    data class Image(val regularImageUrl: String, val highContrastImageUrl: String)


    data class Tag(val type: String, val title: String)

    data class TitleImage(val title: String, val image: Image?)
}
