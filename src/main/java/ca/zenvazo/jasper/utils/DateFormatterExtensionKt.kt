package ca.zenvazo.jasper.utils

/**
 * Rewrites an already formatted French time so a screen reader speaks it in words; returns null
 * for other formats or when no time is found.
 */
fun String.accessibilityFrenchTimeOfDay(format: JasperDateFormatterFormat): String? {
    val regex = when (format) {
        JasperDateFormatterFormat.TIME_OF_DAY_SHORT -> """(\d{1,2})h(\d{2})""".toRegex()
        JasperDateFormatterFormat.TIME_OF_DAY_LONG -> """(\d{1,2}):(\d{2}):(\d{2})""".toRegex()
        else -> return null
    }

    // find matches anywhere in the string, so surrounding text is ignored and only the first time
    // is used.
    val match = regex.find(this) ?: return null

    return if (format == JasperDateFormatterFormat.TIME_OF_DAY_SHORT) {
        val (hourStr, minuteStr) = match.destructured
        val hour = hourStr.toIntOrNull()
        val minute = minuteStr.toIntOrNull()

        val hourText = formatHour(hour)
        // Zero minutes are dropped, so "14h00" reads as "14 heure".
        val minuteText = minute?.takeIf { it != 0 }?.let { " $it" } ?: ""

        "$hourText$minuteText"
    } else {
        val (hourStr, minuteStr, secondStr) = match.destructured
        val hour = hourStr.toIntOrNull()
        val minute = minuteStr.toIntOrNull()
        val second = secondStr.toIntOrNull()

        val hourText = formatHour(hour)
        // The "minutes" unit is only spelled out when seconds follow or are unknown
        val minuteText = minute?.takeIf { it != 0 }?.let {
            // A null second also compares unequal to 0, so the unit is spelled out unless seconds
            // are exactly zero.
            if (second != 0) " $it minutes" else " $it"
        } ?: ""
        val secondText = second?.takeIf { it != 0 }?.let { " et $it secondes" } ?: ""

        "$hourText$minuteText$secondText"
    }
}

/**
 * Midnight and noon get their own words; a null hour yields an empty prefix so the minutes still
 * read.
 */
private fun formatHour(hour: Int?): String {
    return when (hour) {
        0 -> "minuit"
        12 -> "midi"
        null -> ""
        else -> "$hour heure"
    }
}

/**
 * English counterpart of the French version; the AM/PM marker is kept as matched.
 */
fun String.accessibilityEnglishTimeOfDay(format: JasperDateFormatterFormat): String? {
    val regex = when (format) {
        JasperDateFormatterFormat.TIME_OF_DAY_SHORT ->
            """(\d{1,2}):(\d{2}) ([AP]M)""".toRegex()
        JasperDateFormatterFormat.TIME_OF_DAY_LONG ->
            """(\d{1,2}):(\d{2}):(\d{2}) ([AP]M)""".toRegex()
        else -> return null
    }

    val match = regex.find(this) ?: return null

    return if (format == JasperDateFormatterFormat.TIME_OF_DAY_SHORT) {
        val (hour, minute, period) = match.destructured
        val minuteValue = minute.toIntOrNull()?.takeIf { it != 0 }?.let { " $it" } ?: ""
        "$hour$minuteValue $period"
    } else {
        val (hour, minute, second, period) = match.destructured
        val minuteValue = minute.toIntOrNull()?.takeIf { it != 0 }?.let { " $it" } ?: ""
        // Seconds come after the period, e.g. "3:05:07 PM" reads "3 5 PM and 7 seconds".
        val secondValue = second.toIntOrNull()?.takeIf { it != 0 }?.let { " and $it seconds" } ?: ""
        "$hour$minuteValue $period$secondValue"
    }
}
