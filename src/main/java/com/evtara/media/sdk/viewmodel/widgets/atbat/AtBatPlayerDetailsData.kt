package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.evtara.media.sdk.viewmodel.widgets.PlayerDetailsData

/**
 * Player details shown under a title, such as the on-deck or last-batter entries of the at-bat
 * widget.
 */
data class AtBatPlayerDetailsData(val title: String? = null,
                                  val playerDetailsData: PlayerDetailsData = PlayerDetailsData()) {

    // Title should always be present
    private val invalid = title == null

    fun isInvalid(): Boolean {
        return invalid
    }
}
