package com.evtara.media.sdk.viewmodel.leagues.futures

/**
 * Holds the content of every section to be shown on the futures screen.
 */
data class FuturesContent(
    val sections: List<FuturesSectionContent>
)
