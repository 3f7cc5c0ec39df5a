package com.evtara.media.articles.graphql.fragment

/**
 * Tag with per-language titles; languageData may be null or hold several languages.
 */
interface TagInfoFields {
    val tagId: String?

    val type: String?

    val languageData: List<LanguageDatum?>?

    interface LanguageDatum {
        val languageCode: String?

        val title: String?
    }
}
