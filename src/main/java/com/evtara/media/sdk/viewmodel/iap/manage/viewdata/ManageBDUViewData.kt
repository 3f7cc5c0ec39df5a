package com.evtara.media.sdk.viewmodel.iap.manage.viewdata

data class ManageBDUViewData(
    val hasLinkedSubscription: Boolean,
    val isLoading: Boolean = false
) {

    companion object {
        val PREVIEW_VIEW_DATA = ManageBDUViewData(
            hasLinkedSubscription = true
        )

        /**
         * Same as the preview data but flagged as loading, so a linked subscription is assumed
         * while the state loads.
         */
        val LOADING_VIEW_DATA = ManageBDUViewData(
            hasLinkedSubscription = true,
            isLoading = true
        )
    }
}
