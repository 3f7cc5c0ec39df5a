package ca.zenvazo.jasper.analytics.welredor

/**
 * Nullable fields let platform, brand or environment be omitted independently of each other.
 */
data class JasperWelredorProductInformation(val platform: String?, val brand: String?, val environment: String?)
