package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * Each event carries a copy of the segment with the playhead set to the player position at
 * dispatch.
 */
interface SegmentTrackerListener {

    /**
     * Get notified while video playing when the current position of the new segment starts.
     *
     * @param[segment] the started segment.
     */
    fun onSegmentStarted(segment: Segment)

    /**
     * Get notified when the current position of a segment range is completed,
     * or when the last segment of the content ends.
     *
     * @param[segment] the completed segment.
     */
    fun onSegmentCompleted(segment: Segment)
}
