package com.evtara.media.sdk.usecase

interface LeagueEventDetailsVisibilityUseCase {
    /**
     * Only records the requested visibility; it returns nothing to confirm the change.
     */
    fun setVisibility(isVisible: Boolean)
}
