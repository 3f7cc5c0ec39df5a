package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.resource.ZenvaZoVMDTextStyleResource

/**
 * selectedTabIndex and selectedPageIndex are plain indexes into tabs and the paged matchups, and
 * nothing here checks them against the list sizes.
 */
data class PreviousMatchupsWidgetViewData(
    val selectedTabIndex: Int,
    val tabs: List<Tab>,
    val columns: List<String>,
    val matchups: List<MatchupItem>,
    val maxPlayersPerPage: Int,
    val selectedPageIndex: Int,
    val isLoading: Boolean,
    val isInitialTab: Boolean
) {

    /**
     * Fields shared by both row kinds. VsOpponentItem also carries labels and styles for moneyline
     * and against-the-spread, while HeadToHeadItem shows team logos in those columns instead.
     */
    sealed interface MatchupItem {
        val date: String
        val moneylineScore: String
        val againstTheSpreadText: String
        val overUnderLabel: String
        val overUnderLabelStyle: ZenvaZoVMDTextStyleResource
        val overUnderText: String

        data class VsOpponentItem(
            override val date: String,
            val opponentLogoUrl: String?,
            val team: TeamEntity?,
            val moneylineLabel: String,
            val moneylineLabelStyle: ZenvaZoVMDTextStyleResource,
            override val moneylineScore: String,
            val againstTheSpreadLabel: String,
            val againstTheSpreadLabelStyle: ZenvaZoVMDTextStyleResource,
            override val againstTheSpreadText: String,
            override val overUnderLabel: String,
            override val overUnderLabelStyle: ZenvaZoVMDTextStyleResource,
            override val overUnderText: String,
            val isHighlighted: Boolean = false
        ) : MatchupItem

        data class HeadToHeadItem(
            override val date: String,
            val moneylineTeamLogoUrl: String?,
            override val moneylineScore: String,
            val againstTheSpreadTeamLogoUrl: String?,
            override val againstTheSpreadText: String,
            override val overUnderLabel: String,
            override val overUnderLabelStyle: ZenvaZoVMDTextStyleResource,
            override val overUnderText: String
        ) : MatchupItem
    }

    data class Tab(
        val title: String,
        val teamLogoUrl: String?,
        val isSelected: Boolean,
        val id: String
    )

    companion object {
        private const val LOADING_VIEW_DATA_LIST_COUNT = 5

        /**
         * Placeholder state shown while loading. Its strings only give the skeleton rows and tabs
         * a realistic size, and the counts match: 2 tabs, 4 columns and 5 rows, with
         * maxPlayersPerPage also 5, so the placeholder fills exactly one page.
         */
        val LOADING_VIEW_DATA: PreviousMatchupsWidgetViewData = PreviousMatchupsWidgetViewData(
            selectedTabIndex = 0,
            tabs = List(2) { Tab(title = "XXX$it", teamLogoUrl = null, isSelected = false, id = "XXX$it") },
            columns = listOf("XXXX", "XXXX", "XXXX", "XXXX"),
            matchups = List(LOADING_VIEW_DATA_LIST_COUNT) {
                // Every loading row is a VsOpponentItem, so the skeleton always uses the
                // vs-opponent layout, even where the loaded data would hold HeadToHeadItem rows.
                MatchupItem.VsOpponentItem(
                    date = "AAA\n1111-01",
                    opponentLogoUrl = "",
                    team = null,
                    moneylineLabel = "X",
                    moneylineLabelStyle = ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH,
                    moneylineScore = "X - X",
                    againstTheSpreadLabel = "X",
                    againstTheSpreadLabelStyle = ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH,
                    againstTheSpreadText = "+X.X",
                    overUnderLabel = "X",
                    overUnderLabelStyle = ZenvaZoVMDTextStyleResource.PREVIOUS_MATCHUPS_PUSH,
                    overUnderText = "XX.X"
                )
            },
            maxPlayersPerPage = LOADING_VIEW_DATA_LIST_COUNT,
            selectedPageIndex = 0,
            isLoading = true,
            isInitialTab = false
        )

        /**
         * Empty state with isLoading false. maxPlayersPerPage is 0 here, so any paging that
         * divides by it has to check for this value first.
         */
        val INVALID_VIEW_DATA: PreviousMatchupsWidgetViewData = PreviousMatchupsWidgetViewData(
            selectedTabIndex = 0,
            tabs = listOf(),
            columns = listOf(),
            matchups = listOf(),
            maxPlayersPerPage = 0,
            selectedPageIndex = 0,
            isLoading = false,
            isInitialTab = false
        )
    }
}
