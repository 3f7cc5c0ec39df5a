package ca.zenvazo.lib.vidi.player.offline

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata

import com.google.android.exoplayer2.source.MediaSource

/**
 * It is used to consolidate the raw data that comes from the downloaded offline content to be
 * played.
 */
data class OfflinePlaybackData(
    val mediaSource: MediaSource,
    val videoMetadata: VideoMetadata
)
