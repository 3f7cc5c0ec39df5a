package ca.zenvazo.jasper.api.capi.extension

import ca.zenvazo.jasper.api.model.JasperPlaybackContext

fun JasperPlaybackContext.ContentType.getCapiStringValue(): String {
    return when (this) {
        JasperPlaybackContext.ContentType.EPISODE -> "episode"
        JasperPlaybackContext.ContentType.STORY -> "story"
        JasperPlaybackContext.ContentType.EVENT -> "event"
        JasperPlaybackContext.ContentType.SPORTS -> "sports"
        // MOVIE and LIVE use different wire names ("feature", "stream"), so the reverse lookup
        // must go through this mapping rather than enum names.
        JasperPlaybackContext.ContentType.MOVIE -> "feature"
        JasperPlaybackContext.ContentType.EXTRA -> "extra"
        JasperPlaybackContext.ContentType.LIVE -> "stream"
        JasperPlaybackContext.ContentType.SEGMENT -> "segment"
        JasperPlaybackContext.ContentType.PROMO -> "promo"
    }
}

/**
 * Scans every content type and compares with the lowercased input, e.g. "Feature" yields MOVIE;
 * null or unmatched input yields null.
 */
fun JasperPlaybackContext.ContentType.Companion.fromCapiTypeValue(capiStringValue: String?): JasperPlaybackContext.ContentType? {
    capiStringValue?.let { value ->
        JasperPlaybackContext.ContentType.values().forEach { contentType ->
            if (contentType.getCapiStringValue() == value.lowercase()) {
                return contentType
            }
        }
    }
    return null
}
