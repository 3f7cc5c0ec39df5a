package com.evtara.media.sdk.helper.ads

import com.evtara.media.sdk.helper.string.stripAccents
import java.util.Locale

internal class VideoPlayerRdsImaParamsBuilder(
    baseVideoAdTag: String,
    videoAdTagSuffix: String?,
    categories: List<String>?,
) : VideoPlayerImaParamsBuilder {

    override fun build(): CommonImaParams {
        return CommonImaParams(
            iu = baseAdTag,
            adCategory = categoryPath,
            sz = SZ
        )
    }

    private val categoryPath: String
    private val baseAdTag: String

    init {
        // Only the first category counts; for example, "Sports, Élite" becomes "sports_elite", and
        // each space becomes its own underscore.
        val cleanCategory = categories?.firstOrNull()
            ?.stripAccents()
            ?.lowercase(Locale.ROOT)
            ?.replace("\\p{P}".toRegex(), "")
            ?.trim { it <= ' ' }
            ?.replace(" ", "_")
        // With no category the path is just the suffix, or empty.
        val categoryPrefix = cleanCategory
            ?.let { "/$it" }
            .orEmpty()
        this.categoryPath = categoryPrefix + videoAdTagSuffix.orEmpty()
        // Only one trailing slash is removed, so "/a/b/" becomes "/a/b".
        this.baseAdTag = baseVideoAdTag.removeSuffix("/")
    }

    companion object {
        const val SZ = "9x10"
    }
}
