package com.evtara.media.sdk.viewmodel.widgets.list

import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsWidgetConfiguration

/**
 * Binds the list factory base to player stats data and the player stats sport configuration.
 */
abstract class PlayerStatsItemViewModelFactory : ListWidgetItemViewModelFactory<ListWidgetItemViewModelFactory.PlayerStatsData, PlayerStatsWidgetConfiguration.SportConfiguration>()
