package com.evtara.media.sdk.usecase.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.koin.core.annotation.Single

@Single
internal class ScheduleWidgetUseCaseImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand
) : ScheduleWidgetUseCase {
    override fun getScheduleData(scheduleResponse: NextGenScheduleResponse?, competitorId: Int?): ScheduleData {
        // Flattens every group and list into one list, keeping response order.
        val gameStatuses = scheduleResponse?.events?.values?.flatMap { it.values.flatten() } ?: emptyList()
        // The first pre-game or in-progress game becomes the main one; with none, the id is null
        // and every game is Other.
        val mainGameEventId = gameStatuses.findActiveGame()?.eventId
        return gameStatuses
            .map { it.createGame(mainGameEventId, competitorId) }
            .run { ScheduleData(games = this) }
    }

    private fun SealedGameEventStatus.NextGenGameStatus.createGame(mainGameEventId: String?, competitorId: Int?): ScheduleData.Game = when {
        // The status check is needed as well as the id match, because a later game with the same
        // event id may not be active. For example, two entries with id "7", the first in progress
        // and the second final, give one Main and one Other.
        eventId == mainGameEventId && activeGamePredicate()(this) -> ScheduleData.Game.Main(this)
        else -> ScheduleData.Game.Other(this, competitorId)
    }

    private fun List<SealedGameEventStatus.NextGenGameStatus>.findActiveGame(): SealedGameEventStatus.NextGenGameStatus? =
        firstOrNull(activeGamePredicate())

    private fun activeGamePredicate(): (SealedGameEventStatus.NextGenGameStatus) -> Boolean = { eventStatus -> eventStatus.isPreGameOrInProgress }

    private val SealedGameEventStatus.isPreGameOrInProgress get() = status == EventStatus.PRE_GAME || status == EventStatus.IN_PROGRESS

    /**
     * Always the brand nav bar logo, whatever the game.
     */
    override val broadcasterLogo: TrikotImageResource
        get() = ZenvaZoImageResources.BRAND_NAV_BAR_LOGO

    /**
     * The decision belongs to the generic team game status use case, given this brand.
     */
    override fun shouldDisplayBroadcasterLogo(gameStatusEvent: SealedGameEventStatus): Boolean =
        genericTeamGameStatusUseCase.shouldDisplayBroadcaster(gameStatusEvent, brand)
}
