package com.evtara.media.sdk.extensions

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.helper.string.asDuration
import com.evtara.media.sdk.helper.string.stripAccents
import com.evtara.media.sdk.model.configuration.DynamicSizeHelper
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.Color
import kotlin.time.Duration

/**
 * Splits on every delimiter and rejoins without them, so "a b" with delimiter " " becomes "AB";
 * the delimiters are dropped from the result.
 */
internal fun String.capitalize(delimiters: Array<String>, ignoreFirstWord: Boolean): String {
    val split = this.split(*delimiters)

    return buildString {
        for (index in split.indices) {
            var str = split[index]
            if (index != 0 || !ignoreFirstWord) {
                str = str.capitalize()
            }
            append(str)
        }
    }
}

internal fun String.getUrl(size: Int): String = getUrl(size, size)

internal fun String.getUrl(intendedWidth: Int, intendedHeight: Int): String {
    return DynamicSizeHelper.getUrl(this, intendedWidth, intendedHeight)
}

internal fun String.replace(values: Map<String, String>, ignoreCase: Boolean = false): String {
    return replace(
        pairs = values.toList().toTypedArray(),
        ignoreCase = ignoreCase
    )
}

/**
 * Pairs are applied in order on the running result, so a later pair can rewrite text inserted by
 * an earlier one.
 */
internal fun String.replace(
    pairs: Array<Pair<String, String>>,
    ignoreCase: Boolean = false
): String {
    var retVal = this
    for (pair in pairs) {
        retVal = retVal.replace(
            oldValue = pair.first,
            newValue = pair.second,
            ignoreCase = ignoreCase
        )
    }
    return retVal
}

/**
 * Uppercases the first character of the string.
 */
internal fun String.capitalize(): String {
    return if (isNotEmpty()) this[0].uppercase() + substring(1) else this
}

/**
 * Appends the given [value] to the string if it is not empty.
 *
 * @param value The value to be appended
 * @return The string with the value appended
 */
internal fun String.appendIfNotEmpty(value: String): String {
    return if (isNotEmpty()) this + value else this
}

/**
 * Builds a spoken form of a "HH:mm:ss", "mm:ss" or "ss" duration, leaving out zero parts.
 */
internal fun String.asAccessibilityDuration(i18N: I18N): String {
    // Reversed so index 0 is always seconds, 1 minutes and 2 hours, whatever the number of parts.
    val parts = split(":").reversed()

    val hours = parts.getOrNull(2)
        ?.toIntOrNull()
        ?.takeIf { it != 0 }
        ?.let { "$it ${i18N.get(if (it == 1) KWordTranslation.HOUR else KWordTranslation.HOURS)}" }

    val minutes = parts.getOrNull(1)
        ?.toIntOrNull()
        ?.takeIf { it != 0 }
        ?.let { "$it ${i18N.get(if (it == 1) KWordTranslation.MINUTE else KWordTranslation.MINUTES)}" }

    // A blank seconds part, as in "5:", is skipped here rather than left to the integer parse.
    val seconds = parts.getOrNull(0)
        ?.takeIf { it.isNotBlank() }
        ?.toIntOrNull()
        ?.takeIf { it != 0 }
        ?.let { "$it ${i18N.get(if (it == 1) KWordTranslation.SECOND else KWordTranslation.SECONDS)}" }

    val components = listOfNotNull(hours, minutes, seconds)
    // With every part zero or unparsable there are no components and the result is an empty
    // string.
    return when (components.size) {
        1 -> components[0]
        2 -> "${components[0]} ${i18N.get(KWordTranslation.AND)} ${components[1]}"
        3 -> "${components[0]}, ${components[1]} ${i18N.get(KWordTranslation.AND)} ${components[2]}"
        else -> ""
    }
}

/**
 * One part is read as seconds and two as minutes:seconds; three or more parts all use the hours
 * format.
 */
internal fun String.asDuration(): Duration? {
    val format = when (split(":").size) {
        1 -> "ss"
        2 -> "mm:ss"
        else -> "HH:mm:ss"
    }
    return asDuration(format)
}

internal fun String?.defaultIfEmpty(value: String = ""): String = if (isNullOrEmpty()) value else this

