package com.evtara.media.sdk.repository

/**
 * This enum reports which way a toggle went.
 */
enum class ToggleResult {
    ADDED, REMOVED
}
