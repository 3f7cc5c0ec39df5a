package ca.zenvazo.jasper.common

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Gives every IMA player callback an empty body, so an implementer overrides only the callbacks it
 * handles and all others do nothing.
 */
interface BaseVideoAdPlayerCallback : VideoAdPlayer.VideoAdPlayerCallback {
    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
    }

    override fun onBuffering(p0: AdMediaInfo) {
    }

    override fun onContentComplete() {
    }

    override fun onEnded(p0: AdMediaInfo) {
    }

    override fun onError(p0: AdMediaInfo) {
    }

    override fun onLoaded(p0: AdMediaInfo) {
    }

    override fun onPause(p0: AdMediaInfo) {
    }

    override fun onPlay(p0: AdMediaInfo) {
    }

    override fun onResume(p0: AdMediaInfo) {
    }

    override fun onVolumeChanged(p0: AdMediaInfo, p1: Int) {
    }
}
