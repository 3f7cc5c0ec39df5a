package ca.talveno.mobile.android.data.article.image.entity

/**
 * An image of an article; Gson may leave either field unset.
 */
data class ImageData(
    val type: String? = null,
    val url: String? = null
)
