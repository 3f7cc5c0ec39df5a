package com.evtara.media.articles.viewmodel.video

/**
 * Where a video item stands relative to the player.
 */
enum class AcVideoItemState {
    NOT_PLAYING,
    PLAYING,
    UP_NEXT
}
