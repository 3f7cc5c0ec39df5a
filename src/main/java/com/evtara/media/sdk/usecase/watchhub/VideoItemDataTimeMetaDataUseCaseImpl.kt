package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.DateParser
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.helper.formatter.TimeFormatter
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.dralanor.trikot.kword.I18N
import korlibs.time.DateTimeTz
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single

/**
 * Builds the time text shown on video items: a clock-time range for live videos and an elapsed
 * time for everything else.
 */
@Single
class VideoItemDataTimeMetaDataUseCaseImpl(
    private val i18N: I18N,
    private val dateParserFactory: DateParserFactory,
    dateFormatterFactory: DateFormatterFactory,
    private val timeFormatter: TimeFormatter,
    private val dateProvider: DateProvider
) : VideoItemDataTimeMetaDataUseCase {

    /**
     * Schedule strings carry an offset such as +hh:mm; a string that does not match this pattern
     * is treated as missing.
     */
    private val dateParser: DateParser = dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ssXXX")
    private val timeDateFormatter: DateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.Time)
    private val amPmDateFormatter: DateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AmPm)

    /**
     * A null or unparseable start or end is dropped rather than failing, so the result may hold
     * only one end of the range.
     */
    override fun formatStartAndEndTime(startTime: String?, endTime: String?, utc: Boolean): String {
        return formatTimeRange(startTime?.let { dateParser.tryParseDateOrNull(it) }, endTime?.let { dateParser.tryParseDateOrNull(it) }, utc)
    }

    override fun formatStartAndEndTimeForAccessibility(startTime: String?, endTime: String?, utc: Boolean): String {
        return formatTimeRangeForAccessibility(startTime?.let { dateParser.tryParseDateOrNull(it) }, endTime?.let { dateParser.tryParseDateOrNull(it) }, utc)
    }

    /**
     * "Now" comes from dateProvider rather than the system clock, so elapsed time follows whatever
     * clock that provider gives.
     */
    override fun getElapsedTime(publishedDate: String): String {
        return timeFormatter.getElapsedTimeSinceDate(
            parsePublishedDate(publishedDate),
            dateProvider.nowLocal().utc.unixMillisLong.let { Instant.fromEpochMilliseconds(it) }
        )
    }

    override fun getElapsedTimeForAccessibility(publishedDate: String): String {
        return timeFormatter.getElapsedTimeSinceDateForAccessibility(
            parsePublishedDate(publishedDate),
            dateProvider.nowLocal().utc.unixMillisLong.let { Instant.fromEpochMilliseconds(it) }
        )
    }

    /**
     * Live videos show a range only when both scheduled start and end are known; otherwise, and
     * when a non-live video has no last-modified date, the result is an empty string.
     */
    override fun getVideoTimeMetaData(videoViewData: VideoViewData): String {
        return if (videoViewData.isLive) {
            val startTime: DateTimeTz? = videoViewData.scheduleStartDateTime
            val endTime: DateTimeTz? = videoViewData.scheduleEndDateTime

            val startEndDateString: String? = if (startTime != null && endTime != null) {
                formatTimeRange(startTime, endTime)
            } else {
                null
            }
            startEndDateString ?: ""
        } else {
            val text: String? = (videoViewData.lastModifiedDateTime)
                ?.let { lastModifiedDateTime ->
                    Instant.fromEpochMilliseconds(lastModifiedDateTime.utc.unixMillisLong)
                }
                ?.let { timeFormatter.getElapsedTimeSinceDate(it) }
            text ?: ""
        }
    }

    override fun getVideoTimeMetaDataForAccessibility(videoViewData: VideoViewData): String {
        return if (videoViewData.isLive) {
            val startTime: DateTimeTz? = videoViewData.scheduleStartDateTime
            val endTime: DateTimeTz? = videoViewData.scheduleEndDateTime

            val startEndDateString: String? = if (startTime != null && endTime != null) {
                formatTimeRangeForAccessibility(startTime, endTime)
            } else {
                null
            }
            startEndDateString ?: ""
        } else {
            val text: String? = (videoViewData.lastModifiedDateTime)
                ?.let { lastModifiedDateTime ->
                    Instant.fromEpochMilliseconds(lastModifiedDateTime.utc.unixMillisLong)
                }
                ?.let { timeFormatter.getElapsedTimeSinceDateForAccessibility(it) }
            text ?: ""
        }
    }

    /**
     * With start S and end E this gives "S - E"; with only E it gives " - E", and with only S it
     * gives "S".
     */
    private fun formatTimeRange(startTime: DateTimeTz?, endTime: DateTimeTz?, utc: Boolean = true): String {
        val formattedStartTime: String = formatTime(startTime, utc) ?: ""
        val formattedEndTime: String? = formatTime(endTime, utc)?.let { " - $it" }

        return formattedStartTime + (formattedEndTime ?: "")
    }

    private fun formatTimeRangeForAccessibility(
        startTime: DateTimeTz?,
        endTime: DateTimeTz?,
        utc: Boolean = true
    ): String {
        // Each side is prefixed with the translated "from" or "to" word so screen readers speak
        // the range as a phrase.
        val formattedStartDate: String? = formatTime(startTime, utc)?.let {
            "${i18N.get(KWordTranslation.TIME_RANGE_FROM)} $it"
        }
        val formattedEndDate: String? = formatTime(endTime, utc)?.let {
            "${i18N.get(KWordTranslation.TIME_RANGE_TO)} $it"
        }

        return listOfNotNull(formattedStartDate, formattedEndDate).joinToString(" ")
    }

    private fun formatTime(time: DateTimeTz?, utc: Boolean): String? {
        // Time and AM/PM parts are joined with no separator, and a null part becomes empty.
        return time?.let { timeDateFormatter.formatNullableDate(it, utc).orEmpty() + amPmDateFormatter.formatNullableDate(it, utc).orEmpty() }
    }

    /**
     * Patterns run from most to least specific (milliseconds and zone, literal Z, seconds,
     * minutes); the first that parses wins. If none match, the current instant is used.
     */
    private fun parsePublishedDate(publishedDate: String): Instant {
        val dateTime: DateTimeTz? = dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss.SSSz").tryParseDateOrNull(publishedDate)
            ?: dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss'Z'").tryParseDateOrNull(publishedDate)
            ?: dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm:ss").tryParseDateOrNull(publishedDate)
            ?: dateParserFactory.createDateParser("yyyy-MM-dd'T'HH:mm").tryParseDateOrNull(publishedDate)

        return dateTime?.utc?.unixMillisLong?.let { Instant.fromEpochMilliseconds(it) } ?: Clock.System.now()
    }
}
