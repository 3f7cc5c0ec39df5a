package com.evtara.media.sdk.usecase.sportstracker.trade

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import korlibs.time.Date
import korlibs.time.DateTimeTz

data class TradeTrackerViewData(
    val sections: List<SectionViewData>
) {

    data class SectionViewData(
        val date: Date,
        val title: String,
        val trades: List<TradeViewData>,
        val isLoading: Boolean = false
    )

    /**
     * isLoading defaults to false, so only rows built as placeholders render in the loading state.
     */
    data class TradeViewData(
        val id: String,
        val tradeId: Int,
        val teamOne: TeamEntity.Team?,
        val teamTwo: TeamEntity.Team?,
        val tradeAcquisitions: TradeAcquisitions,
        val comments: String?,
        val isMajorTrade: Boolean,
        val isCanadianTrade: Boolean,
        val majorTrade: String,
        val callToAction: Action?,
        val searchTerms: List<String>,
        val isLoading: Boolean = false,
        val accessibilityLabel: AccessibilityViewData,
        val openFirstTeamPageAccessibility: AccessibilityViewData,
        val openSecondTeamPageAccessibility: AccessibilityViewData
    )

    data class TradeAcquisitions(
        val competitorOne: List<PlayerAcquisition>,
        val competitorTwo: List<PlayerAcquisition>
    )

    /**
     * Every identifying field is nullable, so one acquisition can describe a named player, a draft
     * pick (round and year), or a future consideration; only isConditional and searchTerms are
     * always present.
     */
    data class PlayerAcquisition(
        val playerId: Int?,
        val playerName: String?,
        val playerPosition: String?,
        val draftPickRound: Int?,
        val draftPickYear: Int?,
        val isFutureConsideration: Boolean?,
        val isConditional: Boolean,
        val searchTerms: List<String>,
        val isLoading: Boolean = false
    )

    data class Action(
        val title: String,
        val url: String
    )

    companion object {
        // Skeleton content shown while the real trades are loading
        val PENDING: TradeTrackerViewData =
            run {
                // Evaluated once, when the companion object is first touched, so the section keeps
                // that day's date for the rest of the process rather than tracking the current
                // day.
                val date: Date = DateTimeTz.nowLocal().local.date

                // Eight placeholders, each given its index as id ("0" through "7"), so list items
                // keyed by id stay distinct even though every other field is the same.
                val placeholders = List(8) {
                    TradeViewData(
                        id = it.toString(),
                        tradeId = 0,
                        teamOne = TeamEntity.Team(fullName = "Maple Leafs", abbreviation = "TOR"),
                        teamTwo = TeamEntity.Team(fullName = "Canadian", abbreviation = "CAN"),
                        tradeAcquisitions = TradeAcquisitions(
                            competitorOne = listOf(
                                PlayerAcquisition(
                                    null,
                                    "R. Hollis",
                                    "G",
                                    null,
                                    null,
                                    null,
                                    false,
                                    listOf(),
                                    true
                                )
                            ),
                            competitorTwo = listOf(
                                PlayerAcquisition(
                                    null,
                                    "T. Brennan",
                                    "C",
                                    null,
                                    null,
                                    null,
                                    false,
                                    listOf(),
                                    true
                                )
                            )
                        ),
                        comments = null,
                        isMajorTrade = false,
                        isCanadianTrade = false,
                        majorTrade = "Loading...",
                        callToAction = null,
                        searchTerms = listOf(),
                        isLoading = true,
                        accessibilityLabel = AccessibilityViewData(null),
                        openFirstTeamPageAccessibility = AccessibilityViewData(null),
                        openSecondTeamPageAccessibility = AccessibilityViewData(null)
                    )
                }

                // The placeholder section's title is a fixed string and does not follow its date
                // field, so the two can disagree; both only fill the loading layout.
                TradeTrackerViewData(
                    sections = listOf(
                        SectionViewData(date, "Mon, June 3", placeholders)
                    )
                )
            }
    }
}
