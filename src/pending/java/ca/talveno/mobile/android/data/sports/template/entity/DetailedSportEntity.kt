package ca.talveno.mobile.android.data.sports.template.entity

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.datacrunch.GameStatusEvent
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsTemplate

import sport.SportEntity

/**
 * With no status-specific default, the map is empty and the template falls back to GENERIC.
 */
data class DetailedSportEntity(val entity: SportEntity,
                               val pages: List<Page?>,
                               val defaultPageForStatus: Map<GameStatusEvent.Status?, String> = mapOf(),
                               val templateId: EventDetailsTemplate = EventDetailsTemplate.GENERIC)
