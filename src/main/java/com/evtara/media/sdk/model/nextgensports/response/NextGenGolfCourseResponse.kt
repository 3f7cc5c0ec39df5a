package com.evtara.media.sdk.model.nextgensports.response

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the JSON or decoding fails; an absent holes list
 * decodes as empty rather than null.
 */
@Serializable
data class NextGenGolfCourseResponse(
    val clubName: String,
    val venue: String,
    val par: Int,
    val yards: Int,
    val holes: List<Hole> = emptyList()
) {
    /**
     * Absent rank or averageScore decode as null, and absent holeStats as an empty map.
     */
    @Serializable
    data class Hole(
        val hole: Int,
        val par: Int,
        val yards: Int,
        val rank: Int? = null,
        val averageScore: Float? = null,
        val holeStats: Map<String, Stats> = emptyMap()
    ) {
        /**
         * Every field is required, so a stats entry missing any count or percentage fails the
         * whole decode.
         */
        @Serializable
        data class Stats(
            val totalStrokes: Int,
            val eagles: Int,
            val birdies: Int,
            val pars: Int,
            val bogeys: Int,
            val doubleBogeys: Int,

            val averageScore: Float,
            val totalRounds: Int,

            val eaglesPct: Int,
            val birdiesPct: Int,
            val parsPct: Int,
            val bogeysPct: Int,
            val doubleBogeysPct: Int
        )
    }
}
