package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * Shares the activity report response type with the activity and scouting report use cases.
 */
abstract class PlayerAwardsWidgetUseCase : ListWidgetUseCase<PlayerActivityReportResponse>()
