package com.evtara.media.sdk.usecase.impl

/**
 * Entries go from widest to narrowest. SMALLER_THAN_768 carries 360 as its minWidth, not 0.
 */
enum class DeviceWidthBreak(val minWidth: Int) {
    AT_LEAST_1024(1024),
    AT_LEAST_768(768),
    SMALLER_THAN_768(360),
}
