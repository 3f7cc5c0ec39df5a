package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.datacrunch.SafeMapSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The response payload when a Next Gen league leaders request is made
 *
 * @property id The response id
 * @property leagueId The league id
 * @property provider The player seasons stats provider
 * @property season The season
 * @property regularSeason statistics for each of the regular season game type categories
 * @property postSeason statistics for each of the post season game type categories
 */
@Serializable
data class NextGenLeagueLeadersResponse(
    val id: String,
    val leagueId: Int? = null,
    val provider: String? = null,
    val season: Int? = null,
    val regularSeason: Map<String, Map<String, List<NextGenPlayerStat>>>? = null,
    val postSeason: Map<String, Map<String, List<NextGenPlayerStat>>>? = null,
) : SealedLeagueLeadersResponse, SealedSeasonStatsResponse {
    companion object {
        /**
         * Describes a map of group names to category maps, each holding a list of player stats.
         */
        private object StatsMapSerializer : SafeMapSerializer<Map<String, Map<String, List<NextGenPlayerStat>>>>(
            MapSerializer(
                String.serializer(),
                MapSerializer(String.serializer(), ListSerializer(NextGenPlayerStat.serializer())),
            ),
        )
    }

    /**
     * Converts the [NextGenLeagueLeadersResponse] object into a map keyed by season type,
     * by encoding it and decoding the result as a nested stats map.
     */
    @Suppress("UNCHECKED_CAST")
    val seasonTypeToStatsGroupMap: Map<String, Map<String, Map<String, List<NextGenPlayerStat>>>> by lazy {
        // Round trip: the whole response is encoded and then read back as a map keyed by its
        // serialized property names, so the season-type keys come from the regularSeason and
        // postSeason fields. Scalar entries such as id and season are not nested stats maps, so
        // the decode relies on StatsMapSerializer accepting them. Because it is lazy, this runs
        // once on first access.
        JsonParserFactory.stats.decodeFromString(
            StatsMapSerializer,
            JsonParserFactory.stats.encodeToString(NextGenLeagueLeadersResponse.serializer(), this),
        )
    }
}
