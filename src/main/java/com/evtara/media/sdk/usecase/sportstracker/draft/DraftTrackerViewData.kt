package com.evtara.media.sdk.usecase.sportstracker.draft

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

data class DraftTrackerViewData(
    val sections: List<SectionViewData>
) {
    /**
     * isLoading defaults to false, so only sections built explicitly as placeholders show the
     * loading state.
     */
    data class SectionViewData(
        val title: String,
        val round: Int,
        val drafts: List<DraftViewData>,
        val isLoading: Boolean = false
    )

    /**
     * team and fromTeam are nullable; the placeholder picks set both to null along with
     * callToAction.
     */
    data class DraftViewData(
        val pick: Statistic,
        val team: TeamEntity.Team?,
        val fromTeamLabel: String?,
        val fromTeam: TeamEntity.Team?,
        val name: String,
        val league: String?,
        val position: String?,
        val positionAbbreviation: String?,
        val stats: List<Statistic>,
        val callToAction: Action?,
        val searchTerms: List<String>,
        val isLoading: Boolean = false,
        val accessibilityLabel: AccessibilityViewData,
        val openTeamPageAccessibility: AccessibilityViewData,
    )

    data class Statistic(
        val title: String,
        val value: String,
        val accessibilityLabel: AccessibilityViewData? = null
    )

    data class Action(
        val title: String,
        val url: String
    )

    companion object {
        // Placeholder round of loading picks shown before real draft data arrives.
        val PENDING: DraftTrackerViewData = run {
            // List(32) passes indices 0 to 31, so the placeholder pick labels run from "0" to
            // "31", not from 1. Each entry is marked isLoading so it renders as a loading row.
            val drafts = List(32) { pick ->
                DraftViewData(
                    pick = Statistic("Pick", pick.toString()),
                    team = null,
                    fromTeamLabel = null,
                    fromTeam = null,
                    name = "J. Smith",
                    league = "NHL",
                    position = "Centre",
                    positionAbbreviation = "C",
                    stats = List(3) { stat -> Statistic("GP $stat", stat.toString()) },
                    callToAction = null,
                    searchTerms = emptyList(),
                    isLoading = true,
                    accessibilityLabel = AccessibilityViewData(null),
                    openTeamPageAccessibility = AccessibilityViewData(null)
                )
            }

            // The section and every pick in it are flagged isLoading, so the whole placeholder
            // round can be told apart from real draft data.
            DraftTrackerViewData(listOf(SectionViewData("Round 1", 1, drafts, isLoading = true)))
        }
    }
}
