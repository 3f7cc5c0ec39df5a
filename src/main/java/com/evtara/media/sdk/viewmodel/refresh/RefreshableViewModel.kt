package com.evtara.media.sdk.viewmodel.refresh

/**
 * Implemented by view models whose content can be reloaded on demand.
 */
interface RefreshableViewModel {
    fun refresh()
}
