package ca.zenvazo.lib.vidi.analytics.videoheartbeat

/**
 * One chapter of content, numbered, with start and end positions.
 */
data class Chapter(
    val number: Int,
    val start: Int,
    val end: Int
)
