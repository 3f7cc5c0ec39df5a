package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.repository.LeagueEventDetailsVisibilityRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.annotation.Single

/**
 * Single instance, so every collector sees the same visibility, which starts as false.
 */
@Single
internal class LeagueEventDetailsVisibilityRepositoryImpl : LeagueEventDetailsVisibilityRepository {

    private val visibilityState = MutableStateFlow(false)
    private val visibility = visibilityState.asStateFlow()

    /**
     * Read-only view, so callers can change it only through setVisibility.
     */
    override val isVisible: Flow<Boolean> get() = visibility

    override fun setVisibility(isVisible: Boolean) {
        visibilityState.value = isVisible
    }
}
