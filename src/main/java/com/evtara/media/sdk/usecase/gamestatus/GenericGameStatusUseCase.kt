package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Shared contract for game status across sports; most members take the event plus the brand, so
 * results can differ per brand for the same event.
 */
interface GenericGameStatusUseCase {
    /**
     * Returns a publisher of DataState, so loading and failure arrive as states in the stream
     * instead of as thrown errors.
     */
    fun getGameStatus(
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<SealedGameEventStatus, Throwable>>
    /**
     * The user's location result is an input, so which inline stream is offered can depend on
     * where the user is.
     */
    fun getAvailableInlineStream(
        gameStatusEvent: SealedGameEventStatus,
        brand: Brand,
        userLocationRequestResult: UserLocationRequestResult
    ): Publisher<EventVideoInfo>
    fun shouldShowHighlightList(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean
    fun getBackgroundImageFlow(gameStatusEvent: SealedGameEventStatus, brand: Brand): SimpleImageFlow
    fun getBroadcasterImageResource(gameStatusEvent: SealedGameEventStatus, brand: Brand): TrikotImageResource
    fun shouldDisplayBroadcaster(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean
    fun getThumbnailUrl(gameStatusEvent: SealedGameEventStatus, brand: Brand): String?
    fun isStreamLive(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean
    fun isInlineStreamLive(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean
    /**
     * Returns null when the event has no inline stream for this brand.
     */
    fun getInlineStream(gameStatusEvent: SealedGameEventStatus, brand: Brand): EventVideoInfo.Value?
    fun isLightContrast(
        lightContrast: Boolean,
        gameStatusEvent: SealedGameEventStatus,
        brand: Brand,
        ignoreThumbnail: Boolean = false
    ): Boolean
    /**
     * The offset provider is passed in, so the formatted date follows the supplied timezone offset
     * rather than being fixed by this interface.
     */
    fun formatEventDate(gameStatusEvent: SealedGameEventStatus, brand: Brand, timezoneOffsetProvider: TimezoneOffsetProvider): String
    fun formatPlayerDisplayName(statistics: Statistics, player: Player): String
    fun formatPlayerDisplayNameAccessibility(statistics: Statistics, player: Player): String
    fun formatPlayerName(player: Player): String
    fun formatPlayerNameAccessibility(player: Player): String
    /**
     * A null competitor is accepted; the result is still a non-null String, and fallbackImageUrl
     * defaults to null.
     */
    fun getTeamImageUrl(competitor: Competitor?, fallbackImageUrl: String? = null, logoType: LogoType): String
    fun getPlayerImageUrl(player: Player): String
    fun getPlayerFlagImageUrl(player: Player): String
    fun getPositionMovementImageResource(movement: String): TrikotImageResource
    fun formatPositionMovementText(movement: String): String
    fun formatPositionMovementTextAccessibility(movement: String): String
    /**
     * Overload for timeline event players, which are a different type from the datacrunch Player.
     */
    fun formatPlayerName(player: EventTimelineResponse.EventMarking.Player): String
    fun getPlayerImageUrl(seoIdentifier: String): String
    fun formatPlayerNameWithPosition(statistics: Statistics, player: Player, brand: Brand): String
    fun formatPlayerNameWithPositionAndSubstitution(
        statistics: Statistics,
        player: Player,
        brand: Brand,
        substitute: Boolean
    ): String
    fun formatPlayerNameWithPositionAccessibility(
        statistics: Statistics,
        player: Player,
        brand: Brand
    ): String
    fun formatPlayerNameWithPositionAndSubstitutionAccessibility(
        statistics: Statistics,
        player: Player,
        brand: Brand,
        substitute: Boolean
    ): String
    fun isArCompatible(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean
    /**
     * Takes raw name parts and an amateur flag, so names not tied to a Player object can share the
     * same formatting.
     */
    fun formatPlayerName(firstName: String, lastName: String, amateur: Boolean): String
    fun accessibilityValue(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus,
        type: TeamGameViewModelType
    ): String
}
