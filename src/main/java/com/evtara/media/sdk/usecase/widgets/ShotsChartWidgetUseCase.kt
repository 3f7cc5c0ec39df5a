package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState

/**
 * Builds shots chart content from an event location plays response for one league.
 */
interface ShotsChartWidgetUseCase {
    fun isValid(dataState: DataState<EventLocationPlaysResponse, Throwable>): Boolean

    fun playsToShotsChartData(
        plays: List<EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory.PeriodPlays.Play>
    ): ShotsChartData

    /**
     * Filters plays by the selected tab and the picker selections, keyed by picker.
     */
    fun getPlays(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?,
        selectedPickerItems: Map<String, String>
    ): List<EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory.PeriodPlays.Play>

    fun getTabs(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        brand: Brand,
        logoType: LogoType
    ): List<WidgetTabsViewModel.Tab>

    fun getPlayerItems(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?
    ): List<Pair<String, String>>

    fun getPlayTypes(): List<Pair<String, String>>

    /**
     * Tallies the filtered plays per play type, using the same tab and picker filters as getPlays.
     */
    fun getCountForEachPlayType(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?,
        selectedPickerItems: Map<String, String>,
        brand: Brand,
        logoType: LogoType
    ): ShotsChartCountByPlayTypeData

    /**
     * Periods offered for the selected tab, as key and label pairs for a picker.
     */
    fun getPeriods(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?,
        brand: Brand
    ): List<Pair<String, String>>

    /**
     * Maps plays to notable play rows; the full response is passed alongside for lookups beyond
     * the plays.
     */
    fun playsToNotablePlaysViewData(
        leagueDataCrunchId: String,
        plays: List<EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory.PeriodPlays.Play>,
        data: EventLocationPlaysResponse?,
        configuration: Configuration,
        logoType: LogoType
    ): List<NotablePlayViewData>
}
