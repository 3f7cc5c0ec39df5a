package com.evtara.media.sdk.usecase.sportstracker.freeagency

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import korlibs.time.Date
import korlibs.time.DateTimeTz

/**
 * Sections are shown in list order; each groups signings under one date and title.
 */
data class FreeAgencyTrackerViewData(val sections: List<SectionViewData>) {
    data class SectionViewData(
        val date: Date,
        val title: String,
        val signings: List<FreeAgencySigningViewData>,
        val isLoading: Boolean = false
    )

    /**
     * isLoading defaults to false, so real signings only need it set when building placeholders.
     */
    data class FreeAgencySigningViewData(
        val signingId: Int,
        val fromTeam: TeamEntity.Team?,
        val playerName: String,
        val playerPosition: String,
        val playerInfo: List<Statistic>,
        val contractInfo: List<Statistic>,
        val playerStats: List<Statistic>,
        val comments: String?,
        val isMajorSigning: Boolean,
        val isCanadianSigning: Boolean,
        val contractType: String,
        val majorSigning: String,
        val callToAction: Action?,
        val searchTerms: List<String>,
        val isLoading: Boolean = false,
        val accessibilityLabel: AccessibilityViewData,
        val openTeamPageAccessibility: AccessibilityViewData
    )

    /**
     * accessibilityLabel is optional; a null value leaves the statistic without its own label.
     */
    data class Statistic(
        val title: String,
        val value: String,
        val accessibilityLabel: AccessibilityViewData? = null
    )

    data class Action(val title: String, val url: String)

    /**
     * PENDING is built once when the companion initializes, so its section date is the local date
     * at first access, not at each use.
     */
    companion object {
        // Placeholder content shown while the real data is loading
        val PENDING: FreeAgencyTrackerViewData = FreeAgencyTrackerViewData(
            sections = listOf(
                SectionViewData(
                    date = DateTimeTz.nowLocal().local.date,
                    title = "Mon, June 3",
                    isLoading = true,
                    signings = MutableList(8) { signingId ->
                        FreeAgencySigningViewData(
                            signingId = signingId,
                            fromTeam = null,
                            playerName = "J. Doe",
                            playerPosition = "C",
                            playerInfo = MutableList(3) {
                                // Each placeholder repeats the same stat three times; only the
                                // shape matters while loading.
                                Statistic("Shoots", "R")
                            },
                            contractInfo = MutableList(3) {
                                // Placeholder text only sizes the skeleton row and is never real
                                // contract data.
                                Statistic("Cap Hit", "Lorem Ipsum")
                            },
                            playerStats = emptyList(),
                            comments = null,
                            isMajorSigning = false,
                            isCanadianSigning = false,
                            contractType = "UFA",
                            majorSigning = "",
                            callToAction = null,
                            searchTerms = emptyList(),
                            isLoading = true,
                            accessibilityLabel = AccessibilityViewData(null),
                            openTeamPageAccessibility = AccessibilityViewData(null)
                        )
                    }
                )
            )
        )
    }
}
