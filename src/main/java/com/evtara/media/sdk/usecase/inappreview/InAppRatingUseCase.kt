package com.evtara.media.sdk.usecase.inappreview

/**
 * Synchronous check of all configured rating preconditions against stored usage stats.
 */
interface InAppRatingUseCase {
    fun shouldRequestRating(): Boolean
}
