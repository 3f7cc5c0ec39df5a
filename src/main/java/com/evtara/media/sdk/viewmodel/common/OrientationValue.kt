package com.evtara.media.sdk.viewmodel.common

/**
 * Holds one value per orientation; the constructor order is portrait first, then landscape.
 */
data class OrientationValue<T>(private val portrait: T, private val landscape: T) {
    /**
     * The exhaustive when covers every Orientation, so a new enum entry must be added here too.
     */
    operator fun get(orientation: Orientation): T = when (orientation) {
        Orientation.LANDSCAPE -> landscape
        Orientation.PORTRAIT -> portrait
    }
}
