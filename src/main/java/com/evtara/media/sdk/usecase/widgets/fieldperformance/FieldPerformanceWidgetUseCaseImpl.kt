package com.evtara.media.sdk.usecase.widgets.fieldperformance

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.format
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.nextgensports.response.NextGenGolfCourseResponse
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.HoleStatsItemContent
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
class FieldPerformanceWidgetUseCaseImpl(
    private val i18N: I18N,
    private val brand: Brand
) : FieldPerformanceWidgetUseCase {

    override fun buildHeader(data: NextGenGolfCourseResponse?, header: Widget.Header?): Widget.Header? {
        return data?.let {
            // Without a configured header, a default one is built so the club name still shows as
            // the title.
            header?.copy(title = it.clubName) ?: Widget.Header().copy(title = it.clubName)
        }
    }

    override fun buildViewData(
        dataState: DataState<NextGenGolfCourseResponse, Throwable>,
        selectedTab: String?,
        selectedPickerId: String?
    ): FieldPerformanceWidgetViewData {
        // Pending returns placeholder content, so none of the lookups below run while loading.
        if (dataState.isPending(false)) {
            return FieldPerformanceWidgetViewData.PENDING
        }

        val response = dataState.value()
        val holeNumber = selectedPickerId ?: DEFAULT_HOLE

        // Holes are matched by their number as text, so the picker id must equal the string form
        // of the hole number, like "7".
        val selectedHole = (response?.holes ?: emptyList()).find { it.hole.toString() == holeNumber }
        // Tab keys are round numbers as strings; with no selection the first round's stats are
        // used. A missing key leaves the stats null, which shows the no-data text.
        val statsForSelectedTab = selectedHole?.holeStats?.get(selectedTab ?: DEFAULT_TAB.toString())

        return FieldPerformanceWidgetViewData(
            venue = response?.venue,
            par = response?.let { i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_PAR) + ": " + it.par },
            yards = response?.let { i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_YARDS) + ": " + it.yards },
            pickerItems = buildPickerItems(response),
            holeStats = selectedHole?.let { buildHoleStats(it) } ?: listOf(),
            performance = i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_TITLE).uppercase(),
            tabs = buildTabs(selectedHole),
            pars = statsForSelectedTab?.let { buildStatsItems(it) } ?: emptyList(),
            footer = statsForSelectedTab?.let { i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_TOTAL_ROUND) + ": " + it.totalRounds },
            emptyText = i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_NO_DATA).takeIf { statsForSelectedTab == null },
            isLoading = false
        )
    }

    /**
     * A pending state counts as valid so the placeholder can show before any holes arrive.
     */
    override fun isContentValid(data: DataState<NextGenGolfCourseResponse, Throwable>): Boolean =
        data.value()?.holes?.isNotEmpty() == true || data.isPending()

    /**
     * Sorted by hole number so the picker runs in course order whatever order the response uses.
     */
    private fun buildPickerItems(response: NextGenGolfCourseResponse?) =
        (response?.holes ?: emptyList())
            .sortedBy { it.hole }
            .map { hole ->
                hole.hole.toString() to "${i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_HOLE)} #${hole.hole}"
            }


    /**
     * Par and yards always appear; rank and average score are left out when null.
     */
    private fun buildHoleStats(hole: NextGenGolfCourseResponse.Hole): List<HoleStatsItemContent> {
        return listOfNotNull(
            HoleStatsItemContent(i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_PAR), hole.par.toString()),
            HoleStatsItemContent(i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_YARDS), hole.yards.toString()),
            hole.rank?.let { rank ->
                HoleStatsItemContent(
                    i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_RANK),
                    rank.toInt().toLocalizedOrdinalString(brand)
                )
            },
            hole.averageScore?.let { avgScore ->
                HoleStatsItemContent(
                    i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_AVERAGE_SCORE),
                    avgScore.toFloat().format(1)
                )
            }
        )
    }

    /**
     * Rounds with zero total strokes get no tab. Keys up to 4 are labelled as a round with their
     * number, higher keys as the total; a key that is not a number is treated as 1 and labelled as
     * a round.
     */
    private fun buildTabs(hole: NextGenGolfCourseResponse.Hole?) =
        hole?.holeStats
            ?.filterValues { it.totalStrokes != 0 }
            ?.map { (key, _) ->
                val tabLabel = when {
                    (key.toIntOrNull() ?: 1) <= 4 -> i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_ROUND) + key
                    else -> i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_TOTAL)
                }.uppercase()

                // The key is kept as the tab id so it can be passed back as the selected tab.
                key to tabLabel
            } ?: listOf()


    /**
     * Progress is the percentage over 100, so 25 gives 0.25.
     */
    private fun buildStatsItems(stats: NextGenGolfCourseResponse.Hole.Stats): List<HoleStatsItemContent> {
        return listOf(
            HoleStatsItemContent(
                i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_STATS_EAGLE),
                stats.eagles.formatStatWithPercentage(stats.eaglesPct),
                stats.eaglesPct.toFloat() / 100
            ),
            HoleStatsItemContent(
                i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_STATS_BIRDIE),
                stats.birdies.formatStatWithPercentage(stats.birdiesPct),
                stats.birdiesPct.toFloat() / 100
            ),
            HoleStatsItemContent(
                i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_PAR),
                stats.pars.formatStatWithPercentage(stats.parsPct),
                stats.parsPct.toFloat() / 100
            ),
            HoleStatsItemContent(
                i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_STATS_BOGEY),
                stats.bogeys.formatStatWithPercentage(stats.bogeysPct),
                stats.bogeysPct.toFloat() / 100
            ),
            HoleStatsItemContent(
                i18N.get(KWordTranslation.FIELD_PERFORMANCE_WIDGET_STATS_TWO_BOGEY),
                stats.doubleBogeys.formatStatWithPercentage(stats.doubleBogeysPct),
                stats.doubleBogeysPct.toFloat() / 100
            ),
        )
    }

    /**
     * For example 3 with 12 gives "3 (12%)".
     */
    private fun Int.formatStatWithPercentage(percentage: Int): String = "$this ($percentage%)"

    companion object {
        /**
         * Picker ids are strings, so the default hole is text.
         */
        const val DEFAULT_HOLE = "1"
        /**
         * Integer, so it is turned into text before the stats lookup.
         */
        const val DEFAULT_TAB = 1
    }
}
