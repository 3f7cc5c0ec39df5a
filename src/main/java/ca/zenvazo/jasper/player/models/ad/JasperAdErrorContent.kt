package ca.zenvazo.jasper.player.models.ad

/**
 * An ad error from the ad service.
 */
data class JasperAdErrorContent(val adTag: String, val code: String, val message: String?) {
    /**
     * A null message goes out empty, since context values are non-null.
     */
    fun toContext(): Map<String, String> = mapOf(
        JasperAdEventContextKeys.AD_TAG to adTag,
        JasperAdEventContextKeys.CODE to code,
        JasperAdEventContextKeys.MESSAGE to (message ?: ""),
    )
}
