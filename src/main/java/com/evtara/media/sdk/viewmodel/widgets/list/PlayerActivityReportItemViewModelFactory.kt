package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerActivityReportWidgetConfiguration
import com.evtara.media.sdk.model.datacrunch.response.PlayerActivityReportResponse

/**
 * Binds the list factory to player activity report responses and their sport configuration.
 */
abstract class PlayerActivityReportItemViewModelFactory :
    ListWidgetItemViewModelFactory<PlayerActivityReportResponse, PlayerActivityReportWidgetConfiguration.SportConfiguration>()
