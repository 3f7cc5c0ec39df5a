package com.evtara.media.sdk.model.datacrunch.response

/**
 * Sealed marker; implementations stay in this module for exhaustive `when`.
 */
internal sealed interface SealedSeasonStatsResponse
