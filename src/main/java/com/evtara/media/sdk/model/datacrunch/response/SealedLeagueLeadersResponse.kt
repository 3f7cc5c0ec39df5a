package com.evtara.media.sdk.model.datacrunch.response

/**
 * Sealed, so every implementation lives in this module and a `when` over it can be exhaustive.
 */
sealed interface SealedLeagueLeadersResponse
