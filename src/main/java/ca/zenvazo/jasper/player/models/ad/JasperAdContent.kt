package ca.zenvazo.jasper.player.models.ad

/**
 * The ad being played, as reported by the ad service.
 */
data class JasperAdContent(
    val id: String,
    val adTag: String,
    val durationInMs: Long,
    val adBreakOwnerType: JasperAdBreakType,
    val positionInAdBreak: Int,
    val title: String?,
    val advertiserName: String?,
) {
    /**
     * Carries the position in the break instead of the count; id, title and advertiser are left
     * out.
     */
    fun toContext(): Map<String, String> = mapOf(
        JasperAdEventContextKeys.AD_TAG to adTag,
        JasperAdEventContextKeys.AD_TYPE to adBreakOwnerType.name,
        JasperAdEventContextKeys.DURATION to durationInMs.toString(),
        JasperAdEventContextKeys.POSITION to positionInAdBreak.toString(),
    )

    companion object {
        /** No ad playing: the value ad state holds between ads. */
        val noAd = JasperAdContent("", "", 0, JasperAdBreakType.UNKNOWN, 0, null, null)
    }
}
