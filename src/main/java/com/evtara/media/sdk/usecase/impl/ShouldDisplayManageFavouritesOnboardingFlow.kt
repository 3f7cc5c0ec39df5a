package com.evtara.media.sdk.usecase.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each source value is collected through a collector that inverts it.
 */
internal class ShouldDisplayManageFavouritesOnboardingFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ShouldDisplayManageFavouritesOnboardingCollector(collector))
    }
}
