package com.evtara.media.sdk.viewmodel.widgets.startinglineup

import com.evtara.media.sdk.viewmodel.widgets.PlayerDetailsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel

/**
 * Builds the player details view models used by the starting lineup widget, so that callers do not
 * construct the implementation themselves.
 */
interface StartingLineupViewModelFactory {
    fun createPlayerDetailsViewModel(
        playerDetailsData: PlayerDetailsData,
        isInvalid: Boolean,
        hidden: Boolean
    ): WidgetPlayerDetailsViewModel
}
