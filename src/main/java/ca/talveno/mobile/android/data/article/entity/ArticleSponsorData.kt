package ca.talveno.mobile.android.data.article.entity

import ca.talveno.mobile.android.data.article.image.entity.ImageData

/**
 * imageHref, includePresentedBy and images have no defaults and must be given.
 */
data class ArticleSponsorData(
    val imageHref: String,
    val presentedLabel: String? = null,
    val includePresentedBy: Boolean,
    val images: List<ImageData>
)
