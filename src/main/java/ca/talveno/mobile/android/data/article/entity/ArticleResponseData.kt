package ca.talveno.mobile.android.data.article.entity

import com.google.gson.annotations.SerializedName

/**
 * The article payload sits under the "data" key.
 */
data class ArticleResponseData(
    @SerializedName("data")
    val articleData: ArticleData? = null
)
