package ca.talveno.mobile.android.navigation

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.viewmodel.eventdetails.EventTemplates

/**
 * This data class is used to store a [sportIdentifier] along side a
 * [pages] list so that we can reference it later when trying to find and navigate
 * the page list.
 *
 * The [defaultPageForStatus] can be used to set preferred pages on a per-status basis. So for
 * example for a soccer event details page, if the status is pre-game you might want to show
 * the lineup page then swich to the leaderboard page when the game is live. If no default for the
 * status is set then we will go to the first page in the [pages] list.
 *
 * The [templateId] will tell event details which template should actually match
 */
data class DetailedSportIdentifier(
    val sportIdentifier: SportIdentifier,
    val pages: List<Page>,
    val defaultPageForStatus: Map<EventStatus, String> = emptyMap(),
    val templateId: EventTemplates = EventTemplates.GENERIC

)
