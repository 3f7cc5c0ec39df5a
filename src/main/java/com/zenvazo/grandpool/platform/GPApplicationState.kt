package com.zenvazo.grandpool.platform

/**
 * Whether the app is currently in the foreground or the background.
 */
enum class GPApplicationState {
    FOREGROUND,
    BACKGROUND
}
