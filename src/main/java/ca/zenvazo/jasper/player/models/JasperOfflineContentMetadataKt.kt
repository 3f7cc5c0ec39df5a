package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.model.JasperMedia
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.model.JasperSeason

/**
 * Missing content name, AGVOT and QFR codes become empty strings because the playback context
 * takes them as non-null.
 */
fun JasperOfflineContentMetadata.toContentItem(): JasperPlaybackContext =
    JasperPlaybackContext(
        id = id,
        name = contentName ?: "",
        description = description,
        media = JasperMedia(
            mediaName = mediaName,
            type = mediaType,
        ),
        broadcastDateTime = broadcastDateTime,
        agvotCode = agvotCode ?: "",
        qfrCode = qfrCode ?: "",
        ratingWarnings = ratingWarnings,
        season = seasonNumber?.let {
            // Offline metadata has no season id, so it is left empty; toInt() throws if
            // seasonNumber is not a whole-number string.
            JasperSeason(
                id = "",
                number = it.toInt(),
            )
        },
        episode = episodeNumber,
    )
