package com.evtara.media.sdk.viewmodel.gamestatus

/**
 * Visual theme a game view can request through styleTheme.
 */
enum class GameViewStyleTheme {
    AR_COMPATIBLE, DEFAULT
}
