package com.evtara.media.sdk.datasource

/**
 * Used where no per-codec cap applies.
 */
internal object NoLimitHardwareCodecCapabilitiesDataSource : HardwareCodecCapabilitiesDataSource {
    /**
     * Returns -1 for every mime type and secure flag, read as no limit.
     */
    override fun getConcurrentInstanceLimit(mimeType: String, isSecure: Boolean): Int = -1
}
