package com.evtara.media.sdk.usecase.widgets.fieldperformance

import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.HoleStatsItemContent

data class FieldPerformanceWidgetViewData(
    val venue: String?,
    val par: String?,
    val yards: String?,
    val pickerItems: List<Pair<String, String>>,
    val holeStats: List<HoleStatsItemContent>,
    val performance: String,
    val tabs: List<Pair<String, String>>,
    val pars: List<HoleStatsItemContent>,
    val footer: String?,
    val emptyText: String?,
    val isLoading: Boolean,
) {
    /**
     * The loading flag is true only here; every built result sets it to false.
     */
    companion object {
        // Placeholder content shown while the data is loading
        val PENDING =
            FieldPerformanceWidgetViewData(
                venue = "venue",
                par = "Par: 71",
                yards = "yards: 4871",
                pickerItems = listOf("1" to "Hole #1"),
                holeStats = (0..3).map {
                    // Four hole stat rows, matching par, yards, rank and average score.
                    HoleStatsItemContent(title = "title: $it", value = "$it")
                },
                performance = "field performance",
                tabs = (0..4).map {
                    "$it" to "R$it"
                },
                pars = (0..4).map {
                    // Five rows, one per score type: eagle, birdie, par, bogey and double bogey.
                    HoleStatsItemContent(title = "title: $it", value = "$it ($it%)", percentage = when {
                        // The progress values are 0.1, 0.2, 0.4, 0.2 and 0.1, rising to a peak at
                        // the middle row.
                        it < 2 -> (it + 1) / 10F
                        it > 2 -> (5 - it)/ 10F
                        else -> 4 / 10F
                })
                },
                footer = "footer value",
                emptyText = null,
                isLoading = true
            )
    }
}
