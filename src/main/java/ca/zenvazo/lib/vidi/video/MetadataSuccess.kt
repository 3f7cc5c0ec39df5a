package ca.zenvazo.lib.vidi.video

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata

/**
 * Carries the parsed metadata for a successful fetch.
 */
class MetadataSuccess(
    val videoMetadata: VideoMetadata
) : MetadataResult()
