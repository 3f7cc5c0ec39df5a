package com.evtara.media.sdk.viewmodel.widgets.mostprofitableteams

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.MostProfitableTeamsConfiguration
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * teams holds one inner list per page, read together with selectedPageIndex and maxTeamsPerPage.
 */
data class MostProfitableTeamsWidgetViewData(
    val selectedTabId: String,
    val selectedPickerValue: String,
    val selectedPageIndex: Int,
    val maxTeamsPerPage: Int,
    val tabs: List<Tab>,
    val pickers: List<MostProfitableTeamsConfiguration.SportConfiguration.Category>,
    val columns: List<String>,
    val teams: List<List<TeamItem>>,
    val isLoading: Boolean
) {
    data class Tab(
        val id: String,
        val text: String,
        val accessibilityViewData: AccessibilityViewData,
        val isSelected: Boolean
    )

    /**
     * Both row kinds share these fields, so ranking, logo and name rendering can work on the
     * interface alone.
     */
    sealed interface TeamItem {
        val rank: String
        val teamLogoUrl: String
        val teamName: String
        val team: TeamEntity?
        val record: String
        val highlighted: Boolean

        data class MoneyLineSpreadItem(
            override val rank: String,
            override val teamLogoUrl: String,
            override val teamName: String,
            override val record: String,
            override val team: TeamEntity?,
            val winPercentage: String,
            val winPercentageStyle: WinPercentageStyle,
            val unitProfitability: String,
            override val highlighted: Boolean
        ) : TeamItem

        data class OverUnderItem(
            override val rank: String,
            override val teamLogoUrl: String,
            override val teamName: String,
            override val record: String,
            override val team: TeamEntity?,
            val overPourcentage: String,
            val underPourcentage: String,
            override val highlighted: Boolean
        ) : TeamItem
    }

    enum class WinPercentageStyle {
        POSITIVE, NEGATIVE, NEUTRAL
    }

    companion object {
        // Placeholder content shown while the widget is loading
        private val pendingState = MostProfitableTeamsWidgetViewData(
            selectedTabId = "MoneyLine",
            selectedPickerValue = "As Home",
            selectedPageIndex = 0,
            maxTeamsPerPage = 8,
            tabs = List(3) {
                // Tab ids are the indices "0".."2", so none matches selectedTabId "MoneyLine" and
                // every tab is unselected.
                Tab(
                    id = it.toString(),
                    text = "title",
                    accessibilityViewData = AccessibilityViewData(),
                    isSelected = false
                )
            },
            pickers = listOf(
                MostProfitableTeamsConfiguration.SportConfiguration.Category(
                    "placeholder",
                    "placeholder"
                )
            ),
            columns = emptyList(),
            teams = listOf(
                List(9) {
                    // With it = 0..8 this yields ranks "1".."9", records like "1-2-2", win
                    // percentages from "20%" to "60%" in steps of 5, and profitability like "3.3",
                    // so rows differ in width.
                    TeamItem.MoneyLineSpreadItem(
                        rank = (it + 1).toString(),
                        teamLogoUrl = "",
                        teamName = "NAME",
                        record = "1-$it-$it",
                        team = null,
                        winPercentage = "${20 + (it * 5)}%",
                        winPercentageStyle = WinPercentageStyle.NEUTRAL,
                        unitProfitability = "$it.$it",
                        highlighted = false
                    )
                }
            ),
            isLoading = true
        )

        /**
         * Every list is empty and isLoading is false, so consumers must handle zero tabs, pickers
         * and pages without indexing into them.
         */
        private val errorState = MostProfitableTeamsWidgetViewData(
            selectedTabId = "",
            selectedPickerValue = "",
            selectedPageIndex = 0,
            maxTeamsPerPage = 8,
            tabs = emptyList(),
            pickers = emptyList(),
            columns = emptyList(),
            teams = emptyList(),
            isLoading = false
        )

        /**
         * Returns the same shared instance on every read, and because it is a data class, derive
         * variants with copy rather than expecting a fresh object.
         */
        val PENDING: MostProfitableTeamsWidgetViewData
            get() = pendingState

        val ERROR: MostProfitableTeamsWidgetViewData
            get() = errorState
    }
}
