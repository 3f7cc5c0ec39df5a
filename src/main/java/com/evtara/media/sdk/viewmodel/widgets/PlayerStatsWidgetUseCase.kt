package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case producing the player stats response.
 */
abstract class PlayerStatsWidgetUseCase : ListWidgetUseCase<NextGenPlayerStatsResponse>()
