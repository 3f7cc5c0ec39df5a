package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OverrideSerializer
@Serializable
data class ScoreboardConfiguration(
    @Required val defaultScoreboardUrl: String = "",
    @Required @SerialName("defaultNextGenScoreboardUrl") val nextGenDefaultScoreboardUrl: String = "",
    /**
     * This key contains the base url of game score webpage
     */
    @Required val defaultGameScoreWebUrl: String = "",

    /**
     * This key contains the time of day at which the day roll over will take place
     */
    val rollOverTime: String? = null,

    /**
     * This key contains whether the edit favourite option is always displayed
     */
    val alwaysDisplayManageFavourites: Boolean = false,

    /**
     * Number of players to display
     */
    val nbPlayersToDisplay : Int = DEFAULT_NB_PLAYERS_TO_DISPLAY,
    /**
     * List of datacrunch league ids for which the place text should be visible.
     */
    val displayPlaceForLeagueDatacrunchIds: List<String> = emptyList(),
    /**
     * Template url for Images
     */
    val imageTemplateUrl: String? = null,
    /**
     * Template url for Teams
     */
    val teamTemplateUrl: String? = null,
    /**
     * List of league tabs
     */
    val leagueTabs: List<LeagueTab> = emptyList(),

    @Required val scheduleUrl: String = "",

    @Required val nextGenScheduleUrl: String = ""
) : java.io.Serializable {
    /**
     * Fallbacks used when optional fields are null or absent.
     */
    companion object {
        /**
         * Roll over time default format
         */
        const val ROLL_OVER_TIME_FORMAT = "HH:mm"

        /**
         * Broadcast Over Time
         */
        const val BROADCAST_OVER_TIME: String = "00:00"

        /**
         * Default RollOverTime
         */
        const val DEFAULT_ROLL_OVER_TIME = "03:00"

        /**
         * Default for nbPlayersToDisplay when the key is missing from the payload.
         */
        const val DEFAULT_NB_PLAYERS_TO_DISPLAY = 10

        /**
         * {seoId} and {dynamicSize} are placeholders left in the string, to be replaced before the
         * URL is requested.
         */
        const val DEFAULT_TEAM_TEMPLATE = "https://images.example/ImageProvider/TeamLogo?seoid={seoId}&{dynamicSize}"

        const val DEFAULT_PLAYER_TEMPLATE = "https://images.example/ImageProvider/PlayerHeadshot?seoid={seoId}&{dynamicSize}"

        /**
         * Default asset image template
         */
        const val DEFAULT_IMAGE_TEMPLATE="https://images.example/ImageProvider/AssetImage?seoid={seoId}&{dynamicSize}"
    }
}
