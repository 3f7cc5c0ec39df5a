package com.evtara.media.sdk.datasource

/**
 * Interface that provides information about hardware codec capabilities.
 */
internal interface HardwareCodecCapabilitiesDataSource {
    /**
     * Returns the maximum number of concurrent codec instances
     * for the given codec mime type.
     *
     * @param mimeType The codec mime type (e.g., "video/avc", "video/hevc")
     * @param isSecure Whether the requested codec is used for secure playback (DRM-protected content)
     * @return The maximum number of concurrent instances, or [NO_LIMIT]
     */
    fun getConcurrentInstanceLimit(mimeType: String, isSecure: Boolean): Int

    /**
     * NO_LIMIT is negative so that it cannot be confused with a real instance count, which is zero
     * or more.
     */
    companion object {
        /**
         * Value indicating no limit could be determined from hardware capabilities.
         */
        const val NO_LIMIT = -1
    }
}
