package com.evtara.media.sdk.usecase.inappreview

import kotlinx.coroutines.flow.Flow

/**
 * Exposes the in-app rating precondition counters as a human-readable progress text.
 */
interface InAppRatingDisplayUseCase {
    fun getProgress(): Flow<String>
}
