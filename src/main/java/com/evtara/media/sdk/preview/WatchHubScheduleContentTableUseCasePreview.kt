package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTimeTz
import kotlin.ranges.ClosedRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * This class is used for previews only and should not be used in production code.
 */
class WatchHubScheduleContentTableUseCasePreview : WatchHubScheduleContentTableUseCase {
    /**
     * Every parameter is ignored, so the preview looks the same for any page, channel, sport,
     * search text, time range or clock value.
     */
    override fun getViewData(
        liveSchedulePage: LiveScheduleV2Page,
        selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
        selectedSportKey: Flow<String>,
        timeRange: ClosedRange<DateTimeTz>,
        searchText: Flow<String>,
        now: DateTimeTz
    ): Flow<DataState<WatchHubScheduleContentTableViewData, Throwable>> {
        // Emits a single data state and completes; no pending or error state is ever produced.
        return flowOf(DataState.data(pendingViewData))
    }

    /**
     * Builds a fresh list on each read with two sections: section 0 has a header plus 3 rows,
     * section 1 a header plus 5 rows, giving 10 items in all.
     */
    override val pendingViewData: WatchHubScheduleContentTableWithItemsViewData
        get() = WatchHubScheduleContentTableWithItemsViewData(
            (0..1).flatMap { section ->
                listOf(
                    createTableHeader(section, "WATCH LIVE", true)
                ) + (1..(if (section == 0) 3 else 5)).map { row ->
                    createTableRow(
                        sectionKey(
                            section,
                            row
                        )
                    )
                }
            }
        )

    /**
     * Keys are "section-row"; headers use row 0 and rows start at 1, so "0-0" through "1-5" never
     * collide.
     */
    private fun sectionKey(section: Int, row: Int) = "$section-$row"

    /**
     * Both headers get the same title and are marked loading, so the loading header style shows in
     * previews.
     */
    private fun createTableHeader(
        sectionIndex: Int,
        title: String,
        isLoading: Boolean,
    ) = WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem(
        title,
        sectionKey(sectionIndex, 0),
        isLoading
    )

    /**
     * Every row carries identical fixed content and differs only by its identifier.
     */
    private fun createTableRow(
        identifier: String,
    ) = WatchHubScheduleContentTableWithItemsViewData.TableRowItem(
        "SPORTSCENTRE",
        "8:30 AM",
        ZenvaZoImageResources.LIVE_ICON_ACTIVE,
        ZenvaZoImageResources.SCHEDULE_LOCK_ICON,
        AccessibilityViewData(),
        identifier,
        true,
        channelLogoUrl = "http://images.example/ImageProvider/AssetImage?seoid=channel-logo-colour-white"
    )
}
