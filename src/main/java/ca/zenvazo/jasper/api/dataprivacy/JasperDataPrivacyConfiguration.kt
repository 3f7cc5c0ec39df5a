package ca.zenvazo.jasper.api.dataprivacy

import kotlinx.serialization.Serializable

/**
 * Defines which data capabilities the user is willing to enable.
 */
@Serializable
public data class JasperDataPrivacyConfiguration(
    val personalization: Boolean? = null,
    val analytics: Boolean? = null,
    val advertising: Boolean? = null,
    val geolocation: Boolean? = null
) {

    /**
     * Non-null fields of other win; a null in other keeps this value. Example: this
     * analytics=true, other analytics=null gives true; other analytics=false gives false.
     */
    public fun mergeWith(other: JasperDataPrivacyConfiguration): JasperDataPrivacyConfiguration {
        return JasperDataPrivacyConfiguration(
            personalization = other.personalization ?: personalization,
            analytics = other.analytics ?: analytics,
            advertising = other.advertising ?: advertising,
            geolocation = other.geolocation ?: geolocation
        )
    }

    public companion object {
        /**
         * All fields null, so merging none into a configuration leaves it unchanged.
         */
        val none: JasperDataPrivacyConfiguration = JasperDataPrivacyConfiguration()
    }
}
