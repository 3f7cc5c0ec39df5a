package com.evtara.media.sdk.viewmodel.page

/**
 * Implemented by the page so the controller can ask it to reload content.
 */
interface RefreshPageActionDelegate {
    /**
     * Called when the page needs to refresh its content. This is triggered by the viewModel
     * controller based on the refresh policy and user scroll behavior.
     */
    fun refreshPage()
}
