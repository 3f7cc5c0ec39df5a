package com.evtara.media.sdk.helper.formatter

import com.evtara.media.localization.KWordTranslation
import com.dralanor.trikot.kword.I18N
import korlibs.time.DateTime
import kotlin.jvm.JvmOverloads
import kotlin.math.floor
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single

@Single
class TimeFormatter(
    private val i18n: I18N
) {
    companion object

    /**
     * Based on the given date, calculates the total time passed since that date, limited to the nearest time
     * frame (days, minutes, weeks, etc.)
     */
    @JvmOverloads
    fun getElapsedTimeSinceDate(date: Instant, now: Instant = Clock.System.now()): String {
        // Negative or zero when date is at or after now; the first branch catches that before any
        // unit check.
        val duration = now.toEpochMilliseconds() - date.toEpochMilliseconds()
        // Integer division truncates, so 119 seconds counts as 1 minute and 23 hours 59 minutes as
        // 23 hours.
        val minutesAgo = (duration / 1000 / 60)
        val hoursAgo = (duration / 1000 / 60 / 60)
        val daysAgo = (duration / 1000 / 60 / 60 / 24)
        // Weeks come from whole days, so 13 days gives 1 week and 14 days gives 2.
        val weeksAgo = floor(daysAgo / 7.0).toLong()
        // Calendar months, not elapsed time: Jan 31 to Feb 1 counts as 1 month even though only a
        // day passed.
        val monthsAgo = monthsBetween(date, now)
        // A year is 52 weeks (364 days), so 364 days already counts as 1 year.
        val yearsAgo = floor(weeksAgo / 52.0).toLong()

        // Branch order matters: each check assumes all smaller units have already failed.
        return when {
            duration <= 0 -> i18n.get(KWordTranslation.CONTENT_TIME_STAMP_RECENT)
            minutesAgo < 60 -> i18n.t(
                KWordTranslation.CONTENT_TIME_MINUTES_AGO,
                "time" to minutesAgo.toString()
            )
            hoursAgo < 24 -> i18n.t(
                KWordTranslation.CONTENT_TIME_HOURS_AGO,
                "time" to hoursAgo.toString()
            )
            daysAgo < 7 -> i18n.t(
                KWordTranslation.CONTENT_TIME_DAYS_AGO,
                "time" to daysAgo.toString()
            )
            // Reached only at 7 days or more, so weeksAgo is at least 1 and this covers days 7 to
            // 13.
            weeksAgo <= 1 -> i18n.get(KWordTranslation.CONTENT_TIME_WEEK_AGO_FULL)
            weeksAgo < 4 -> i18n.t(
                KWordTranslation.CONTENT_TIME_WEEKS_AGO_FULL,
                "time" to weeksAgo.toString()
            )
            // Weeks 4 and up fall here; a calendar difference of 0 (e.g. days 28 to 30 within one
            // month) counts as one month.
            monthsAgo <= 1 -> i18n.get(KWordTranslation.CONTENT_TIME_MONTH_AGO_FULL)
            monthsAgo < 12 -> i18n.t(
                KWordTranslation.CONTENT_TIME_MONTHS_AGO_FULL,
                "time" to monthsAgo.toString()
            )
            // Also catches yearsAgo of 0 when monthsAgo is 12 or more, e.g. 12 calendar months but
            // under 364 days.
            yearsAgo <= 1 -> i18n.get(KWordTranslation.CONTENT_TIME_YEAR_AGO_FULL)
            else -> i18n.t(
                KWordTranslation.CONTENT_TIME_YEARS_AGO_FULL,
                "time" to yearsAgo.toString()
            )
        }
    }

    /**
     * Based on the given date, calculates the total time passed since that date in a format that is meant
     * to be read by talkback.
     */
    fun getElapsedTimeSinceDateForAccessibility(date: Instant, now: Instant = Clock.System.now()): String {
        val duration = now.toEpochMilliseconds() - date.toEpochMilliseconds()
        val minutesAgo = (duration / 1000 / 60)
        val hoursAgo = (duration / 1000 / 60 / 60)
        val daysAgo = (duration / 1000 / 60 / 60 / 24)
        val weeksAgo = floor(daysAgo / 7.0).toLong()
        val monthsAgo = monthsBetween(date, now)
        val yearsAgo = floor(weeksAgo / 52.0).toLong()

        return when {
            duration <= 0 -> i18n.get(KWordTranslation.CONTENT_TIME_STAMP_RECENT)
            // Singular keys for exactly one unit; the count is still passed in as "time".
            minutesAgo == 1L -> i18n.t(
                KWordTranslation.CONTENT_TIME_MINUTE_AGO_ACCESSIBILITY,
                "time" to minutesAgo.toString()
            )
            minutesAgo < 60 -> i18n.t(
                KWordTranslation.CONTENT_TIME_MINUTES_AGO_ACCESSIBILITY,
                "time" to minutesAgo.toString()
            )
            hoursAgo == 1L -> i18n.t(
                KWordTranslation.CONTENT_TIME_HOUR_AGO_ACCESSIBILITY,
                "time" to hoursAgo.toString()
            )
            hoursAgo < 24 -> i18n.t(
                KWordTranslation.CONTENT_TIME_HOURS_AGO_ACCESSIBILITY,
                "time" to hoursAgo.toString()
            )
            daysAgo == 1L -> i18n.t(
                KWordTranslation.CONTENT_TIME_DAY_AGO_ACCESSIBILITY,
                "time" to daysAgo.toString()
            )
            daysAgo < 7 -> i18n.t(
                KWordTranslation.CONTENT_TIME_DAYS_AGO_ACCESSIBILITY,
                "time" to daysAgo.toString()
            )
            // From here on, the same keys as the visual version are shared.
            weeksAgo <= 1 -> i18n.get(KWordTranslation.CONTENT_TIME_WEEK_AGO_FULL)
            weeksAgo < 4 -> i18n.t(
                KWordTranslation.CONTENT_TIME_WEEKS_AGO_FULL,
                "time" to weeksAgo.toString()
            )
            monthsAgo <= 1 -> i18n.get(KWordTranslation.CONTENT_TIME_MONTH_AGO_FULL)
            monthsAgo < 12 -> i18n.t(
                KWordTranslation.CONTENT_TIME_MONTHS_AGO_FULL,
                "time" to monthsAgo.toString()
            )
            yearsAgo <= 1 -> i18n.get(KWordTranslation.CONTENT_TIME_YEAR_AGO_FULL)
            else -> i18n.t(
                KWordTranslation.CONTENT_TIME_YEARS_AGO_FULL,
                "time" to yearsAgo.toString()
            )
        }
    }

    private fun monthsSinceEpoch(instant: Instant): Int {
        val date = DateTime.fromUnixMillis(instant.toEpochMilliseconds())
        // Months counted from year 0, so subtracting two values gives a calendar-month difference;
        // 2024-03 minus 2023-11 is 24291 - 24286 = 5.
        return date.year.year * 12 + date.month.index0
    }

    private fun monthsBetween(date: Instant, now: Instant): Int {
        return monthsSinceEpoch(now) - monthsSinceEpoch(date)
    }
}
