package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse
import com.evtara.media.sdk.usecase.widgets.ListWidgetUseCase

/**
 * List widget use case producing a player activity report response.
 */
abstract class PlayerActivityReportWidgetUseCase : ListWidgetUseCase<PlayerActivityReportResponse>()
