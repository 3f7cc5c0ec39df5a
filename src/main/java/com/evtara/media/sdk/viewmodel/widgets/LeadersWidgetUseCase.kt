package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamLeadersResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case producing the team leaders response for the leaders widget.
 */
abstract class LeadersWidgetUseCase : ListWidgetUseCase<NextGenTeamLeadersResponse>()
