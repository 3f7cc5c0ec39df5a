package com.evtara.media.sdk.usecase.scoreboard

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import org.koin.core.annotation.Single

@Single
class GameStatusWebUrlParserImpl(
    private val brand: Brand
) : GameStatusWebUrlParser {
    /**
     * Placeholder tokens matched case-sensitively; a template without them passes through
     * unchanged.
     */
    private companion object {
        const val GAME_CODE = "{gameCode}"
        const val EVENT_ID = "{eventId}"
        const val LEAGUE = "{league}"
    }

    /**
     * Every occurrence of each token is replaced. The event id uses globalId when present, else
     * eventId; the league uses the dapi identifier, else datacrunchId. For example
     * "/{league}/{eventId}" with no globalId, eventId "77" and no dapi, datacrunchId "nhl" gives
     * "/nhl/77".
     */
    override fun parseUrl(
        url: String,
        league: TeamEntity.League,
        eventStatus: SealedGameEventStatus
    ): String =
        url
            .replace(
                GAME_CODE,
                eventStatus.localizedSeoIdentifier.get(brand),
                ignoreCase = false
            )
            .replace(
                EVENT_ID,
                eventStatus.globalId?.toString().orDefault(eventStatus.eventId),
                ignoreCase = false
            )
            .replace(
                LEAGUE,
                league.cmsIdentifiers?.dapi.orDefault(league.datacrunchId),
                ignoreCase = false
            )
}
