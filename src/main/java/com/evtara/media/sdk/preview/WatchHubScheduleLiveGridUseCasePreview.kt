package com.evtara.media.sdk.preview

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel.ScheduleItem.Blank
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel.ScheduleItem.Content
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleLiveGridUseCase
import com.dralanor.trikot.datasources.DataState
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * This class is used for Previews only and should not be used in production code.
 */
class WatchHubScheduleLiveGridUseCasePreview : WatchHubScheduleLiveGridUseCase {
    /**
     * Every argument is ignored; the same three channels come back for any date or time.
     */
    override fun getLiveScheduleForDate(
        liveCollectionUrl: String,
        channels: List<LiveScheduleV1Page.ChannelConfiguration>,
        date: Date,
        currentTime: DateTimeTz
    ): Flow<DataState<List<ScheduleLiveChannel>, Throwable>> {
        // The second value appears to be a length in minutes: 30 for a half hour, 60 for an hour,
        // matching each time label.
        val items1 = listOf(
            Content(
                "1",
                30,
                "SportsCenter",
                "12:30-1:00am",
                isLocked = true,
                isLive = true
            ),
            Content(
                "2",
                60,
                "ROAD TO SUPERBOWL",
                "1:00-2:00am",
                isLocked = false,
                isLive = true
            ),
            Content(
                "3",
                60,
                "7-Eleven That\u2019s Hockey",
                "3:00-4:00am",
                isLocked = false,
                isLive = true
            )
        )
        // All three channels share an empty first field and content id 1, so nothing here tells
        // them apart.
        val channelItem1 = ScheduleLiveChannel(
            "",
            VideoItemData(AxisContentId(1)),
            items1
        )
        // One 210-minute item, matching its 12:00 to 3:30 label, so a long block spanning several
        // time slots can be checked.
        val items2 = listOf(
            Content(
                "1",
                210,
                "2022 Australian Open Tennis: Second round Coverage",
                "12:00-3:30am",
                isLocked = true,
                isLive = false
            )
        )
        val channelItem2 = ScheduleLiveChannel("", VideoItemData(AxisContentId(1)), items2)
        // A 60-minute item followed by a 210-minute blank, giving 270 minutes, so an empty gap
        // after content can be checked.
        val items3 = listOf(
            Content("1", 60, "NBA Today", "12:00-1:00am", isLocked = true, isLive = true),
                Blank(210)
        )
        val channelItem3 = ScheduleLiveChannel("", VideoItemData(AxisContentId(1)), items3)
        return flowOf(DataState.data(listOf(channelItem1, channelItem2, channelItem3)))
    }

    /**
     * Six labels in half-hour steps from 12:30 to 3:00, whatever date is passed.
     */
    override fun getTimes(date: Date) = listOf(
        "12:30AM",
        "1:00AM",
        "1:30AM",
        "2:00AM",
        "2:30AM",
        "3:00AM"
    )
}
