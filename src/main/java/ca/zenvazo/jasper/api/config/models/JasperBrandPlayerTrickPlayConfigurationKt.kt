package ca.zenvazo.jasper.api.config.models

/**
 * Values set in other win; a null field in other keeps this value.
 */
fun JasperBrandPlayerTrickPlayConfiguration.mergeWith(other: JasperBrandPlayerTrickPlayConfiguration) = JasperBrandPlayerTrickPlayConfiguration(
    enabled = other.enabled ?: enabled,
    preloadThumbnailStrategy = other.preloadThumbnailStrategy ?: preloadThumbnailStrategy,
    preloadThumbnailLimit = other.preloadThumbnailLimit ?: preloadThumbnailLimit,
)
