package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.configuration.navigation.page.Page

data class PagesWithDefaultPage(val pages: List<Page>, val defaultPageListIndex: Int, val eventId: String? = null) {

    companion object {
        /**
         * Sentinel for defaultPageListIndex when no page in pages is the default.
         */
        const val NO_DEFAULT_PAGE_INDEX = -1
    }
}
