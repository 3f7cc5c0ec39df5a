package com.evtara.media.sdk.usecase

/**
 * Only the subtitle is optional; icon, title and accessibility label are always set.
 */
data class LeagueListItemData(val iconUrl: String, val title: String, val subtitle: String?, val accessibilityLabel: String)
