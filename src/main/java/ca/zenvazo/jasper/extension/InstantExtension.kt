package ca.zenvazo.jasper.extension

import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

public fun stringDateToUTCInstant(stringDate: String): Instant {
    return try {
        // The space is replaced so a value like "2023-12-07 06:13:35" parses as ISO. It is read in
        // the system time zone.
        LocalDateTime.parse(stringDate.replace(" ", "T")).toInstant(TimeZone.currentSystemDefault())
    } catch (throwable: Throwable) {
        // Any parse failure yields the current time instead of throwing.
        Clock.System.now()
    }
}

public fun Instant.stripNanosecond(): Instant {
    // Reading the nanosecond part in UTC and subtracting it truncates to whole seconds, e.g.
    // 06:13:35.750 becomes 06:13:35.
    val nanosecond = this.toLocalDateTime(TimeZone.UTC).nanosecond
    return this.minus(nanosecond.nanoseconds)
}

/**
 * The function use the default TimeZone
 *
 * @return date with a format like 2023-12-07 06:13:35 or empty string if null
 */
public fun Instant?.toReadableDateTime(): String {
    return this?.let {
        // we need to remove the nanoseconds
        val stripDate = this.stripNanosecond()
        val localDateTime = stripDate.toLocalDateTime(TimeZone.currentSystemDefault())
        return localDateTime.toString().replace("T", " ").replace("Z", "")
    } ?: ""
}
