package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

@Suppress("MagicNumber")
fun Float?.formatMemoryUsage(): String {
    if (this != null && this > 0) {
        // Rounds to two decimals, e.g. 12.3456 becomes 12.35 MB; zero and negative values read as
        // N/A.
        return (round(this * 100) / 100).toString() + " MB"
    }
    return "N/A"
}

@Suppress("MagicNumber")
fun Float?.secondsToFormattedTime(i18n: I18N): String {
    if (this != null) {
        val durationSeconds = this.toDouble().toDuration(DurationUnit.SECONDS)
        // Hours are only shown when non-zero; fractional seconds are dropped by toComponents.
        return durationSeconds.toComponents { hours, minutes, seconds, _ ->
            if (hours == 0L) {
                formatMinutesSeconds(i18n, minutes, seconds)
            } else {
                "$hours${i18n.get(JasperKWordTranslation.TIME_HOURS_ABBREVIATION)} ${
                    formatMinutesSeconds(
                        i18n,
                        minutes,
                        seconds
                    )
                }"
            }
        }
    }
    // A null duration renders as an empty string rather than a zero time.
    return ""
}

@Suppress("MagicNumber")
fun Float?.secondsToFormattedTimeNoSeconds(i18n: I18N): String {
    if (this != null) {
        val durationSeconds = this.toDouble().toDuration(DurationUnit.SECONDS)
        return durationSeconds.toComponents { hours, minutes, _, _ ->
            if (hours == 0L) {
                "$minutes${i18n.get(JasperKWordTranslation.TIME_MINUTES_ABBREVIATION_SHORT)}"
            } else {
                "$hours${i18n.get(JasperKWordTranslation.TIME_HOURS_ABBREVIATION)} $minutes${i18n.get(JasperKWordTranslation.TIME_MINUTES_ABBREVIATION_SHORT)}"
            }
        }
    }
    return ""
}

private fun formatMinutesSeconds(i18n: I18N, minutes: Int, seconds: Int): String {
    return if (seconds == 0) {
        "$minutes${i18n.get(JasperKWordTranslation.TIME_MINUTES_ABBREVIATION)}"
    } else {
        // Seconds are padded to two digits, e.g. 5 becomes "05", while minutes are not.
        val secondsString = seconds.toString().padStart(2, '0')
        "$minutes${i18n.get(JasperKWordTranslation.TIME_MINUTES_ABBREVIATION)} $secondsString${
            i18n.get(
                JasperKWordTranslation.TIME_SECONDS_ABBREVIATION
            )
        }"
    }
}

@Suppress("ReturnCount")
fun Duration.toAccessibilityTime(
    i18n: I18N,
    suffix: String = ""
): String {
    // Checked first because every component is zero here and each part below would otherwise be
    // empty.
    if (inWholeSeconds == 0L) {
        return "0 ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_SECONDS)} $suffix"
    }

    return toComponents { hours, minutes, seconds, _ ->
        val hoursText = hours.takeIf { it != 0L }?.let {
            "$it ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_HOURS)}"
        }.orEmpty()

        val minutesText = minutes.takeIf { it != 0 }?.let {
            val separator = if (hoursText.isNotBlank()) " " else ""
            "$separator$it ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_MINUTES)}"
        }.orEmpty()

        // The liaison word joins seconds only when minutes precede them; with hours and no minutes
        // the seconds follow with no separator.
        val secondsText = seconds.takeIf { it != 0 }?.let {
            val separator = if (minutesText.isNotBlank())
                " ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_LIAISON)} " else ""
            "$separator$it ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_SECONDS)}"
        }.orEmpty()

        // A blank suffix is passed through unchanged, so a whitespace-only suffix is appended
        // without a leading space.
        val suffixText = suffix.takeIf { it.isNotBlank() }?.let { " $it" } ?: suffix

        "$hoursText$minutesText$secondsText$suffixText"
    }
}

fun Duration.floor(durationUnit: DurationUnit): Duration {
    // Truncates toward zero in the given unit, e.g. 1.9 seconds floored to seconds gives 1 second.
    return toLong(durationUnit).toDuration(durationUnit)
}

fun Publisher<Long>.toDurationPublisher(unit: DurationUnit = DurationUnit.MILLISECONDS): Publisher<Duration> {
    return map { it.toDuration(unit) }
}

@Suppress("MagicNumber")
fun Duration.toTimestampLabel(): String {
    val builder = StringBuilder()

    // Hours are not wrapped, so 25 hours renders as "25:00:00"; under an hour the hours part is
    // omitted.
    val hours = inWholeHours.toInt()
    if (hours > 0) {
        builder.append(hours)
        builder.append(":")
    }

    // Minutes and seconds take the remainder of 60 so they stay within 00 to 59.
    return builder
        .append((inWholeMinutes.toInt() % 60).toString().padStart(2, '0'))
        .append(":")
        .append((inWholeSeconds.toInt() % 60).toString().padStart(2, '0'))
        .toString()
}
