package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerGameLogResponse

/**
 * Position and player come from the first entry only. An empty list gives an empty position, a
 * default Player and no statistics.
 */
internal fun List<PlayerGameLogResponse>.toNextGen(): NextGenPlayerGameLogResponse {
    return NextGenPlayerGameLogResponse(
        category = firstOrNull()?.position.orEmpty(),
        player = firstOrNull()?.let {
            NextGenPlayerGameLogResponse.Player(
                playerId = it.playerId
            )
        } ?: NextGenPlayerGameLogResponse.Player(),
        stats = map { it.toNextGen() }
    )
}
