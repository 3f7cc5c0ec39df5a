package com.evtara.media.sdk.helper.ads

internal object VideoPlayerImaParamsFactory {

    fun build(
        prerollImaParamsAlgo: PrerollImaParamsAlgo?,
        baseVideoAdTag: String?,
        videoAdTagSuffix: String?,
        categories: List<String>?
    ): CommonImaParams? {
        // A missing base tag or a null algorithm yields no params at all.
        if (baseVideoAdTag == null) return null
        val builder: VideoPlayerImaParamsBuilder? = when (prerollImaParamsAlgo) {
            null -> null
            PrerollImaParamsAlgo.DEFAULT -> VideoPlayerTsnImaParamsBuilder(
                baseVideoAdTag,
                videoAdTagSuffix
            )

            // Only RDS uses the categories; DEFAULT ignores them.
            PrerollImaParamsAlgo.RDS -> VideoPlayerRdsImaParamsBuilder(
                baseVideoAdTag,
                videoAdTagSuffix,
                categories
            )
        }
        return builder?.build()
    }
}
