package com.evtara.media.sdk.usecase.impl

/**
 * smallerThan768 is optional. Reading it while it is null throws, so values meant for small widths
 * must set it or be built with all().
 */
data class DeviceWidthBreakValue<T>(
    val atLeast768: T,
    val atLeast1024: T,
    val smallerThan768: T? = null,
) {
    /**
     * This is the same as getValue.
     */
    operator fun get(deviceWidthBreak: DeviceWidthBreak): T = getValue(deviceWidthBreak)

    fun getValue(deviceWidthBreak: DeviceWidthBreak): T = when (deviceWidthBreak) {
        DeviceWidthBreak.AT_LEAST_1024 -> atLeast1024
        DeviceWidthBreak.AT_LEAST_768 -> atLeast768
        DeviceWidthBreak.SMALLER_THAN_768 -> smallerThan768 ?: throw IllegalArgumentException("Unsupported deviceWidthBreak: $deviceWidthBreak")
    }

    companion object {
        fun <T> all(value: T) = DeviceWidthBreakValue(
            atLeast768 = value,
            atLeast1024 = value,
            smallerThan768 = value
        )
    }
}
