package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * The configuration for the Bookmark feature.
 */
@Serializable
data class JasperBrandPlayerBookmarkConfiguration(
    /** Defines whether the Bookmark feature is enabled or not. */
    val enabled: Boolean? = null
) {

    /**
     * DEFAULT has enabled null; BOOKMARK_ENABLED_DEFAULT supplies false when nothing sets it.
     */
    companion object {

        val DEFAULT = JasperBrandPlayerBookmarkConfiguration()

        /**
         * The default value for [enabled]
         */
        const val BOOKMARK_ENABLED_DEFAULT = false
    }

}

/**
 * @param other to be merged with
 * @return a new instance of JasperBrandPlayerBookmarkConfiguration with its optional properties replaced with non nill `other` properties
 */
fun JasperBrandPlayerBookmarkConfiguration?.mergeWith(other: JasperBrandPlayerBookmarkConfiguration): JasperBrandPlayerBookmarkConfiguration {
    // A null receiver yields other itself, not a copy.
    val thisConfig = this
    if (thisConfig == null) {
        return other
    }
    // A false in other overrides a true here; only null defers to the receiver.
    return JasperBrandPlayerBookmarkConfiguration(
        enabled = other.enabled ?: thisConfig.enabled
    )
}
