package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText

fun SealedGameEventStatus.GameStatusEvent.PlayerEventStatsList.toPlayerEventStats(): PlayerEventStats {
    // Both golf and racing stats are always filled from the same source, so a caller cannot tell
    // the sport from which field is non-null.
    return PlayerEventStats(
        player = this.player,
        golfStats = PlayerEventStats.GolfStats(
            place = this.place,
            localizePlaceDisplay = this.localizedPlaceDisplay,
            thru = this.roundHole,
            localizeScoreCurrentDisplay = LocalizeText(
                en = this.scoreTotalDisplay.orDefault(this.scoreTotal ?: ""),
                fr = this.scoreTotalDisplay.orDefault(this.scoreTotal ?: "")
            ),
            localizeScoreTotalDisplay = LocalizeText(
                en = this.scoreTotalDisplay.orDefault(this.scoreTotal ?: ""),
                fr = this.scoreTotalDisplay.orDefault(this.scoreTotal ?: "")
            ),
            rounds = this.eventPlayerSpecificData?.roundDetails.orEmpty().map {
                // Each entry of the round-details map becomes one Round in the map's iteration
                // order, and an absent map yields an empty list.
                PlayerEventStats.GolfStats.Round(
                    round = it.value.round.takeIf { round -> round != null }?.toString(),
                    teeOffTimeGMT = it.value.teeTimeGMT
                )
            }
        ),
        racingStats = PlayerEventStats.RacingStats(
            place = this.place,
            points = this.points,
            grandPrixPoints = this.grandPrixPoints,
            finalTime = this.finalTime,
            timeDifference = this.timeDifference,
            make = this.make,
            number = this.number,
            qualifyingTimeOne = this.qualifyingTimeOne,
            qualifyingTimeTwo = this.qualifyingTimeTwo,
            qualifyingTimeThree = this.qualifyingTimeThree,
            startPosition = this.startPosition,
            localizedPlaceDisplay = this.localizedPlaceDisplay
        )
    )
}

fun SealedGameEventStatus.NextGenTournament.NexGenPlayerEventExtraStats.toPlayerEventStats(): PlayerEventStats {
    // Racing stats stay null here, and rounds always holds exactly one entry, even when its round
    // and tee time are null.
    return PlayerEventStats(
        player = this.player.toPlayer(),
        golfStats = PlayerEventStats.GolfStats(
            place = this.stats.place,
            localizePlaceDisplay = this.stats.localizePlaceDisplay,
            rounds = listOf(
                PlayerEventStats.GolfStats.Round(
                    round = this.stats.round,
                    teeOffTimeGMT = this.stats.teeOffTimeGMT
                )
            ),
            thru = this.stats.thru,
            localizeScoreCurrentDisplay = this.stats.localizeScoreCurrentDisplay,
            localizeScoreTotalDisplay = this.stats.localizeScoreTotalDisplay
        )
    )
}
