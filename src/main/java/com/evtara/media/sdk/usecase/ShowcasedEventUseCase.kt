package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent

interface ShowcasedEventUseCase {
    /**
     * Takes a list of showcased events and returns a list of the same type.
     */
    fun filterEvents(events: List<ShowcasedEvent>): List<ShowcasedEvent>
    /**
     * Generic in T, so it can merge any item type into a list.
     */
    fun <T> insertEvents(item: T, items: List<T>): List<T>
}
