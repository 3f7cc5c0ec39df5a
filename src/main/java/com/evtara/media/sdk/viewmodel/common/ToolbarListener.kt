package com.evtara.media.sdk.viewmodel.common

interface ToolbarListener {
    /**
     * Back navigation from the toolbar.
     */
    fun navigateBack()
}
