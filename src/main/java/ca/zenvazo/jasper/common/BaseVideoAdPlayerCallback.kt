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

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
    }

    override fun onContentComplete() {
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {
    }
}
