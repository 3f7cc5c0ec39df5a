package com.evtara.media.sdk.model.configuration.navigation.page

import kotlinx.serialization.Serializable

@Serializable
abstract class LiveSchedulePage : Page() {

    /**
     * Every subclass must supply both day counts. The schedule range is counted from these two
     * values.
     */
    abstract val daysInPast: Int
    abstract val daysInFuture: Int
}
