package com.evtara.media.sdk.extensions

import kotlin.math.max

/**
 * Extension function added to compare two versions and return the result
 */
infix fun String.isVersionEqualTo(version: String): Boolean = compareVersions(version) == 0

/**
 * Extension function added to compare two versions and return the result
 */
infix fun String.isVersionNewerThan(version: String): Boolean = compareVersions(version) == 1

/**
 * Extension function added to compare two versions and return the result
 */
infix fun String.isVersionOlderThan(version: String): Boolean = compareVersions(version) == -1

/**
 * Compare one given version with another and return result as below:
 * -1 -> leftVersion less than rightVersion
 *  0 -> leftVersion equals rightVersion
 *  1 -> leftVersion greater than rightVersion
 *
 * Versions are split by dots and compared part by part; missing parts count as 0.
 * Characters other than digits are removed from each part, and a part
 * that does not yield a number counts as 0.
 * For example:
 * - "" -> 0
 * - "abc" -> 0
 * - "1abc2" -> 12
 * - "1.0" equals "1.0.0"
 */
@Suppress("MagicNumber", "ReturnCount")
private fun String.compareVersions(rightVersion: String): Int {
    // Splitting "" yields one empty part, so "" compares equal to "0" and to "0.0".
    val leftParts = this.split(".").toTypedArray()
    val rightParts = rightVersion.split(".").toTypedArray()

    // Looping to the longer length pads the shorter version with zeros: "1.0" equals "1.0.0",
    // while "1.0.1" is newer than "1.0".
    val maxLength = max(leftParts.size, rightParts.size)

    for (i in 0 until maxLength) {
        val leftPart = if (i < leftParts.size) parseVersionPart(leftParts[i]) else 0
        val rightPart = if (i < rightParts.size) parseVersionPart(rightParts[i]) else 0

        // Only -1, 0 or 1 is returned, which the infix checks above compare against exactly.
        if (leftPart < rightPart) return -1
        if (leftPart > rightPart) return 1
    }

    return 0
}

/**
 * A part too large for Int makes toIntOrNull return null, so "1.99999999999" compares equal to
 * "1.0".
 */
@Suppress("SwallowedException")
private fun parseVersionPart(version: String) =
    version.replace("""[^\d.]""".toRegex(), "")
        .toIntOrNull() ?: 0
