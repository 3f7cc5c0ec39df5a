package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.SportsItem

interface LeagueListItemUseCase {
    /**
     * Returns null when no item data is produced for the given sports item.
     */
    fun createItemData(
        item: SportsItem,
        isDark: Boolean,
    ) : LeagueListItemData?
}
