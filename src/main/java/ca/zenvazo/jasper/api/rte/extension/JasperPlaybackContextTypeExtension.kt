package ca.zenvazo.jasper.api.rte.extension

import ca.zenvazo.jasper.api.model.JasperPlaybackContext

/**
 * Get known [JasperPlaybackContext.ContentType] from RTE string value.
 *
 * @param rteStringValue The RTE string value.
 */
fun JasperPlaybackContext.ContentType.Companion.fromRteTypeValue(rteStringValue: String?) = rteStringValue?.let { rteValue ->
    JasperPlaybackContext.ContentType.values().firstOrNull {
        // Only the incoming value is lowercased, so matching depends on every RTE string below
        // staying lowercase; null input or an unknown value yields null.
        it.rteStringValue == rteValue.lowercase()
    }
}

/**
 * String value used by RTE for this content type.
 *
 * @return The RTE string value.
 */
val JasperPlaybackContext.ContentType.rteStringValue
    get() = when (this) {
        // Each string must be unique, otherwise fromRteTypeValue returns the first matching
        // constant.
        JasperPlaybackContext.ContentType.EPISODE -> "episode"
        JasperPlaybackContext.ContentType.EVENT -> "event"
        JasperPlaybackContext.ContentType.SPORTS -> "sports"
        JasperPlaybackContext.ContentType.STORY -> "story"
        // MOVIE and LIVE use RTE names that differ from the enum names, "feature" and "stream".
        JasperPlaybackContext.ContentType.MOVIE -> "feature"
        JasperPlaybackContext.ContentType.EXTRA -> "extra"
        JasperPlaybackContext.ContentType.LIVE -> "stream"
        JasperPlaybackContext.ContentType.SEGMENT -> "segment"
        JasperPlaybackContext.ContentType.PROMO -> "promo"
    }
