package com.welredor.android.debug

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Serves as both recorder and provider when debugging is off: every recording call discards its
 * input.
 */
class NoOpDebugAction : DebugActionRecorder, DebugActionProvider {
    /**
     * Created once, so getDebugActions always returns the same flow, which completes without
     * emitting any list.
     */
    private val actions = emptyFlow<List<DebugAction>>()

    override suspend fun onAdRequestTargeted(provider: String, cohortsAttached: List<String>) { }

    override suspend fun onCohortsUpdated(currentCohorts: List<String>) {}

    override suspend fun onEventsPublished(events: List<EventPublished>) {}

    override suspend fun onEventsTracked(events: List<EventTracked>) {}

    override suspend fun onIdentification(
        alias: String,
        tag: String,
        priority: Int?,
        expiry: Date?,
        insertionResult: Identification.InsertionResult
    ) {
    }

    override suspend fun onIdentityPublished(
        alias: String,
        tag: String,
        priority: Int?,
        serverResponse: ServerResponse
    ) {
    }

    /**
     * Collectors finish immediately and never receive a list, not even an empty one.
     */
    override fun getDebugActions(): Flow<List<DebugAction>> = actions
}
