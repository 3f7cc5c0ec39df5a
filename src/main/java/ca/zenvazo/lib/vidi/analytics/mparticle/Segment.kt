package ca.zenvazo.lib.vidi.analytics.mparticle

data class Segment(
    val index: Int,
    val title: String,
    val startPositionInMillis: Long,
    val endPositionInMillis: Long,
    val playheadPositionInMillis: Long
) {
    /**
     * Zero or negative if the end is not after the start.
     */
    val durationInMillis = endPositionInMillis - startPositionInMillis
}
