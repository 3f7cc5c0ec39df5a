package com.evtara.media.sdk.viewmodel.highlights

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener

/**
 * Forwards the ready-to-play callback of a highlight to the highlight listener
 */
internal class HighlightsAutoPlayActionHandler(
        private val videoInfo: EventVideoInfo.Value?,
        private val listener: HighlightListener?
) {
    /**
     * Does nothing when either the video info or the listener is null; the video id is passed as
     * its string form along with the live flag.
     */
    fun onReadyToPlayRegularVideo() {
        videoInfo?.run {
            listener?.playRegularVideoHighlight(videoId.toString(), live)
        }
    }
}
