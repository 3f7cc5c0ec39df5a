package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.navigation.isWithinVisibleDates
import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.usecase.ShowcasedEventUseCase
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single

/**
 * Koin single instance with no state.
 */
@Single
internal class ShowcasedEventUseCaseImpl : ShowcasedEventUseCase {

    /**
     * Visibility is checked against the clock at call time, so the same list can give different
     * results on later calls.
     */
    override fun filterEvents(events: List<ShowcasedEvent>): List<ShowcasedEvent> {
        return events.filter { showcasedEvent ->
            showcasedEvent.isWithinVisibleDates(Clock.System.now())
        }
    }

    override fun <T> insertEvents(
        item: T,
        items: List<T>
    ): List<T> {
        // The input is copied, so the caller's list is not changed. The item is prepended at index
        // 0 without any duplicate check.
        val sportsEventsWithShowcasedEvent = items.toMutableList().apply {
            this.add(0, item)
        }

        return sportsEventsWithShowcasedEvent
    }
}
