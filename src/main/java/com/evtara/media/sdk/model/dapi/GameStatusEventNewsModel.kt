package com.evtara.media.sdk.model.dapi

import com.evtara.media.sdk.model.configuration.sports.Sport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Game status widget that displays the game event status.
 */
@Serializable
data class GameStatusEventNewsModel(
    @SerialName("selectedWidget") val selectedWidgetRaw: String,
    @SerialName("league") val leagueId: String,
    val sport: String,
    val gameIdList: String? = null,
    val nextGenGameId: String? = null,
    @SerialName("gameId") override val id: String,
    override val title: String? = null,
    override val publishingDate: String = "",
    override val description: String? = null,
    override val searchParam: String? = null,
    override val categories: List<String> = emptyList(),
    override val priority: Int? = null,
    override val images: List<AdaptiveImage> = emptyList(),
    override val authenticationRequired: Boolean = false,
    override val promotionLevel: String? = null,
    override val sponsor: NewsModelSponsor? = null,
    override val imageUrl: String? = null,
    override val backgroundColor: String? = null,
    override val contrast: String = "0",
) : ItemModel.NewsModel() {

    /**
     * Widget used to display the game status data.
     */
    @Transient
    val selectedWidget: Widget? = when (selectedWidgetRaw) {
        "Leaderboard" -> Widget.LEADERBOARD
        "Scores" -> if (gameIdList == null) null else Widget.SCORES
        "Event status" -> Widget.SINGLE
        "bmw-event-status" -> Widget.SINGLE
        else -> null
    }

    @Transient
    override val type: String = TYPE_NAME

    /**
     * This model has no HomeFeedArticle form, so any caller converting a mixed news list must skip
     * or catch this type.
     */
    override fun toHomeFeedArticle(): HomeFeedArticleNewsModel {
        // Throws on every call, never returns a value.
        throw UnsupportedOperationException("Cannot convert $TYPE_NAME to HomeFeedArticle")
    }

    /**
     * Specifies the types of widgets available for displaying game-related data.
     */
    enum class Widget {
        /** A leaderboard widget, typically showing rankings or standings. */
        LEADERBOARD,

        /** A scores widget for live game progress or results. */
        SCORES,

        /** A widget focused on a single game's status or details. */
        SINGLE,
    }

    /**
     * TYPE_NAME_V2 is declared here but the type property never returns it.
     */
    companion object {
        const val TYPE_NAME = "Stat Widget"
        /**
         * Both type names map to this class; only TYPE_NAME is reported through type.
         */
        const val TYPE_NAME_V2 = "Stat Widget V2"

        /**
         * Use when inserting a [GameStatusEventNewsModel] in a list of articles.
         */
        val INSERTED_GAME_STATUS: GameStatusEventNewsModel = GameStatusEventNewsModel(
            selectedWidgetRaw = "Event status",
            leagueId = "nhl",
            sport = Sport.HOCKEY.customKey,
            nextGenGameId = "0",
            id = "220638",
            title = Sport.HOCKEY.customKey,
        )
    }
}
