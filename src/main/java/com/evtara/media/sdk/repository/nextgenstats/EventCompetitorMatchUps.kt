package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus

/**
 * Returns every game in gamesByGroup played between the same two competitors as status, oldest
 * first by dateGMT.
 */
internal fun eventCompetitorMatchUps(
    status: SealedGameEventStatus.NextGenGameStatus,
    gamesByGroup: Map<String, List<SealedGameEventStatus.NextGenGameStatus>>
        ): List<SealedGameEventStatus.NextGenGameStatus> {
    val eventCompetitors: Set<String?> = setOfNotNull(
        status.event.firstResult?.seoIdentifier,
        status.event.secondResult?.seoIdentifier
    )
    // Both seoIdentifiers must be present and distinct; with one missing, or both the same, the
    // set has under two entries and matching would be ambiguous, so the result is empty.
    if (eventCompetitors.size != 2) {
        return emptyList()
    }

    // Set equality ignores home/away order, so a game listing the pair as second/first still
    // matches. The list includes status's own game if it is in gamesByGroup.
    return gamesByGroup.values.flatten().filter { scheduledGame ->
        eventCompetitors == setOfNotNull(
            scheduledGame.event.firstResult?.seoIdentifier,
            scheduledGame.event.secondResult?.seoIdentifier
        )
    }.sortedBy { it.dateGMT }
}
