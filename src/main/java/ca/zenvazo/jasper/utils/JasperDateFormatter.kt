package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLanguage.EN
import ca.zenvazo.jasper.api.capi.models.JasperLanguage.FR
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaZoneId
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Formats an Instant in one of the JasperDateFormatterFormat styles; when timeZoneOverride is
 * null, formatters keep the JVM default time zone.
 */
class JasperDateFormatter(
        private val timeZoneOverride: TimeZone? = null
) {
    /**
     * Shared across calls, unlike the other formats which are built per call; SimpleDateFormat is
     * mutable, so concurrent formatDate calls with SHORT share this one instance.
     */
    private val shortDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    private fun DateFormat.applyTimeZone(): DateFormat {
        // The override is applied on every call, so the shared short format always ends up in the
        // override zone when one is set.
        timeZoneOverride?.let { this.timeZone = java.util.TimeZone.getTimeZone(timeZoneOverride.toJavaZoneId()) }
        return this
    }

    private fun createWeekdayTimeFormat(language: JasperLanguage): DateFormat = SimpleDateFormat("EEEE h:mm aa", language.toLocale())

    private fun createLongDateFormat(language: JasperLanguage): DateFormat = DateFormat.getDateInstance(DateFormat.LONG, language.toLocale())

    private fun createMediumDateFormat(language: JasperLanguage): DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, language.toLocale())

    /**
     * English gives "9:27:28 AM", French the 24-hour "18:45:08".
     */
    private fun createTimeOfDayLongFormat(language: JasperLanguage) =
            if (language == EN) SimpleDateFormat("h:mm:ss a", Locale.ENGLISH) else SimpleDateFormat("HH:mm:ss", Locale.FRENCH)

    /**
     * English uses a 12-hour clock ("9:00 AM"), French a 24-hour clock with a literal h ("18h30").
     */
    private fun createTimeOfDayShortFormat(language: JasperLanguage) =
            if (language == EN) SimpleDateFormat("h:mm a", Locale.ENGLISH) else SimpleDateFormat("HH'h'mm", Locale.FRENCH)

    private fun JasperLanguage.toLocale(): Locale = when (this) {
        EN -> Locale.ENGLISH
        FR -> Locale.FRENCH
    }

    /**
     * Defaults to MEDIUM in English, which for the LONG and MEDIUM cases follows the JDK locale
     * date styles.
     */
    fun formatDate(
            date: Instant,
            format: JasperDateFormatterFormat = JasperDateFormatterFormat.MEDIUM,
            language: JasperLanguage = EN
    ): String {
        return when (format) {
            JasperDateFormatterFormat.LONG -> createLongDateFormat(language).applyTimeZone().format(date.toJavaDate())
            JasperDateFormatterFormat.DAY_PART -> createWeekdayTimeFormat(language).applyTimeZone().format(date.toJavaDate())
            JasperDateFormatterFormat.MEDIUM -> createMediumDateFormat(language).applyTimeZone().format(date.toJavaDate())
            JasperDateFormatterFormat.SHORT -> shortDateFormat.applyTimeZone().format(date.toJavaDate())
            JasperDateFormatterFormat.TIME_OF_DAY_SHORT -> createTimeOfDayShortFormat(language).applyTimeZone().format(date.toJavaDate())
            JasperDateFormatterFormat.TIME_OF_DAY_LONG -> createTimeOfDayLongFormat(language).applyTimeZone().format(date.toJavaDate())
        }
    }
}
