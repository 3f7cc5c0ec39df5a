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
