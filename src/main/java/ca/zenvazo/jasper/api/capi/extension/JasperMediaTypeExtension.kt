package ca.zenvazo.jasper.api.capi.extension

import ca.zenvazo.jasper.api.model.JasperMedia

fun JasperMedia.Type.getCapiStringValue(): String {
    return when (this) {
        JasperMedia.Type.LINEAR -> "linear"
        JasperMedia.Type.CAMPAIGN -> "campaign"
        JasperMedia.Type.MOVIE -> "movie"
        JasperMedia.Type.MUSIC -> "music"
        JasperMedia.Type.NEWS -> "news"
        JasperMedia.Type.SERIES -> "series"
        JasperMedia.Type.SPECIAL -> "special"
        JasperMedia.Type.SPORTS -> "sports"
    }
}

/**
 * Matching is case-insensitive only on the input side: "SERIES" and "Series" both map to SERIES,
 * while null or an unknown value returns null.
 */
fun JasperMedia.Type.Companion.fromCapiTypeValue(typeValue: String?): JasperMedia.Type? {
    typeValue?.let { value ->
        JasperMedia.Type.values().forEach { contentType ->
            if (contentType.getCapiStringValue() == value.lowercase()) {
                return contentType
            }
        }
    }

    // Reached for null input and for strings matching no type.
    return null
}
