package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * All fields are nullable so a partial configuration can be merged over another; a null field
 * means the value is not set here.
 */
@Serializable
public data class JasperBrandPlayerLiveChannelSwitcherConfiguration(
    public val enabled: Boolean? = null,
    public val collectionId: String? = null,
    public val displayUnsubscribedChannels: Boolean? = null,
) {
    internal companion object {
        public val DEFAULT: JasperBrandPlayerLiveChannelSwitcherConfiguration = JasperBrandPlayerLiveChannelSwitcherConfiguration()
        /**
         * Fallback used when enabled stays null after merging.
         */
        public const val LIVE_CHANNEL_SWITCHER_ENABLED_DEFAULT: Boolean = false
        public const val LIVE_CHANNEL_SWITCHER_DISPLAY_UNSUBSCRIBED_CHANNELS_DEFAULT: Boolean = false
    }
}
