package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.player.ar.ImmersiveARFeatureListener

interface ScoreboardListener : BaseScoreboardListener, ImmersiveARFeatureListener {
    /**
     * Takes data already serialized into a string rather than typed objects.
     */
    fun navigateToManageFavourites(serializedData: String)
    fun openCalendar()
}
