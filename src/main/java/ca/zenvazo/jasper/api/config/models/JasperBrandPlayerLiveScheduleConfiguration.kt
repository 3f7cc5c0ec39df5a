package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Nullable fields let callers apply LIVE_SCHEDULE_USE_METADATA_DEFAULT when useMetadata is unset.
 */
@Serializable
public data class JasperBrandPlayerLiveScheduleConfiguration(
    public val descriptionLabel: String? = null,
    public val titleLabel: String? = null,
    public val useMetadata: Boolean? = null,
) {
    internal companion object {
        public val DEFAULT: JasperBrandPlayerLiveScheduleConfiguration = JasperBrandPlayerLiveScheduleConfiguration()
        public const val LIVE_SCHEDULE_USE_METADATA_DEFAULT: Boolean = false
    }
}

/**
 * Extension on live schedule configuration object to merge no nullable entries of a configuration into another.
 *
 * @param other Other live schedule configuration to merge.
 */
fun JasperBrandPlayerLiveScheduleConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveScheduleConfiguration
) =
    if (this == null) {
        // Without a receiver, other is returned as it is.
        other
    } else {
        // Field by field, a non-null value in other replaces this one; null in other keeps this
        // value.
        JasperBrandPlayerLiveScheduleConfiguration(
            descriptionLabel = other.descriptionLabel ?: this.descriptionLabel,
            titleLabel = other.titleLabel ?: this.titleLabel,
            useMetadata = other.useMetadata ?: this.useMetadata
        )
    }
