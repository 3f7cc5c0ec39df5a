@file:JvmName("BundleKt")

package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.os.Bundle

/**
 * Prefixes the "omniture" name when present, e.g. "Show - Chapter 2", else "Chapter 2".
 */
fun Bundle.getChapterName(chapterNumber: Int) =
    "${getString("omniture", null)?.let { "$it - " } ?: ""}Chapter $chapterNumber"

/**
 * Stored as a long and truncated to Int; missing gives 0.
 */
fun Bundle.getContentDuration() = getLong("duration", 0L).toInt()

fun Bundle.getPlayHeadPosition() = getLong("elapsed_time", 0L).toInt()

fun Bundle.isContentLive() = getBoolean("is_live", false)

fun Bundle.isFirstPlay(): Boolean = getBoolean("is_first_play", false)
