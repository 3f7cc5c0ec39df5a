package ca.talveno.mobile.android.common.view

import com.airbnb.lottie.model.KeyPath

/**
 * Marker names and key paths the icon animations must define for state changes and tinting.
 */
object LottieConfig {
    const val DEFAULT_FRAME = 0
    const val MARKER_OUT_START = "Out-Start"
    const val MARKER_IN_START = "In-Start"
    const val MARKER_IN_END = "In-End"
    const val MARKER_OUT_END = "Out-End"
    /**
     * "**" matches every layer under the named group, so each one is tinted.
     */
    val ACTIVE_KEYPATH = KeyPath("[Active]", "**")
    val INACTIVE_KEYPATH = KeyPath("[Inactive]", "**")
}
