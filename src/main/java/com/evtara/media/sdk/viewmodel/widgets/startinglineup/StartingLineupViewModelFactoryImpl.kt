package com.evtara.media.sdk.viewmodel.widgets.startinglineup

import com.evtara.media.sdk.viewmodel.widgets.PlayerDetailsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModelImpl
import org.koin.core.annotation.Single

/**
 * Registered as a single instance with Koin; it holds no state, so one instance can serve every
 * widget.
 */
@Single
internal class StartingLineupViewModelFactoryImpl :
    StartingLineupViewModelFactory {
    override fun createPlayerDetailsViewModel(
        playerDetailsData: PlayerDetailsData,
        isInvalid: Boolean,
        hidden: Boolean
    ): WidgetPlayerDetailsViewModel {
        // Passes the flags through unchanged; validity and visibility are decided by the caller.
        return WidgetPlayerDetailsViewModelImpl(playerDetailsData, isInvalid, hidden)
    }
}
