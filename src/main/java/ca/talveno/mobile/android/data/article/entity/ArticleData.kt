package ca.talveno.mobile.android.data.article.entity

import ca.talveno.mobile.android.data.article.image.entity.ImageData

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson may leave any of them unset.
 */
class ArticleData(
    val id: String? = null,
    val images: List<ImageData>? = null,
    val expert: ArticleAuthorData? = null,
    val sponsor: ArticleSponsorData? = null,
    val commentsActive: String? = null,
    val commentsId: String? = null
) {
    /**
     * Gson fills these private fields by serialized name; the public getters trim them on every
     * read.
     */
    @SerializedName("body")
    private var mBody: String? = null
    val body: String?
        get() {
            // Trimming is reapplied on each access, so the stored value keeps its raw whitespace.
            return mBody?.trimWhiteSpaces()
        }

    @SerializedName("byline")
    private var mByline: String? = null
    val byline: String?
        get() {
            return mByline?.trimWhiteSpaces()
        }

    @SerializedName("creditLine")
    private var mCreditLine: String? = null
    val creditLine: String?
        get() {
            return mCreditLine?.trimWhiteSpaces()
        }

    @SerializedName("headline")
    private var mHeadline: String? = null
    val headline: String?
        get() {
            return mHeadline?.trimWhiteSpaces()
        }

    @SerializedName("leadVideo")
    private var mLeadVideoId: String? = null
    val leadVideoId: String?
        get() {
            return mLeadVideoId?.trimWhiteSpaces()
        }

    @SerializedName("publishingDate")
    private var mPublishingDate: String? = null
    val publishingDate: String?
        get() {
            return mPublishingDate?.trimWhiteSpaces()
        }

    @SerializedName("source")
    private var mSource: String? = null
    val source: String?
        get() {
            return mSource?.trimWhiteSpaces()
        }

    @SerializedName("synopsis")
    private var mSynopsis: String? = null
    val synopsis: String?
        get() {
            return mSynopsis?.trimWhiteSpaces()
        }

    @SerializedName("title")
    private var mTitle: String? = null
    val title: String?
        get() {
            return mTitle?.trimWhiteSpaces()
        }
}
