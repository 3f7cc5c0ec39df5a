package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * Uses the same racing tournament response as the starting grid use case.
 */
abstract class PodiumWidgetUseCase : ListWidgetUseCase<RacingTournamentResponse>()
