package com.evtara.media.widgets.usecase

import com.evtara.media.localization.WidgetsKWordTranslation
import com.evtara.media.widgets.extensions.weeks
import com.dralanor.trikot.kword.I18N
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil
import kotlinx.datetime.Instant
import org.koin.core.annotation.Single

@Single
public class NWTimeFormatUseCaseImpl(
    private val i18N: I18N,
) : NWTimeFormatUseCase {
    override fun formatElapsedTime(
        date: Instant,
        now: Instant
    ): String {
        // The period is computed in UTC, so day and month boundaries fall at UTC midnight, not
        // local midnight.
        val difference = date.periodUntil(now, TimeZone.UTC)

        // Branches run from the largest unit down. The first non-zero unit wins and smaller units
        // are dropped: 1 year 3 months gives only the one-year text. A date after now gives
        // negative components, which pass every branch and produce the recent text.
        return when {
            difference.years > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_YEARS_AGO_FULL, "time" to "${difference.years}")
            difference.years == 1 -> i18N[WidgetsKWordTranslation.CONTENT_TIME_YEAR_AGO_FULL]
            difference.months > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_MONTHS_AGO_FULL, "time" to "${difference.months}")
            difference.months == 1 -> i18N[WidgetsKWordTranslation.CONTENT_TIME_MONTH_AGO_FULL]
            // weeks comes from an extension on the period. It is checked before days, so a gap of
            // several weeks is shown in weeks.
            difference.weeks > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_WEEKS_AGO_FULL, "time" to "${difference.weeks}")
            difference.weeks == 1 -> i18N[WidgetsKWordTranslation.CONTENT_TIME_WEEK_AGO_FULL]
            difference.days > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_DAYS_AGO, "time" to "${difference.days}")
            // Exactly one day uses a key with no time argument.
            difference.days == 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_DAY_AGO)
            difference.hours > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_HOURS_AGO, "time" to "${difference.hours}")
            // One hour reuses the plural hours key with time set to 1.
            difference.hours == 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_HOURS_AGO, "time" to "${difference.hours}")
            // Any gap under one minute, with every larger unit at zero, falls to the recent text.
            difference.minutes >= 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_MINUTES_AGO, "time" to "${difference.minutes}")
            difference.minutes == 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_MINUTES_AGO, "time" to "${difference.minutes}")
            else -> i18N[WidgetsKWordTranslation.CONTENT_TIME_STAMP_RECENT]
        }
    }

    override fun getElapsedTimeSinceDateForAccessibility(
        date: Instant,
        now: Instant
    ): String {
        // Uses the same UTC period as formatElapsedTime, so both texts agree on the unit shown.
        val difference = date.periodUntil(now, TimeZone.UTC)

        return when {
            // The years, months and weeks branches use the same keys as the visual text.
            difference.years > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_YEARS_AGO_FULL, "time" to "${difference.years}")
            difference.years == 1 -> i18N[WidgetsKWordTranslation.CONTENT_TIME_YEAR_AGO_FULL]
            difference.months > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_MONTHS_AGO_FULL, "time" to "${difference.months}")
            difference.months == 1 -> i18N[WidgetsKWordTranslation.CONTENT_TIME_MONTH_AGO_FULL]
            difference.weeks > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_WEEKS_AGO_FULL, "time" to "${difference.weeks}")
            difference.weeks == 1 -> i18N[WidgetsKWordTranslation.CONTENT_TIME_WEEK_AGO_FULL]
            // From days down, except the single-day case, the accessibility variants of the keys
            // are used.
            difference.days > 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_DAYS_AGO_ACCESSIBILITY, "time" to "${difference.days}")
            difference.days == 1 -> i18N.t(WidgetsKWordTranslation.CONTENT_TIME_DAY_AGO)
            // The hour and minute branches mirror formatElapsedTime, but with the accessibility
            // keys.
            difference.hours > 1 ->
                i18N.t(
                    WidgetsKWordTranslation.CONTENT_TIME_HOURS_AGO_ACCESSIBILITY,
                    "time" to "${difference.hours}"
                )
            difference.hours == 1 ->
                i18N.t(
                    WidgetsKWordTranslation.CONTENT_TIME_HOURS_AGO_ACCESSIBILITY,
                    "time" to "${difference.hours}"
                )
            difference.minutes >= 1 ->
                i18N.t(
                    WidgetsKWordTranslation.CONTENT_TIME_MINUTES_AGO_ACCESSIBILITY,
                    "time" to "${difference.minutes}"
                )
            difference.minutes == 1 ->
                i18N.t(
                    WidgetsKWordTranslation.CONTENT_TIME_MINUTES_AGO_ACCESSIBILITY,
                    "time" to "${difference.minutes}"
                )
            else -> i18N[WidgetsKWordTranslation.CONTENT_TIME_STAMP_RECENT]
        }
    }

    public companion object
}
