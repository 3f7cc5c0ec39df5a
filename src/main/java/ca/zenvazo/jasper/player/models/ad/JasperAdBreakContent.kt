package ca.zenvazo.jasper.player.models.ad

/**
 * An ad break about to play: its ad count and longest duration.
 */
data class JasperAdBreakContent(
    val adTag: String,
    val adCount: Int,
    val durationInMs: Long,
    val breakType: JasperAdBreakType,
) {
    /**
     * Flat string map for ad events: the type goes by enum name, e.g. MID_ROLL, and numbers as
     * decimal text.
     */
    fun toContext(): Map<String, String> = mapOf(
        JasperAdEventContextKeys.AD_TAG to adTag,
        JasperAdEventContextKeys.AD_COUNT to adCount.toString(),
        JasperAdEventContextKeys.AD_TYPE to breakType.name,
        JasperAdEventContextKeys.DURATION to durationInMs.toString(),
    )
}
