package com.evtara.media.sdk.viewmodel.common

/**
 * Screen orientation used as the key for OrientationValue lookups.
 */
enum class Orientation {
    LANDSCAPE,
    PORTRAIT;
}
