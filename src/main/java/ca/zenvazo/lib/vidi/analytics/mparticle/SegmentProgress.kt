package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * inProgress false marks a segment whose completion was already dispatched.
 */
data class SegmentProgress(
    val segment: Segment,
    val inProgress: Boolean = false
)
