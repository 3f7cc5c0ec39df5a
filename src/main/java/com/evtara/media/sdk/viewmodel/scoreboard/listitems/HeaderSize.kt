package com.evtara.media.sdk.viewmodel.scoreboard.listitems

/**
 * Header size options, ordered from smallest to largest.
 */
enum class HeaderSize {
    Small,
    Medium,
    Large
}
