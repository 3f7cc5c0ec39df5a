package com.evtara.media.widgets.usecase.viewdata

/**
 * Data to back up error states
 */
interface NWErrorViewData {
    /**
     * The title of the error state
     */
    val title: String?

    /**
     * The subtitle of the error state
     */
    val subtitle: String?

    /**
     * Data specific to the common Error UI
     */
    interface Error : NWErrorViewData

    /**
     * Data specific to Error states that have a "Retry" button.
     */
    interface RetryableError : NWErrorViewData, Error {
        /**
         * The text of the retry button
         */
        val retryButtonText: String
    }
}
