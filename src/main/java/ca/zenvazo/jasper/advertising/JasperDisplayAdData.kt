package ca.zenvazo.jasper.advertising

/**
 * Bundles what a platform view needs to request one display ad.
 */
public data class JasperDisplayAdData(
    val adParameters: JasperDisplayAdParameters,
    val adSize: JasperDisplayAdSize,
    val publisherProvidedIdentifier: String?,
    val dataPrivacySettings: JasperDisplayAdDataPrivacySettings
)
