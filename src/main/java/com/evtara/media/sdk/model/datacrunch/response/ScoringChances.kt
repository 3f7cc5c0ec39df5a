package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only player, isGoal, period, minute and expectedGoals are required; the English play type and
 * details arrive under the keys "playType" and "details".
 */
@Serializable
data class ScoringChances(
    val player: Player,
    val assistingPlayer:Player? = null,
    val isGoal: Boolean,
    @SerialName("playType")
    val playTypeEn: String? = null,
    val playTypeFr: String? = null,
    @SerialName("details")
    val detailsEn: String? = null,
    val detailsFr: String? = null,
    val period: Int,
    val minute: Int,
    val expectedGoals: String
) {
    @Transient
    val chanceType= LocalizeText(playTypeEn.orDefault(), playTypeFr.orDefault())

    /**
     * Matches the English play type, falling back to French; order matters because "Shot" would
     * also match "Shot on Goal" only by list lookup, not substring. With both null, an empty key
     * matches nothing, giving UNKNOWN.
     */
    @Transient
    val chanceTypeData =
        ScoringChanceDataType.values().firstOrNull { it.customKey.contains(playTypeEn ?: playTypeFr ?: "") }
            ?: ScoringChanceDataType.UNKNOWN

    @Transient
    val localizedDetails = LocalizeText(detailsEn.orDefault(), detailsFr.orDefault())

    /**
     * Each entry lists its English and French labels; matching is exact per label.
     */
    enum class ScoringChanceDataType(override val customKey: List<String>) : EnumWithCustomKey<List<String>> {
        GOAL(listOf("Goal", "But")),
        SHOT_ON_GOAL(listOf("Shot on Goal", "Tir cadré")),
        SHOT(listOf("Shot", "Tir au but")),
        UNKNOWN(listOf("UNKNOWN"))
    }
}
