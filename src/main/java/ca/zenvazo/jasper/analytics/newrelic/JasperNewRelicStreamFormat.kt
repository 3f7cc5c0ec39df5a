package ca.zenvazo.jasper.analytics.newrelic

/**
 * newRelicName is the reported string; it currently equals the constant name, but only
 * newRelicName is sent.
 */
enum class JasperNewRelicStreamFormat(val newRelicName: String) {
    DASH("DASH"),
    HLS("HLS")
}
