package com.evtara.media.sdk.repository

import kotlinx.coroutines.flow.Flow

/**
 * Shared flag for whether league event details are shown.
 */
interface LeagueEventDetailsVisibilityRepository {
    val isVisible: Flow<Boolean>
    fun setVisibility(isVisible: Boolean)
}
