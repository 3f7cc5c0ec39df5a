package com.evtara.media.sdk.helper.string

import java.text.DateFormat
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Reads only the time-of-day fields, so a parsed value of 01:02:03 gives 1h 2m 3s; days and dates
 * are dropped.
 */
internal fun String.asDuration(format: String?): Duration? {
    val simpleDateFormat: DateFormat = SimpleDateFormat(format, Locale.getDefault())
    var durationReturn: Duration? = null

    try {
        simpleDateFormat.parse(this)?.let { date ->
            val duration = Calendar.getInstance()
            duration.time = date
            // HOUR is the 12-hour field, so 13:00 reads as 1 hour.
            val hoursInt = duration.get(Calendar.HOUR)
            val minutesInt = duration.get(Calendar.MINUTE)
            val secondsInt = duration.get(Calendar.SECOND)

            durationReturn = hoursInt.toDuration(DurationUnit.HOURS) +
                minutesInt.toDuration(DurationUnit.MINUTES) +
                secondsInt.toDuration(DurationUnit.SECONDS)
        }
    } catch (ignored: ParseException) {
        // Unparseable input yields null
    }

    return durationReturn
}

internal fun String.stripAccents(): String {
    var input = this
    val pattern: Pattern = Pattern.compile(
        "\\p{InCombiningDiacriticalMarks}+"
    )

    // NFD splits accented letters into base letter plus combining mark so the regex can drop the
    // marks.
    val decomposed = StringBuilder(Normalizer.normalize(input, Normalizer.Form.NFD))

    // Ł and ł have no decomposition, so NFD leaves them intact and they are swapped by hand.
    replaceStrokedLetters(decomposed)
    input = pattern.matcher(decomposed).replaceAll("")

    return input
}

/**Converts these characters:
 * "ł" -> "l"
 * "Ł" -> "L"
 */
private fun replaceStrokedLetters(decomposed: java.lang.StringBuilder) {
    val length: Int = decomposed.length

    // Each swap deletes then inserts at the same index, so the length never changes and the loop
    // bound stays valid.
    for (i in 0 until length) {
        if (decomposed[i] == 'Ł') {
            decomposed.deleteCharAt(i)
            decomposed.insert(i, 'L')
        } else if (decomposed[i] == 'ł') {
            decomposed.deleteCharAt(i)
            decomposed.insert(i, 'l')
        }
    }
}
