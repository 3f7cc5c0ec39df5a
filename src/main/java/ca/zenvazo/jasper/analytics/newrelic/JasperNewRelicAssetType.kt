package ca.zenvazo.jasper.analytics.newrelic

/**
 * newRelicName is the exact string sent to New Relic, so renaming a constant does not change
 * reported values.
 */
enum class JasperNewRelicAssetType(val newRelicName: String) {
    LIVE("LIVE"),
    VOD("VOD")
}
