package com.evtara.media.um.utils

/**
 * Requires text, an at sign, a dot-free domain label, a dot, then more text.
 */
fun String?.isValidEmail() = this?.isEmpty() == false && ".+@[^.]+\\..+".toRegex().matches(this)

fun String?.isValidName() = this?.isEmpty() == false &&
    "^[A-ZÀÂÆÇÉÈÊËÏÎÔŒÙÛÜŸ\\s-']*$".toRegex(RegexOption.IGNORE_CASE).matches(this)

/**
 * Accepts ten digits with optional dashes after the third and sixth.
 */
fun String?.isValidPhoneNumber() = this?.isEmpty() == false && "^\\d{3}(-)?\\d{3}(-)?\\d{4}$".toRegex().matches(this)

fun String.rangeOf(value: String, firstOccurrence: Boolean = true): IntRange {
    val start = if (firstOccurrence) indexOf(value) else lastIndexOf(value)
    // End is inclusive here, so the range covers one character past the match; a missing value
    // gives start -1.
    return start..start + value.length
}
