package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName value acts as the polymorphic type discriminator and must stay equal to
 * TYPE_NAME, or type and the decoded tag will disagree.
 */
@Serializable
@SerialName("AtBat")
data class AtBatConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = mapOf()
) : WidgetsConfiguration<AtBatConfiguration.SportConfiguration>(), java.io.Serializable {
    /**
     * Not written to or read from JSON; it is always rebuilt from TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "AtBat"
    }

    /**
     * Every field has a default, so a sport entry missing keys still decodes; versusText falls
     * back to an empty string, not null.
     */
    @Serializable
    data class SportConfiguration(
        val pitcher: PlayerStatsConfiguration? = null,
        val batter: PlayerStatsConfiguration? = null,
        val versusText: String? = "",
        val balls: GameDetailConfiguration? = null,
        val strikes: GameDetailConfiguration? = null,
        val outs: GameDetailConfiguration? = null,
        val onDeckDetail: ExtraGameDetailConfiguration? = null,
        val lastBatterDetail: ExtraGameDetailConfiguration? = null
    ) : WidgetsSportConfiguration, java.io.Serializable {
        /**
         * All three fields are required; a missing key fails decoding.
         */
        @Serializable
        data class GameDetailConfiguration(
            val title: String,
            val color: String,
            val numberOfCircles: Int
        ) : java.io.Serializable

        @Serializable
        data class ExtraGameDetailConfiguration(
            val title: String,
            val emptyText: String? = null,
            val highlightedStat: PlayerStatsConfiguration.PlayerStats? = null,
            val stats: List<PlayerStatsConfiguration.PlayerStats>? = null
        ) : java.io.Serializable

        // Serialized, but left out of equals/hashCode/toString; defaults to having both pitcher and batter
        val isValid: Boolean = (pitcher != null && batter != null)
    }
}
