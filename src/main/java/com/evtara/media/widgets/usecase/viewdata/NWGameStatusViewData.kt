package com.evtara.media.widgets.usecase.viewdata

import kotlinx.serialization.Serializable

/**
 * Every state carries updateIntervalInSeconds, so the refresh schedule can be read from any state,
 * including Loading and the error states, without first checking which one it is.
 */
@Serializable
sealed interface NWGameStatusViewData {
    val updateIntervalInSeconds: Int
    /**
     * @param updateIntervalInSeconds A number in seconds determining how frequently to fetch new data
     * @param refreshButtonAccessibilityLabel Accessibility label for refresh content
     * @param events List of events
     * @param isPending Whether an event is currently in a pending state
     */
    @Serializable
    data class Content(
        override val updateIntervalInSeconds: Int,
        val refreshButtonAccessibilityLabel: String,
        val events: List<Event>,
        val isPending: Boolean,
        val lastUpdated: String? = null
    ) : NWGameStatusViewData {
        /**
         * @param accessibilityLabel Accessibility label for event
         * @param button text to display on the button
         * @param eventTitle event title
         * @param seriesStatus Information on the status of the series.
         * @param deeplink deeplink of the event
         * @param firstScore score of the first team
         * @param middleScore middle score
         * @param secondScore score of the second team
         * @param firstTeam information on the first team
         * @param secondTeam information on the second team
         * @param metaData live state and display texts of the event
         */
        @Serializable
        data class Event(
            val deeplink: String,
            val metaData: MetaData,
            val eventTitle: String?,
            val seriesStatus: String?,
            val gameStatus: String?,
            val firstScore: String?,
            val middleScore: String?,
            val secondScore: String?,
            val firstTeam: Team?,
            val secondTeam: Team?,
            val button: String?,
            val accessibilityLabel: String,
            val sportData: SportData?
        ) {
            /**
             * @param isLive If this is a live game
             * @param text Text to display
             * @param smallText Short form of the text
             */
            @Serializable
            data class MetaData(
                val isLive : Boolean,
                val smallText: String?,
                val text: String?,
            )

            /**
             * @param name Team name
             * @param image Team logo
             * @param record Team's record
             */
            @Serializable
            data class Team(
                val image: NWImageViewData?,
                val name: String?,
                val record: String?
            )
        }
    }

    /**
     * Error and RetryableError differ only by retryButtonText, and each also implements the
     * matching NWErrorViewData type so shared error views can render both.
     */
    @Serializable
    data class Error(
        override val updateIntervalInSeconds: Int,
        override val title: String,
        override val subtitle: String,
    ) : NWGameStatusViewData, NWErrorViewData.Error

    @Serializable
    data class RetryableError(
        override val updateIntervalInSeconds: Int,
        override val title: String,
        override val subtitle: String,
        override val retryButtonText: String
    ) : NWGameStatusViewData, NWErrorViewData.RetryableError

    /**
     * Loading holds only the interval, because there is no content to show yet.
     */
    @Serializable
    data class Loading(
        override val updateIntervalInSeconds: Int
    ) : NWGameStatusViewData

    /**
     * Empty implements NWEmptyViewData, so it must keep title and subtitle. Unlike Content, it has
     * no event list but still carries a deeplink and a refresh label.
     */
    @Serializable
    data class Empty(
        override val updateIntervalInSeconds: Int,
        override val title: String,
        override val subtitle: String,
        val image: NWImageViewData?,
        val deeplink: String,
        val refreshButtonAccessibilityLabel: String,
        val accessibilityLabel: String,
        val lastUpdated: String? = null
    ) : NWGameStatusViewData, NWEmptyViewData

    /**
     * Polymorphic serialization records the concrete subtype in the output, so renaming Baseball
     * or moving it out of this interface changes the serialized form and breaks decoding of
     * previously stored data.
     */
    @Serializable
    sealed interface SportData {
        /**
         * baseOccupiedIndexes lists which bases are occupied by index. An empty list means no base
         * is occupied.
         */
        @Serializable
        data class Baseball(
            val baseOccupiedIndexes: List<Int>,
        ) : SportData
    }
}
