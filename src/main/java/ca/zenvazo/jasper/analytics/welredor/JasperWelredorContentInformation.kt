package ca.zenvazo.jasper.analytics.welredor

/**
 * Every field is nullable, so callers may pass null for any detail they cannot supply.
 */
data class JasperWelredorContentInformation(
    val originator: String?,
    val genres: String?,
    val channel: String?,
    val type: String?,
    val videoLanguage: String?,
    val show: String?,
    val season: Int?,
    val episodeNumber: Int?,
    val episodeName: String?,
)
