package com.evtara.media.articles.di

/**
 * Names used as Koin qualifiers, so each string must stay unique within this object; two constants
 * sharing a value would make their definitions collide.
 */
object AcQualifier {
    const val ANALYTICS_RECEIVER = "ANALYTICS_RECEIVER"
    const val ARTICLE = "ARTICLE"
    const val BOOKMARKS_ENABLED = "BOOKMARKS_ENABLED"
    const val PERSONALIZED_DATA_SOURCE = "PERSONALIZED_DATA_SOURCE"

    /**
     * Prefixed, unlike the others, so it cannot clash with a plain "BRAND" qualifier.
     */
    const val BRAND = "AC_BRAND"
    const val BRAND_CODE = "BRAND_CODE"
    const val BRAND_API_CODE = "BRAND_API_CODE"
    const val LANGUAGE_CODE = "LANGUAGE_CODE"
    const val BLOCKED_SHARING_PROVIDERS = "BLOCKED_SHARING_PROVIDERS"

    const val PAPI_ENABLED = "PAPI_ENABLED"

    const val LONG_DATE_FORMAT = "LONG_DATE_FORMAT"

    const val ON_ARTICLE_VIDEO_STARTED = "ON_ARTICLE_VIDEO_STARTED"

    const val OEMBED_DATA_SOURCE = "OEMBED_DATA_SOURCE"
}
