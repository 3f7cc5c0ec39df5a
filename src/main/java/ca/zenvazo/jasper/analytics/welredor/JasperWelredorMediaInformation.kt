package ca.zenvazo.jasper.analytics.welredor

/**
 * All four fields are nullable; null marks a value that could not be determined.
 */
data class JasperWelredorMediaInformation(val type: String?, val destinationCode: String?, val length: Int?, val name: String?)
