package com.evtara.media.sdk.helper.ads

internal class VideoPlayerTsnImaParamsBuilder(
    baseVideoAdTag: String,
    videoAdTagSuffix: String?,
) : VideoPlayerImaParamsBuilder {

    override fun build(): CommonImaParams {
        return CommonImaParams(
            iu = baseAdTag,
            adCategory = adTagSuffix,
            sz = SZ
        )
    }

    /**
     * Both values pass through unchanged, unlike the RDS builder.
     */
    private val baseAdTag = baseVideoAdTag
    private val adTagSuffix = videoAdTagSuffix

    companion object {
        const val SZ = "1x1"
    }
}
