package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.SeasonStatsPerPeriodResponse
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodTeamData
import com.evtara.media.sdk.usecase.widgets.SeasonStatsPerPeriodWidgetUseCase
import org.koin.core.annotation.Single

@Single
internal class SeasonStatsPerPeriodWidgetUseCaseImpl(
    private val brand: Brand
) : SeasonStatsPerPeriodWidgetUseCase {

    /**
     * Calculates the ratio for a specific stat using the appropriate comparison direction.
     *
     * @param teamStat The team's stat representation.
     * @param teamStatValue This team stat value.
     * @param referenceStatValue The reference stat value.
     * @return The ratio of the team stat against the reference stat, or 0 when there is no stat.
     */
    private fun calculateStatRatio(
        teamStat: SeasonStatsPerPeriodResponse.Team.StatCategory.Stat?,
        teamStatValue: Float,
        referenceStatValue: Float
    ): Float = when {
        // A missing stat yields 0 even if a reference value exists, without checking the
        // comparison direction.
        teamStat == null -> 0f
        teamStat.orderByAscending -> calculateAscendingRatio(teamStatValue, referenceStatValue)
        else -> calculateDescendingRatio(teamStatValue, referenceStatValue)
    }

    /**
     * Calculates ratio for ascending order stats, where lower values are better.
     *
     * If either value is zero, both are increased by 1 before dividing the reference
     * value by the team value.
     */
    private fun calculateAscendingRatio(
        teamStatValue: Float,
        referenceStatValue: Float,
    ): Float = if (teamStatValue == 0f || referenceStatValue == 0f) {
        (1f + referenceStatValue) / (1f + teamStatValue)
    } else {
        // Lower is better here, so a team below the reference gets a ratio above 1, e.g. reference
        // 4, team 2 gives 2.0.
        referenceStatValue / teamStatValue
    }

    /**
     * Calculates ratio for descending order stats, where higher values are better.
     *
     * When the reference value is zero, the ratio is 0.
     */
    private fun calculateDescendingRatio(
        teamStatValue: Float,
        referenceStatValue: Float,
    ): Float = if (referenceStatValue == 0f) {
        // Guards the division; a team with any value against a zero reference still gets 0.
        0f
    } else {
        // Higher is better, e.g. team 30 against reference 40 gives 0.75.
        teamStatValue / referenceStatValue
    }


    /**
     * Extracts and formats the ranking's label for the stat table.
     *
     * When a stat does not have an associated ranking, a default value of 1 is used
     * if the team corresponds to the reference.
     *
     * @param teamStat Team statistical data to evaluate.
     * @param isReferenceTeam Indicates whether the team is the reference for the comparison.
     */
    private fun getRankingLabel(
        teamStat: SeasonStatsPerPeriodResponse.Team.StatCategory.Stat?,
        isReferenceTeam: Boolean,
    ): String {
        // Only the reference team falls back to "1"; any other team with no ranking, or a ranking
        // that is not an integer, gets the "-" placeholder.
        val ranking = if (isReferenceTeam && teamStat?.ranking == null) "1" else teamStat?.ranking
        return ranking
            ?.toIntOrNull()
            ?.toLocalizedOrdinalString(brand)
            .orDefault(GENERIC_EMPTY_STAT)
    }

    override fun createTeamData(
        teamStat: SeasonStatsPerPeriodResponse.Team.StatCategory.Stat?,
        referenceTeamStat: SeasonStatsPerPeriodResponse.Team.StatCategory.Stat?,
        teamCompetitor: Competitor?,
        referenceTeamCompetitor: Competitor?,
    ): SeasonStatsPerPeriodTeamData {
        // Missing or non-numeric values count as 0 so the ratio functions always receive numbers.
        val statValue = teamStat?.value?.toFloatOrNull() ?: 0f
        val referenceStatValue = referenceTeamStat?.value?.toFloatOrNull() ?: 0f

        // Both ids must be present; a null on either side means the team is not treated as the
        // reference.
        val isReferenceTeam = teamCompetitor?.competitorId != null &&
            referenceTeamCompetitor?.competitorId != null &&
            teamCompetitor.competitorId.toInt() == referenceTeamCompetitor.competitorId.toInt()

        // The raw string value is passed through unchanged, so the displayed value stays null when
        // the stat is missing even though the ratio uses 0.
        return SeasonStatsPerPeriodTeamData(
            position = getRankingLabel(teamStat, isReferenceTeam),
            value = teamStat?.value,
            ratio = calculateStatRatio(teamStat, statValue, referenceStatValue)
        )
    }

    internal companion object {
        private const val GENERIC_EMPTY_STAT = "-"
    }
}
