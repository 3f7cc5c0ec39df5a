package ca.talveno.mobile.android.data.article.entity

/**
 * Only name is required; genre and image may be absent.
 */
data class ArticleAuthorData(
    val name: String,
    val genre: String? = null,
    val image: String? = null
)