/**
 * Prepends the given [value] to the string if it is not empty.
 *
 * @param value The value to be prepended
 * @return The string with the value prepended
 */
internal fun String.prependIfNotEmpty(value: String): String {
    // An empty receiver returns "" without the prefix, unlike prependIfNotNullOrEmpty, which
    // returns null.
    return if (isEmpty()) "" else value + this
}

internal fun String?.prependIfNotNullOrEmpty(value: String) = if (isNullOrEmpty()) null else value + this

/**
 * Wrap a string in square brackets
 */
internal fun String.wrapInSquareBrackets() = "[$this]"

internal fun String?.takeTrimmedIfNotEmpty(): String? {
    return this
        ?.trim()
        ?.takeIf {
            it.isNotEmpty()
        }
}

internal fun String.isAbsoluteUrl(): Boolean {
    return startsWith("http://") || startsWith("https://")
}

internal fun String.isValidDurationToDisplay(): Boolean {
    val duration = asDuration()
    // "00:00" parses but is rejected, since only a strictly positive length counts as displayable.
    return duration != null && duration.inWholeSeconds > 0L
}

/**
 * A simple email validation check.
 *
 * @return true if the string matches the pattern "some+text@text.some+text", false otherwise
 */
internal fun String?.isValidEmail(): Boolean = orEmpty().matches(".+@[^.]+\\..+".toRegex())

/**
 * A phone number validation check.
 *
 * @return true if the string is made of exactly 10 digits
 */
internal fun String?.isPhoneNumberValid(): Boolean = orEmpty().matches("^[0-9]{10}$".toRegex())

internal fun String?.orDefault(value: String = ""): String = this ?: value

internal fun Float.formatRatioAsPercentage(): String = "${(this * 100).toInt()}%"

/**
 * The end is exclusive-style (index + length) although IntRange is inclusive; a missing value
 * gives index -1 and a range of -1 to length - 1.
 */
internal fun String.rangeOf(value: String, firstOccurrence: Boolean = true): IntRange {
    val index = if (firstOccurrence) indexOf(value) else lastIndexOf(value)
    return IntRange(index, index + value.length)
}

internal fun String.rangesOf(value: String): List<IntRange> {
    val ranges = mutableListOf<IntRange>()
    var index = indexOf(value)
    while (index != -1) {
        ranges.add(IntRange(index, index + value.length))
        // Searching from index + 1 keeps overlapping matches, so "aaa" with "aa" yields starts 0
        // and 1.
        index = indexOf(value, index + 1)
    }
    return ranges
}

internal fun String.removeWhitespaces(): String {
    return this.replace("\\s+".toRegex(), "")
}

internal fun String.safeReplace(oldValue: String, newValue: String?): String {
    return if (newValue != null) replace(oldValue, newValue) else this
}

internal fun String.stripHtml(): String {
    // Closing tags become a space so words in adjacent elements stay apart; other tags vanish, and
    // trailing spaces are trimmed.
    return replace(Regex("</[^>]*>"), " ")
        .replace(Regex("<[^>]*>"), "")
        .trimEnd(' ')
}

/**
 * Sanitizes a string for the purpose of searching.
 *
 * - Trims whitespace
 * - Lowercases the content
 * - Strips accents ([String.stripAccents])
 *
 * @return A string ready to use for searching.
 */
internal fun String.sanitizeForSearch() = trim().lowercase().stripAccents()

/**
 * Parses a "RRGGBB" or "#RRGGBB" hex string, falling back to [defaultColor] when invalid.
 */
internal fun String?.toColor(defaultColor: Color = Color.none): Color {
    // Uppercasing first lets lowercase hex digits pass the check against A-F.
    var hex = this?.uppercase() ?: return defaultColor
    val hexChars = ('0'..'9') + ('A'..'F')
    if (hex.length == 6) {
        hex = "#$hex"
    }
    if (hex.length == 7 && hex[0] == '#') {
        // Validation here keeps toInt(16) below from throwing on non-hex input.
        if (hex.substring(1..6).any { it !in hexChars }) {
            return defaultColor
        }
        return Color(
            hex.substring(1..2).toInt(16),
            hex.substring(3..4).toInt(16),
            hex.substring(5..6).toInt(16)
        )
    }
    return defaultColor
}
