package ca.zenvazo.lib.vidi.analytics.mparticle

/**
 * Splits the content into segments from cue points and reports when each starts and completes.
 */
class SegmentTracker(
    private val contentTitle: String?,
    private val contentDurationInMillis: Long,
    private val segmentTrackerListener: SegmentTrackerListener,
) {
    private val segmentList = mutableListOf<Segment>()
    private var segmentInProgress: SegmentProgress? = null

    /**
     * Generates a segment title either using the content title
     * or simply as the provided generic "Segment number" string.
     */
    private fun buildSegmentTitle(segmentIndex: Int) : String {
        // A null title gives the generic "Segment n"; an empty one still uses the content form.
        contentTitle?.let {
            return "$contentTitle - Segment $segmentIndex"
        }

        return "Segment $segmentIndex"
    }

    /**
     * Checks if there is a segment in progress.
     * If so dispatches a segment completed event and resets the segment in progress variable.
     * Otherwise simply resets the segment in progress variable.
     * @param positionInMillis the current player position.
     */
    private fun completeSegmentInProgressIfAny(positionInMillis: Long) {
        segmentInProgress?.takeIf {
            it.inProgress
        }?.let {
            dispatchSegmentCompleted(it.segment, positionInMillis)
        }
        // Cleared even when nothing was dispatched, so the next position update can start a
        // segment.
        segmentInProgress = null
    }

    /**
     * Dispatches a [SegmentTrackerListener.onSegmentCompleted] event providing a copied
     * instance of the the completed segment with the appropriate playhead position.
     */
    private fun dispatchSegmentCompleted(segment: Segment, playerPositionInMillis: Long) {
        segmentTrackerListener.onSegmentCompleted(
            segment.copy(playheadPositionInMillis = playerPositionInMillis)
        )
    }

    /**
     * Dispatches a [SegmentTrackerListener.onSegmentStarted] event providing a copied
     * instance of the started segment with the appropriate playhead position.
     */
    private fun dispatchSegmentStarted(segment: Segment, playerPositionInMillis: Long) {
        segmentTrackerListener.onSegmentStarted(
            segment.copy(playheadPositionInMillis = playerPositionInMillis)
        )
    }

    /**
     * Notifies this component that the video playback has ended, completing any in progress segment if any.
     */
    fun endPlaying() {
        // The content duration is given as the final playhead position.
        completeSegmentInProgressIfAny(
            contentDurationInMillis
        )
    }

    /**
     * Pre-create the segment list based on the provided content cue points.
     * @param cuePoints the list of cue points in seconds.
     */
    fun setCuePoints(cuePoints: List<Float>) {
        segmentList.clear()
        // Example: cue points [0, 60.5] with a 120000 ms duration give segments 0 to 60000 and
        // 60000 to 120000; fractional seconds are truncated.
        cuePoints.forEachIndexed { index, cuePoint ->
            val segmentIndex = index + 1

            val startPositionInMillis = cuePoint.toLong() * MILLIS_IN_SEC
            val endPositionInMillis =
                cuePoints.getOrNull(index + 1)?.toLong()?.times(MILLIS_IN_SEC)
                    ?: contentDurationInMillis

            segmentList.add(
                Segment(
                    index = segmentIndex,
                    title = buildSegmentTitle(segmentIndex),
                    startPositionInMillis = startPositionInMillis,
                    endPositionInMillis = endPositionInMillis,
                    playheadPositionInMillis = SEGMENT_NOT_STARTED_PLAYHEAD_POSITION
                )
            )
        }
    }

    /**
     * Notifies this component that the video playback has started,
     * providing the current content position in milliseconds.
     * @param contentPositionInMillis the current player position.
     */
    fun startPlaying(contentPositionInMillis: Long) {
        // Without cue points the whole content from the current position is a single segment; with
        // cue points, segments start from position updates instead.
        if (segmentList.isEmpty()) {
            val segment = Segment(
                index = 1,
                title = buildSegmentTitle(1),
                startPositionInMillis = contentPositionInMillis,
                endPositionInMillis = contentDurationInMillis,
                playheadPositionInMillis = contentPositionInMillis
            )
            segmentInProgress = SegmentProgress(segment = segment, inProgress = true)
            dispatchSegmentStarted(segment, contentPositionInMillis)
        }
    }

    /**
     * Notifies this component that the video playback position has changed,
     * providing the current content position in milliseconds.
     * @param contentPositionInMillis the current player position.
     */
    fun updatePosition(contentPositionInMillis: Long) {
        // Bounds are inclusive, so at a shared boundary the earlier segment matches first.
        val segmentInPlayHead = segmentList.firstOrNull {
            it.startPositionInMillis <= contentPositionInMillis && it.endPositionInMillis >= contentPositionInMillis
        }

        segmentInPlayHead?.let { segmentInPlayHead ->
            when {
                // There is a segment in progress running a different segment from the current one
                segmentInProgress != null && segmentInProgress?.segment?.index != segmentInPlayHead.index -> {
                    completeSegmentInProgressIfAny(contentPositionInMillis)
                }
                // Or the position reached the end position of the current segment
                contentPositionInMillis >= segmentInPlayHead.endPositionInMillis &&
                    segmentInProgress?.inProgress == true -> {
                    // With cue points, a position in none of the segments leaves the held segment
                    // unchanged.
                    segmentInProgress = segmentInProgress?.copy(
                        inProgress = false
                    )
                    dispatchSegmentCompleted(
                        segment = segmentInPlayHead,
                        playerPositionInMillis = contentPositionInMillis
                    )
                }
            }

            // No segment in progress: the current segment starts here
            if (segmentInProgress == null) {
                segmentInProgress = SegmentProgress(
                    segment = segmentInPlayHead,
                    inProgress = true
                )
                dispatchSegmentStarted(segmentInPlayHead, contentPositionInMillis)
            }
        }
    }

    companion object {
        private const val MILLIS_IN_SEC = 1000
        /**
         * Playhead value for segments built from cue points that have not yet been dispatched.
         */
        private const val SEGMENT_NOT_STARTED_PLAYHEAD_POSITION = -1L
    }
}
