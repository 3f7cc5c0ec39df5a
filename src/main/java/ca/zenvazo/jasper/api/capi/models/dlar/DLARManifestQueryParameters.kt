package ca.zenvazo.jasper.api.capi.models.dlar

/**
 * DLAR parameters appended to the manifest url and sent with the beacons.
 */
public data class DLARManifestQueryParameters(
    public val playerProfile: String? = null,
    public val customSiteSectionId: String? = null,
    public val contentAssetId: String? = null,
    public val pageViewRandom: String? = null,
    public val videoPlayerRandom: String? = null,
    public val persistentUserId: String? = null,
    public val limitAdTracking: String? = null,
    public val appTrackingAuthorizationStatus: String? = null,
    public val continuousPlay: String? = null,
    public val playerWidth: String? = null,
    public val playerHeight: String? = null,
    public val deviceId: String? = null,
    public val welredor: String? = null,
) {
    /**
     * The parameters that are set, in declaration order, keyed by their names.
     */
    public fun asMap(): Map<String, String> = listOf(
        "playerProfile" to playerProfile,
        "customSiteSectionId" to customSiteSectionId,
        "contentAssetId" to contentAssetId,
        "pageViewRandom" to pageViewRandom,
        "videoPlayerRandom" to videoPlayerRandom,
        "persistentUserId" to persistentUserId,
        "limitAdTracking" to limitAdTracking,
        "appTrackingAuthorizationStatus" to appTrackingAuthorizationStatus,
        "continuousPlay" to continuousPlay,
        "playerWidth" to playerWidth,
        "playerHeight" to playerHeight,
        "deviceId" to deviceId,
        "welredor" to welredor,
    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
