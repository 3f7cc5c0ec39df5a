package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.os.Bundle

import ca.zenvazo.lib.vidi.util.log.Log

import com.adobe.primetime.va.simple.MediaHeartbeat


/**
 * Adobe Media Heartbeat Chapter Tracking
 */
class AdobeChapterTracking(
        private val mediaHeartbeat: MediaHeartbeat,
        // total duration of the content
        private val contentDuration: Int) {

    private val log = Log.getInstance(AdobeChapterTracking::class.simpleName)

    // used for tracking chapter start, complete and skip
    private val chapterList = arrayListOf<Chapter>()
    /**
     * -1 means no chapter has been entered yet.
     */
    private var chapterInProgress: Pair<Int, Boolean> = Pair(-1, false) // first is the number, second is if the chapter is still in progress

    /**
     * Finds the chapter that contains the playhead position and starts, skips
     * or ends chapters accordingly.
     */
    private fun checkChapterSegment(extras: Bundle) {
        val position = extras.getPlayHeadPosition()
        // Both bounds are inclusive, so the first chapter in list order wins where ranges touch.
        val segment = chapterList.firstOrNull { position >= it.start && position <= it.end }

        if (segment != null) {
            when {
                // entered another chapter: skip the one still in progress, then start the new one
                chapterInProgress.first != segment.number -> {
                    // A chapter still in progress is reported as skipped before the new one
                    // starts, so two chapters are never open at once.
                    if (chapterInProgress.second) skipChapter()
                    // The chapter length is end minus start, e.g. chapter 10..98 gives 88.0.
                    startChapter(extras.getChapterName(segment.number), segment.number.toLong(), (segment.end - segment.start).toDouble(), position.toDouble())
                    chapterInProgress = chapterInProgress.copy(segment.number, true)
                }
                // reached the end of the current chapter
                position == segment.end && chapterInProgress.first == segment.number -> {
                    endChapter()
                    chapterInProgress = chapterInProgress.copy(chapterInProgress.first, false)
                }
            }
        }
    }

    /** Chapter complete event */
    private fun endChapter() {
        log.d("Chapter $chapterInProgress Ended")
        mediaHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterComplete, null, null)
    }

    /** Chapter skipped event */
    private fun skipChapter() {
        log.d("Chapter $chapterInProgress Skipped")
        mediaHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterSkip, null, null)
    }

    /** Chapter start event */
    private fun startChapter(name: String, position: Long, duration: Double, playhead: Double) {
        log.d("Chapter $position Started")
        val chapterData = MediaHeartbeat.createChapterObject(name, position, duration, playhead)
        mediaHeartbeat.trackEvent(MediaHeartbeat.Event.ChapterStart, chapterData, null)
    }

    /** Called when the onEnded event is triggered */
    fun onPlayerEnded() {
        // Only a chapter that is still open is completed, then the state is reset for a later
        // play.
        if (chapterInProgress.first != -1 && chapterInProgress.second) endChapter()
        chapterInProgress = chapterInProgress.copy(-1, false)
    }

    /** Called when the onHeartbeat event is triggered */
    fun onPlayerHeartbeat(extras: Bundle) {
        if (chapterList.isEmpty()) {
            // Without cue points, the single chapter opened in onPlayerPlaying is ended when the
            // playhead reaches contentDuration - 1.
            if (extras.getPlayHeadPosition() == contentDuration - 1) endChapter()
        } else {
            checkChapterSegment(extras)
        }
    }

    /**
     * Called when the onPlaying event is triggered.
     * On first play, starts a single chapter covering the whole content
     * when there are no ad cue points.
     * */
    fun onPlayerPlaying(extras: Bundle) {
        log.d("onPlayerPlaying, isFirstPlay: ${extras.isFirstPlay()}, chapterList size: ${chapterList.size}")
        if (extras.isFirstPlay() && chapterList.isEmpty()) {
            startChapter(extras.getChapterName(1), 1, contentDuration.toDouble(), extras.getPlayHeadPosition().toDouble())
        }
    }

    /**
     * Given the list of second position of ADs, we create a list of [Chapter] object.
     * A chapter is -ideally- each chunk between ads.
     * There might be the case where the content does not have ads in the middle of the content.
     * In that case, the chapter is the content itself.
     * */
    fun setAdCuePoints(adCuePoints: List<Float>) {
        chapterList.clear()
        var count = 0

        for (e in adCuePoints) {
            // Chapter numbers start at 1 because count is incremented before it is stored.
            val index = count++

            val start = e.toInt()

            val end = if (index < adCuePoints.size - 1) {
                val nextTimeCode = adCuePoints[index + 1]
                // Each chapter ends 2 seconds before the next cue point, e.g. cues 0 and 100 give
                // chapter 1 as 0..98; the last chapter runs to contentDuration - 1. Cue points are
                // taken in the given order without sorting.
                nextTimeCode.toInt() - 2
            } else contentDuration - 1

            chapterList.add(Chapter(count, start, end))
        }
    }

}
