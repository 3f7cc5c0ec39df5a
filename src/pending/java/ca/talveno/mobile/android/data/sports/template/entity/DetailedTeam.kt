package ca.talveno.mobile.android.data.sports.template.entity

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.gamestatus.GameStatusEvent
import com.evtara.media.sdk.viewmodel.eventdetails.TemplateId

/**
 * Pairs a team with its pages; defaultPageForStatus is empty and templateId is GENERIC unless
 * given.
 */
data class DetailedTeam(
    val team: TeamEntity,
    val pages: List<Page>,
    val defaultPageForStatus: Map<GameStatusEvent.Status, String> = HashMap(),
    val templateId: TemplateId = TemplateId.GENERIC
)
