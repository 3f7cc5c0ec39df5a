package com.evtara.media.sdk.constants

/**
 * Holds the test-mode switch and the tag that tests use to find the video player.
 */
object TestTag {
    /**
     * Mutable global switch, shared by every reader for the life of the process.
     */
    var isInTestMode = false
    const val VIDEO_PLAYER = "Video_player_test_tag"
}
