package com.evtara.media.sdk.model.datacrunch.response

/**
 * Sealed marker; implementations stay in this module for exhaustive `when`.
 */
sealed interface SealedSeasonStatsResponse
