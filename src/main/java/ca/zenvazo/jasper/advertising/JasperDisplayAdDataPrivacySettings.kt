package ca.zenvazo.jasper.advertising

/**
 * Non-personalized ads preference, given both as a flag and as a string value.
 */
data class JasperDisplayAdDataPrivacySettings(
    val nonPersonalizedAdsSettingToBoolean: Boolean,
    val nonPersonalizedAdsSettingToString: String
)
