package ca.zenvazo.jasper.player.models

/**
 * Data class holding parameters for Interactive Media Ads (IMA).
 *
 * @property publisherProvidedIdentifier An optional string representing a publisher-provided identifier.
 * @property adTag An optional string representing the ad tag.
 */
data class JasperIMAParameters(
    val publisherProvidedIdentifier: String?,
    val adTag: String?,
)
