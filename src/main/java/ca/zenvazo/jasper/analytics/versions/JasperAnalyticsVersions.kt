package ca.zenvazo.jasper.analytics.versions

/**
 * Pairs each web analytics SDK with the version string it is expected to report.
 */
enum class JasperAnalyticsVersions(val platformName: String, val version: String) {
    BRAZE_WEB("Braze", "5.4.0"),
    COMSCORE_WEB("comScore", "7.8.0+2310050509"),
    MPARTICLE_WEB("mParticle", "2.26.10")
}
