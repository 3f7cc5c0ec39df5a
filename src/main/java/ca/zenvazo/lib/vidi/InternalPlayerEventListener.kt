package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo

/**
 * Callbacks with default bodies are optional; playbackPosition is read when saving state across
 * activity recreation.
 */
interface InternalPlayerEventListener {
    val playbackPosition: Int

    fun onResume()
    fun onPause()

    fun onVideoMetadataLoaded(metadata: VideoMetadata)
    fun onVideoMetadataLoaded(offlinePlaybackData: OfflinePlaybackData) {}

    fun onUpnext(upnextInfo: UpNextInfo) {}
    fun onLiveContentInfo(info: Info.LiveContent) {}
    fun onSeasonInfo(info: Info.Season) {}
    fun onClearBlackoutView() {}
    fun onDrawBlackoutView(blackoutTitle: String?) {}
}
