package ca.zenvazo.jasper.analytics.newrelic

/**
 * Each newRelicName keeps the vendor spelling and casing, which is what reaches the analytics
 * attribute.
 */
enum class JasperNewRelicDRMType(val newRelicName: String) {
    WIDEVINE("Widevine"),
    PLAY_READY("PlayReady"),
    FAIR_PLAY("FairPlay")
}
