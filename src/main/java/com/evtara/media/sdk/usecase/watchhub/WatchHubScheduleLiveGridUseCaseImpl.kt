package com.evtara.media.sdk.usecase.watchhub

import korlibs.time.fromMilliseconds
import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParser
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.asDataStateFlow
import com.evtara.media.sdk.extensions.catchErrors
import com.evtara.media.sdk.model.capi.video.AuthenticationData
import com.evtara.media.sdk.model.capi.video.ScheduleData
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.repository.LiveScheduleRepository
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.containsAtLeastOneEntitlement
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import korlibs.time.DateTime
import korlibs.time.DateTimeSpan
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.core.annotation.Single

@Single
internal class WatchHubScheduleLiveGridUseCaseImpl(
    private val liveScheduleRepository: LiveScheduleRepository,
    private val timeMetaDataUseCase: VideoItemDataTimeMetaDataUseCase,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val tokenRepository: TokenRepository,
    formatterFactory: DateFormatterFactory,
    dateParserFactory: DateParserFactory,
) : WatchHubScheduleLiveGridUseCase {

    private val dateFormatter: DateFormatter = formatterFactory.createDateFormatter(
        LocalizedDateTimeFormat.TimeAmPm
    )

    /**
     * Schedule times must carry an explicit offset such as +05:00. Parsed values are converted to
     * UTC before use.
     */
    private val dateParser: DateParser = dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ssXXX")

    private data class TimedScheduleData(
        private val startTime: DateTime,
        private val endTime: DateTime,
        private val scheduleData: ScheduleData,
    ) {
        fun getEndTime(): DateTime = endTime

        fun getScheduleData(): ScheduleData = scheduleData

        fun getStartTime(): DateTime = startTime
    }

    private data class ChannelVideoWithSchedule(
        private val name: String,
        private val imageUrl: String,
        private val scheduleResponseDataState: DataState<ScheduleResponseData, Throwable>,
        private val videoItemData: VideoItemData
    ) {
        fun getImageUrl(): String = imageUrl

        /**
         * Kept as a DataState so one channel's pending or error state shows in its own row instead
         * of failing the whole grid.
         */
        fun getScheduleResponseDataState(): DataState<ScheduleResponseData, Throwable> = scheduleResponseDataState

        fun getVideoItemData(): VideoItemData = videoItemData
    }

    private data class TimeSlotContent(
        private val startDate: DateTime,
        private val endDate: DateTime,
        private val content: ScheduleLiveChannel.ScheduleItem.Content
    ) {
        fun getContent(): ScheduleLiveChannel.ScheduleItem.Content = content

        fun getEndDate(): DateTime = endDate

        fun getStartDate(): DateTime = startDate
    }

    private fun isSameDay(dt: DateTime, target: korlibs.time.Date): Boolean {
        // Comparing both day of year and year keeps the same day in different years apart.
        return dt.dayOfYear == target.dayOfYear && dt.yearInt == target.year
    }

    /**
     * Integer division truncates toward zero, so 90 seconds counts as 1 minute. The end time is
     * passed first.
     */
    private fun minutesBetween(endUnixMillis: Long, startUnixMillis: Long): Int {
        return ((endUnixMillis - startUnixMillis) / 60_000).toInt()
    }

    /**
     * Missing or non-required authentication is never locked. With no token set it is always
     * locked. Otherwise it is locked unless the token holds at least one of the listed resource
     * codes.
     */
    private fun isLocked(authentication: AuthenticationData?, token: Token): Boolean {
        if (authentication == null || !authentication.required) return false
        return when (token) {
            Token.NotSet -> true
            is Token.Value -> {
                val resourceCodes = authentication.resources.map { it.resourceCode }
                !token.accessTokenInfo.containsAtLeastOneEntitlement(resourceCodes)
            }
        }
    }

    private fun parseSchedules(schedules: List<ScheduleData>): List<TimedScheduleData> {
        val sortedSchedules = schedules
            .mapNotNull { scheduleData ->
                val startTime = scheduleData.startTime ?: ""
                val endTime = scheduleData.endTime ?: ""

                // A schedule is kept only when both its start and its end parse.
                val startDate = dateParser.tryParseDateOrNull(startTime)?.utc
                val endDate = dateParser.tryParseDateOrNull(endTime)?.utc

                if (startDate != null && endDate != null) {
                    TimedScheduleData(startDate, endDate, scheduleData)
                } else {
                    null
                }
            }
            .sortedBy { it.getStartTime() }
        // Drops every schedule that starts before the preceding one (in start order) has ended
        return sortedSchedules
            .filterIndexed { index, current ->
                val previous = sortedSchedules.getOrNull(index - 1)
                previous == null || previous.getEndTime() <= current.getStartTime()
            }
    }

    /**
     * Produces labels for the same slots that the grid columns use, so the header and rows line
     * up.
     */
    override fun getTimes(date: korlibs.time.Date): List<String> {
        return createTimeSlots(date)
            .mapNotNull { timeSlot ->
                dateFormatter.formatNullableDate(timeSlot.utc, true)
            }
    }

    override fun getLiveScheduleForDate(
        liveCollectionUrl: String,
        channels: List<LiveScheduleV1Page.ChannelConfiguration>,
        date: korlibs.time.Date,
        currentTime: DateTimeTz,
    ): Flow<DataState<List<ScheduleLiveChannel>, Throwable>> {
        // Local slots can fall on the UTC dates either side of the target date, so schedules are
        // fetched from one day before to one day after.
        val startDate = date.minus(DateTimeSpan(days = 1))
        val endDate = date.plus(DateTimeSpan(days = 1))

        return combineData(
            liveScheduleRepository.fetchMediaCollection(liveCollectionUrl),
            fetchSchedules(channels, startDate, endDate),
            tokenRepository.token.asDataStateFlow(),
        ) { mediaCollectionResponseData, scheduleList, token ->
            val channelsVideoWithSchedule = scheduleList
                .mapNotNull { (channelConfiguration, scheduleData) ->
                    mediaCollectionResponseData.items
                        .find { it.name == channelConfiguration.name }
                        ?.let { videoData ->
                            ChannelVideoWithSchedule(
                                channelConfiguration.name,
                                channelConfiguration.logoUrl,
                                scheduleData,
                                videoData
                            )
                        }
                }

            // The grid compares the current time in UTC against UTC schedule times.
            buildLiveSchedule(channelsVideoWithSchedule, currentTime.utc, date, token)
        }.catchErrors()
    }

    private fun fetchSchedules(
        channels: List<LiveScheduleV1Page.ChannelConfiguration>,
        startDate: korlibs.time.Date,
        endDate: korlibs.time.Date
    ): Flow<DataState.Data<List<Pair<LiveScheduleV1Page.ChannelConfiguration, DataState<ScheduleResponseData, Throwable>>>, Throwable>> {
        val flows = channels.map { channelConfiguration ->
            liveScheduleRepository
                .fetchSchedule(channelConfiguration.scheduleUrl, startDate, endDate)
        }
        // combine emits only after every channel's schedule flow has emitted once. Each channel is
        // paired with its result by position.
        return combine(flows) { schedules ->
            DataState.Data(channels.zip(schedules))
        }
    }

    private fun buildLiveSchedule(
        channelsVideoWithSchedule: List<ChannelVideoWithSchedule>,
        currentDate: DateTime,
        startDate: korlibs.time.Date,
        token: Token,
    ): List<ScheduleLiveChannel> {
        val timeSlots = createTimeSlots(startDate)
        return channelsVideoWithSchedule
            .map { channelVideoWithSchedule ->
                ScheduleLiveChannel(
                    channelVideoWithSchedule.getImageUrl(),
                    channelVideoWithSchedule.getVideoItemData(),
                    resolveChannelSchedule(
                        channelVideoWithSchedule.getVideoItemData(),
                        channelVideoWithSchedule
                            .getScheduleResponseDataState(),
                        timeSlots,
                        currentDate,
                        token
                    )
                )
            }
    }

    private fun resolveChannelSchedule(
        videoItemData: VideoItemData,
        scheduleResponseDataState: DataState<ScheduleResponseData, Throwable>,
        timeSlots: List<DateTime>,
        currentDate: DateTime,
        token: Token
    ): List<ScheduleLiveChannel.ScheduleItem> {
        val firstTimeSlot = timeSlots.firstOrNull()
        // The window ends half an hour after the last slot starts, so with 48 slots it covers 1440
        // minutes. With no slots the channel gets an empty list.
        val lastTimeSlot = timeSlots.lastOrNull()?.plus(DateTimeSpan(minutes = 30))
        return firstTimeSlot?.let { firstSlot ->
            lastTimeSlot?.let { lastSlot ->
                when (scheduleResponseDataState) {
                    is DataState.Data -> buildTimeSlotContents(
                        videoItemData,
                        scheduleResponseDataState.value.items, firstSlot, lastSlot, currentDate, token
                    )
                    is DataState.Pending -> createPendingSchedule(firstSlot, lastSlot)
                    is DataState.Error -> createErrorSchedule(firstSlot, lastSlot)
                }
            }
        } ?: emptyList()
    }

    private fun buildTimeSlotContents(
        videoItemData: VideoItemData,
        schedulesData: List<ScheduleData>,
        firstTimeSlot: DateTime,
        lastTimeSlot: DateTime,
        currentDate: DateTime,
        token
        : Token
    ): List<ScheduleLiveChannel.ScheduleItem> {
        return parseSchedules(schedulesData)
            .mapIndexedNotNull { index, data ->
                if (data.getEndTime() > firstTimeSlot &&
                    data.getStartTime() < lastTimeSlot &&
                    data.getEndTime() > data.getStartTime()
                ) {

                    TimeSlotContent(
                        data.getStartTime(),
                        data.getEndTime(),
                        ScheduleLiveChannel.ScheduleItem.Content(
                            id = "[$index]$currentDate-${data.getStartTime()}-${data.getEndTime()}",
                            span = minutesBetween(
                                minOf(
                                    data.getEndTime().unixMillisLong,
                                    lastTimeSlot.unixMillisLong
                                ),
                                maxOf(
                                    data.getStartTime().unixMillisLong,
                                    firstTimeSlot.unixMillisLong
                                ),
                            ),
                            title = data.getScheduleData().title ?: "",
                            duration = timeMetaDataUseCase.formatStartAndEndTime(
                                data.getScheduleData().startTime,
                                data.getScheduleData().endTime
                            ),
                            isLive = currentDate > data.getStartTime() && currentDate < data.getEndTime(),
                            isLocked = isLocked(videoItemData.authentication, token)
                        )
                    )
                } else {
                    null
                }
            }
            .sortedBy { it.getStartDate() }
            .fillGaps(firstTimeSlot, lastTimeSlot)
    }

    private fun List<TimeSlotContent>.fillGaps(
        startDate: DateTime,
        endDate: DateTime
    ): List<ScheduleLiveChannel.ScheduleItem> {
        // Each content gets a blank before it, covering the gap from the window start (first item)
        // or from the end of the previous content. Content that starts at or before that point
        // gets no blank.
        val blankBetweenSchedules = mapIndexed { index, timeSlotContent ->
            if (index == 0) {
                timeSlotContent.withLeadingBlank(startDate)
            } else {
                timeSlotContent.withLeadingBlank(
                    this[index - 1].getEndDate()
                )
            }
        }
        // A single trailing blank list is appended, so an empty channel still produces one blank
        // filling the whole window.
        return (blankBetweenSchedules + listOf(buildTrailingBlank(startDate, endDate, lastOrNull())))
            .flatten()
    }

    private fun TimeSlotContent.withLeadingBlank(startTime: DateTime): List<ScheduleLiveChannel.ScheduleItem> {
        return if (getStartDate() <= startTime) {
            listOf(getContent())
        } else {
            listOf(
                ScheduleLiveChannel.ScheduleItem.Blank(
                    span = minutesBetween(
                        getStartDate().unixMillisLong,
                        startTime.unixMillisLong,
                    )
                ),
                getContent()
            )
        }
    }

    private fun buildTrailingBlank(
        startDate: DateTime,
        endDate: DateTime,
        lastContent: TimeSlotContent?,
    ): List<ScheduleLiveChannel.ScheduleItem> {
        return lastContent?.let {
            // Content ending at or past the window end needs no trailing blank.
            if (it.getEndDate() >= endDate) {
                emptyList()
            } else {
                listOf(
                    ScheduleLiveChannel.ScheduleItem.Blank(
                        span = minutesBetween(
                            endDate.unixMillisLong,
                            it.getEndDate().unixMillisLong,
                        )
                    )
                )
            }
        } ?: listOf(
            ScheduleLiveChannel.ScheduleItem.Blank(
                span = minutesBetween(
                    endDate.unixMillisLong,
                    startDate.unixMillisLong,
                )
            )
        )
    }

    private fun createPendingSchedule(
        firstTimeSlot: DateTime,
        lastTimeSlot: DateTime,
    ): List<ScheduleLiveChannel.ScheduleItem> {
        return listOf(
            ScheduleLiveChannel.ScheduleItem.Pending(
                span = minutesBetween(
                    lastTimeSlot.unixMillisLong,
                    firstTimeSlot.unixMillisLong,
                )
            )
        )
    }

    private fun createErrorSchedule(
        firstTimeSlot: DateTime,
        lastTimeSlot: DateTime,
    ): List<ScheduleLiveChannel.ScheduleItem> {
        return listOf(
            ScheduleLiveChannel.ScheduleItem.Error(
                span = minutesBetween(
                    lastTimeSlot.unixMillisLong,
                    firstTimeSlot.unixMillisLong,
                )
            )
        )
    }

    // Half-hour slots of the target day, walked backwards from the end of the following day
    // and shifted back one day into the local offset
    private fun createTimeSlots(targetDate: korlibs.time.Date): List<DateTime> {
        val end = (targetDate + (DateTimeSpan(days = 2))).dateTimeDayStart
        var current = end - DateTimeSpan(minutes = 30)
        val timeSlots = mutableListOf<DateTime>()
        // Stops once current reaches the target day itself, so the slots run from 23:30 down to
        // 00:00 of the target day, which makes 48 half-hour slots.
        while (!isSameDay(current, targetDate)) {
            // Keeps the wall-clock time but reads it in the local offset before converting to UTC.
            // With an offset of -5h, local 00:00 becomes 05:00 UTC.
            timeSlots.add(
                (current - DateTimeSpan(days = 1))
                    .toOffsetUnadjusted(
                        TimeSpan.fromMilliseconds(timezoneOffsetProvider.localOffsetMillis),
                    )
                    .utc
            )
            current = current - DateTimeSpan(minutes = 30)
        }
        // Slots are collected latest first, so reversing gives ascending order.
        return timeSlots.reversed()
    }

    companion object
}
