package com.evtara.media.sdk.viewmodel.eventdetails

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.nextgensports.EventStatus

/**
 * Pairs the page list with the default-page String for each event status.
 */
data class PagesWithDefaultPageForStatus(
    val pages: List<Page>,
    val defaultPageForStatus: Map<EventStatus, String>
)
