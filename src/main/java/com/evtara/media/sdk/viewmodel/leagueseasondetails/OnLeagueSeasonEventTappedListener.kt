package com.evtara.media.sdk.viewmodel.leagueseasondetails

/**
 * Tap callback for a schedule row. The index is the one given to the factory when that row was
 * built.
 */
interface OnLeagueSeasonEventTappedListener {
    fun onEventTapped(index: Int)
}
