package com.evtara.media.articles.graphql

import com.evtara.media.articles.graphql.fragment.TagInfoFields

/**
 * Returns the title of the first language entry whose code matches languageCode ignoring case, for
 * example "EN" matches "en". Returns null when languageData is null, when no entry matches, or
 * when the matched entry has no title. Null entries and null codes never match.
 */
internal fun TagInfoFields.title(
    languageCode: String
) =
    languageData?.find { languageData ->
        languageData?.languageCode?.equals(languageCode, true) == true
    }?.title
