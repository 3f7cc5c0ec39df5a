package com.evtara.media.sdk.usecase.impl.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.isToday
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.prependIfNotEmpty
import com.evtara.media.sdk.http.ContentApi.ContentDestination
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SportType
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericGameStatusUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import kotlin.math.abs
import org.reactivestreams.Publisher

open class GenericGameStatusUseCaseImpl(
    private val videoPlaybackRepository: VideoPlaybackRepository,
    private val configurationUseCase: ConfigurationUseCase,
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val dateFormatterFactory: DateFormatterFactory,
    private val environmentUseCase: EnvironmentUseCase,
    private val i18N: I18N,
    private val brand: Brand,
) : GenericGameStatusUseCase {

    override fun getGameStatus(leagueDatacrunchId: String, eventId: String): Publisher<DataState<SealedGameEventStatus, Throwable>> {
        return sportEventsRepositoryMapper.getEvent(leagueDatacrunchId, eventId)
    }

    /**
     * AR-compatible events always use the local AR background, even when a stream thumbnail
     * exists.
     */
    override fun getBackgroundImageFlow(gameStatusEvent: SealedGameEventStatus, brand: Brand): SimpleImageFlow = when {
        isArCompatible(gameStatusEvent, brand) -> {
            SimpleImageFlow(
                imageResource = ZenvaZoImageResources.AR_GAME_STATUS_BACKGROUND
            )
        }
        else -> {
            SimpleImageFlow(url = getThumbnailUrl(gameStatusEvent, brand))
        }
    }

    /**
     * Two paths decide the logo. Brands without TSN+ support look for an RDS channel among the
     * event's broadcasters. Brands with TSN+ support pick a TSN/TSN+ combination logo, using a
     * light variant on AR backgrounds. Call letters are lowercased before any comparison.
     */
    override fun getBroadcasterImageResource(gameStatusEvent: SealedGameEventStatus, brand: Brand): TrikotImageResource {
        val callLetters = gameStatusEvent.eventBroadcastStations.map { it.callLetters.lowercase() }
        val isArCompatible = isArCompatible(gameStatusEvent, brand)
        // Only the first call letter the brand broadcasts is mapped. If that one is not an RDS
        // channel, the result is the brand logo, even when a later call letter would have matched.
        if (!brand.supportsTsnPlus()) {
            callLetters.firstOrNull { brand.isBroadcasterOfAtLeastOneOf(it) }
                ?.let { callLetter ->
                    when (callLetter) {
                        "rds" -> ZenvaZoImageResources.RDS_1_CHANNEL_LOGO
                        "rds1" -> ZenvaZoImageResources.RDS_1_CHANNEL_LOGO
                        "rds2" -> ZenvaZoImageResources.RDS_2_CHANNEL_LOGO
                        "rdsinfo" -> ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO
                        else -> null
                    }
                }
                ?.let { return it }
            return ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
        }

        // "tsnp" is excluded before checking for other broadcasters. Otherwise TSN+ alone would
        // count as another broadcaster and always select the combined logo.
        val containTsnPlus = callLetters.contains("tsnp")
        val callLettersWithoutTsnPlus = callLetters.filterNot { it == "tsnp" }
        val containOtherBroadCaster = callLettersWithoutTsnPlus.isNotEmpty() && callLettersWithoutTsnPlus.any { brand.isBroadcasterOfAtLeastOneOf(it) }

        return when {
            containTsnPlus && containOtherBroadCaster -> when {
                isArCompatible -> ZenvaZoImageResources.TSN_TSN_PLUS_LOGO_LIGHT
                else -> ZenvaZoImageResources.TSN_TSN_PLUS_LOGO
            }
            containTsnPlus && !containOtherBroadCaster -> when {
                isArCompatible -> ZenvaZoImageResources.TSN_PLUS_LOGO_LIGHT
                else -> ZenvaZoImageResources.TSN_PLUS_LOGO
            }
            else -> ZenvaZoImageResources.BRAND_NAV_BAR_LOGO
        }
    }
    /**
     * Derived from the chosen logo rather than from the event, so the spoken label always matches
     * the image shown. A logo added to getBroadcasterImageResource without a case here yields
     * null.
     */
    protected fun getBroadcasterAccessibilityValue(gameStatusEvent: SealedGameEventStatus, brand: Brand): String? =
        getBroadcasterImageResource(gameStatusEvent, brand).run {
            when (this) {
                ZenvaZoImageResources.TSN_TSN_PLUS_LOGO_LIGHT,
                ZenvaZoImageResources.TSN_TSN_PLUS_LOGO -> i18N.get(KWordTranslation.BRAND_TSN_AND_TSN_PLUS)
                ZenvaZoImageResources.TSN_PLUS_LOGO_LIGHT,
                ZenvaZoImageResources.TSN_PLUS_LOGO -> i18N.get(KWordTranslation.BRAND_TSN_PLUS_SERVICES)
                ZenvaZoImageResources.BRAND_NAV_BAR_LOGO -> i18N.get(KWordTranslation.BRAND)
                // The RDS1 logo reads as the plain brand name, unlike RDS2 and RDS Info, which
                // have their own labels.
                ZenvaZoImageResources.RDS_1_CHANNEL_LOGO -> i18N.get(KWordTranslation.BRAND)
                ZenvaZoImageResources.RDS_2_CHANNEL_LOGO -> i18N.get(KWordTranslation.BRAND_RDS_TWO)
                ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO -> i18N.get(KWordTranslation.BRAND_RDS_INFO)
                else -> null
            }
        }

    /**
     * Only GameStatusEvent carries per-brand AR compatibility. The next-gen variants are never
     * treated as AR compatible.
     */
    override fun isArCompatible(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean = when (gameStatusEvent) {
        is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.isARCompatible[brand]
        is SealedGameEventStatus.NextGenGameStatus,
        is SealedGameEventStatus.NextGenTournament -> false
    }

    /**
     * Takes the first stream for the brand that has a non-empty thumbnail, skipping streams
     * without one. Returns null when none has a thumbnail.
     */
    override fun getThumbnailUrl(gameStatusEvent: SealedGameEventStatus, brand: Brand): String? =
        gameStatusEvent.liveStreams[brand]
            .firstOrNull { it.thumbnailUrl.isNullOrEmpty().not() }
            ?.thumbnailUrl

    /**
     * Identical to isStreamLive. A forced-live environment reports live even when the event has no
     * streams.
     */
    override fun isInlineStreamLive(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean {
        return if (environmentUseCase.currentEnvironment.forceLiveEvent) {
            true
        } else {
            gameStatusEvent.liveStreams[brand].any { it.live }
        }
    }

    override fun isStreamLive(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean {
        return if (environmentUseCase.currentEnvironment.forceLiveEvent) {
            true
        } else {
            gameStatusEvent.liveStreams[brand].any { it.live }
        }
    }

    /**
     * In forced-live mode a synthetic video is returned instead of the event's first stream.
     * Otherwise this is null when the brand has no streams.
     */
    override fun getInlineStream(gameStatusEvent: SealedGameEventStatus, brand: Brand): EventVideoInfo.Value? {
        return if (environmentUseCase.currentEnvironment.forceLiveEvent) {
            EventVideoInfo.getLiveEventVideo(brand)
        } else {
            gameStatusEvent.liveStreams[brand].firstOrNull()
        }
    }

    override fun getAvailableInlineStream(
        gameStatusEvent: SealedGameEventStatus,
        brand: Brand,
        userLocationRequestResult: UserLocationRequestResult,
    ): Publisher<EventVideoInfo> {
        // When the environment forces live events, the blackout lookup and the user location are
        // bypassed entirely and a synthetic live video is emitted.
        return if (environmentUseCase.currentEnvironment.forceLiveEvent) {
            just(EventVideoInfo.getLiveEventVideo(brand))
        } else {
            // The predicate accepts every stream, so each stream for the brand is checked against
            // the blackout service. An empty stream list yields NotSet right away.
            combineBlackoutAvailability(
                gameStatusEvent.liveStreams[brand],
                ContentDestination.CAPI,
                userLocationRequestResult,
                { true },
            )
        }
    }

    protected val configuration: Configuration?
        get() = configurationUseCase.currentConfiguration

    /**
     * A missing configuration or an unknown league returns NoTeamEntity rather than null.
     */
    protected fun getLeague(leagueDatacrunchId: String): TeamEntity {
        return configuration?.getLeagueByDatacrunchId(leagueDatacrunchId)
            ?: TeamEntity.NoTeamEntity
    }

    override fun formatEventDate(
        gameStatusEvent: SealedGameEventStatus,
        brand: Brand,
        timezoneOffsetProvider: TimezoneOffsetProvider,
    ): String {
        // Only pre-game events show a date. Today's date is replaced by the localized "today"
        // label. Other statuses, or a missing date, give an empty string.
        if (gameStatusEvent.status == EventStatus.PRE_GAME) {
            return gameStatusEvent.dateGMT?.let { date ->
                if (date.isToday()) {
                    i18N.get(KWordTranslation.GAME_EVENT_DATE_TODAY)
                } else {
                    dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AbbreviatedMonthAndDay)
                        .formatNullableDate(date)
                        .orEmpty()
                }
            } ?: ""
        }
        return ""
    }

    /**
     * Passes an empty first name, so no initial is added. The display name falls back to the last
     * name.
     */
    override fun formatPlayerDisplayName(statistics: Statistics, player: Player): String {
        return formatPlayerName("", player.displayName.orDefault(player.lastName), player.amateur)
    }

    override fun formatPlayerDisplayNameAccessibility(statistics: Statistics, player: Player): String {
        return buildPlayerAccessibilityName("", player.displayName.orDefault(player.lastName), player.amateur)
    }

    /**
     * The first name is reduced to its initial plus ". ", for example "Rory", "McIlroy" gives "R.
     * McIlroy". An empty first name leaves just the last name. The amateur marker is appended only
     * for amateurs.
     */
    override fun formatPlayerName(firstName: String, lastName: String, amateur: Boolean): String {
        val name = firstName.take(1).appendIfNotEmpty(". ") + lastName

        val amateurText = i18N.get(KWordTranslation.GOLF_AMATEUR_SCOREBOARD_IDENTIFIER).takeIf { amateur }

        return listOfNotNull(name, amateurText).joinToString(" ")
    }

    override fun formatPlayerName(player: Player): String {
        return formatPlayerName(player.firstName, player.lastName, player.amateur)
    }

    override fun formatPlayerName(player: EventTimelineResponse.EventMarking.Player): String {
        return formatPlayerName(player.firstName, player.lastName, false)
    }

    override fun formatPlayerNameAccessibility(player: Player): String {
        return buildPlayerAccessibilityName(player.firstName, player.lastName, player.amateur)
    }

    /**
     * Statistics positions are used only when both the English and French values exist. Otherwise
     * the player's short localized position is used. Both values are cast to String, so a
     * non-string statistic would throw.
     */
    override fun formatPlayerNameWithPosition(statistics: Statistics, player: Player, brand: Brand): String {
        val position = (statistics.allStats["position"] to statistics.allStats["positionFr"])
            .takeIf { it.first != null && it.second != null }
            ?.let {
                LocalizeText(it.first as String, it.second as String).getTranslatedValue(brand)
            }
            ?: player.localizedPositionShort.getTranslatedValue(brand)
        return formatPlayerName(player) + ", " + position
    }

    override fun formatPlayerNameWithPositionAccessibility(statistics: Statistics, player: Player, brand: Brand): String {
        val position = (statistics.allStats["position"] to statistics.allStats["positionFr"])
            .takeIf { it.first != null && it.second != null }
            ?.let {
                LocalizeText(it.first as String, it.second as String).getTranslatedValue(brand)
            }
            ?: player.localizedPositionShort.getTranslatedValue(brand)
        return formatPlayerNameAccessibility(player) + ", " + i18N.get(KWordTranslation.PLAYER_POSITION_ACCESSIBILITY) + ": " + position
    }

    /**
     * Substitutes get a "- " prefix in the visual text, while the accessibility variant speaks a
     * substitute label instead.
     */
    override fun formatPlayerNameWithPositionAndSubstitution(statistics: Statistics, player: Player, brand: Brand, substitute: Boolean): String {
        val substitution = if (substitute) {
            "- "
        } else {
            ""
        }
        return substitution + formatPlayerNameWithPosition(statistics, player, brand)
    }

    override fun formatPlayerNameWithPositionAndSubstitutionAccessibility(statistics: Statistics, player: Player, brand: Brand, substitute: Boolean): String {
        val accessibilityPlayer = formatPlayerNameWithPositionAccessibility(statistics, player, brand)
        return when {
            substitute ->
                i18N.get(KWordTranslation.SUBSTITUTE_ACCESSIBILITY) + ", " + accessibilityPlayer
            else -> accessibilityPlayer
        }
    }

    /**
     * A null competitor falls back to the given URL, then to an empty string. Team logos are
     * requested at size 256.
     */
    override fun getTeamImageUrl(competitor: Competitor?, fallbackImageUrl: String?, logoType: LogoType): String {
        return competitor?.let {
            imageProviderUseCase.getRemoteImageTeamUrl(competitor, 256, logoType)
        } ?: fallbackImageUrl ?: ""
    }

    /**
     * Only the leading sign is inspected, so "+3" gives an up arrow and "-2" a down arrow.
     * Anything else, including "0", gives no image.
     */
    override fun getPositionMovementImageResource(movement: String): TrikotImageResource {
        return when (movement.take(1)) {
            "+" -> ZenvaZoImageResources.GREEN_ARROW_UP
            "-" -> ZenvaZoImageResources.RED_ARROW_DOWN
            else -> TrikotImageResource.none
        }
    }

    /**
     * Displays the magnitude without a sign, for example "-4" becomes "4". Zero or non-numeric
     * input shows "-".
     */
    override fun formatPositionMovementText(movement: String): String {
        val value = movement.toIntOrNull() ?: 0
        return abs(value)
            .takeIf { it != 0 }
            ?.toString()
            ?: "-"
    }

    /**
     * Unlike the visual text, the sign is kept, for example "3" becomes "+3" and "-2" stays "-2".
     * Zero or non-numeric input reads the "no movement" label.
     */
    override fun formatPositionMovementTextAccessibility(movement: String): String {
        val value = movement.toIntOrNull() ?: 0
        return when {
            value == 0 ->
                i18N.get(KWordTranslation.MOVEMENT_NONE_ACCESSIBILITY)
            value > 0 ->
                "+$value"
            else ->
                value.toString()
        }
    }

    override fun getPlayerFlagImageUrl(player: Player): String {
        return getCountryFlagUrl(player.country)
    }

    /**
     * Tennis and player sports show the broadcaster even after the event ends. Other sports hide
     * it once ended. In every case the brand must broadcast at least one of the stations.
     */
    override fun shouldDisplayBroadcaster(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean {
        val showBroadCastStation = when (gameStatusEvent.sportType) {
            SportType.TENNIS,
            SportType.PLAYER,
            -> true
            else -> !gameStatusEvent.status.ended
        }
        return showBroadCastStation && brand.isBroadcasterOfAtLeastOneOf(
            gameStatusEvent.eventBroadcastStations.map { it.callLetters },
        )
    }

    /**
     * Highlight lists exist only for player sports, and only when the brand has at least one
     * highlight.
     */
    override fun shouldShowHighlightList(gameStatusEvent: SealedGameEventStatus, brand: Brand): Boolean {
        return gameStatusEvent.sportType == SportType.PLAYER && gameStatusEvent.highlights[brand].isNotEmpty()
    }

    /**
     * The order matters: an explicit light-contrast request wins first. A thumbnail then forces
     * light contrast unless ignoreThumbnail is set. AR-compatible events are light contrast
     * regardless of thumbnails.
     */
    override fun isLightContrast(
        lightContrast: Boolean,
        gameStatusEvent: SealedGameEventStatus,
        brand: Brand,
        ignoreThumbnail: Boolean,
    ): Boolean = when {
        lightContrast -> true
        !ignoreThumbnail && getThumbnailUrl(gameStatusEvent, brand).isNullOrEmpty().not() -> true
        isArCompatible(gameStatusEvent, brand) -> true
        else -> false
    }

    override fun accessibilityValue(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus, type: TeamGameViewModelType): String =
        ""

    /***
     * Name build functions
     */
    private fun buildPlayerAccessibilityName(firstName: String, lastName: String, amateur: Boolean): String {
        // The amateur label is prefixed with ", ". Because joinToString also inserts a space, the
        // output looks like "First Last , Amateur".
        val amateurText = i18N
            .get(KWordTranslation.GOLF_AMATEUR_SCOREBOARD_ACCESSIBILITY)
            .takeIf { amateur }
            ?.prependIfNotEmpty(", ")

        // An empty first name is still joined, which produces a leading space.
        return listOfNotNull(firstName, lastName, amateurText).joinToString(" ")
    }

    /***
     * Live event util functions
     */
    private fun combineBlackoutAvailability(
        eventsVideoInfo: List<EventVideoInfo.Value>,
        destination: ContentDestination,
        userLocationRequestResult: UserLocationRequestResult,
        predicate: (EventVideoInfo.Value) -> Boolean,
    ): Publisher<EventVideoInfo> = eventsVideoInfo
        .filter { predicate(it) }
        .takeIf { it.isNotEmpty() }
        ?.map { resolveBlackoutAvailability(it, destination, userLocationRequestResult) }
        ?.combine()
        ?.map { it.filterIsInstance<EventVideoInfo.Value>() }
        ?.map { contentsBlackout ->
            // Prefer an available stream, then an unknown one, then an unavailable one
            contentsBlackout.firstOrNull { it.availability == EventVideoInfo.VideoAvailability.AVAILABLE }
                ?: contentsBlackout.firstOrNull { it.availability == EventVideoInfo.VideoAvailability.UNKNOWN }
                ?: contentsBlackout.firstOrNull { it.availability == EventVideoInfo.VideoAvailability.UNAVAILABLE }
                ?: EventVideoInfo.NotSet
        }
        ?: just(EventVideoInfo.NotSet)

    /**
     * Resolves one stream's blackout state. A stream with no content package ids is emitted
     * unchanged, with its existing availability, and the repository is never called for it. Only
     * the first package id is checked.
     */
    private fun resolveBlackoutAvailability(
        eventVideoInfo: EventVideoInfo.Value,
        destination: ContentDestination,
        userLocationRequestResult: UserLocationRequestResult,
    ): Publisher<EventVideoInfo.Value> =
        eventVideoInfo.contentPackageIds.firstOrNull()?.let { packageId ->
            videoPlaybackRepository.getBlackoutAvailability(
                contentId = eventVideoInfo.videoId,
                contentPackageId = packageId,
                destination = destination,
                userLocation = (userLocationRequestResult as? UserLocationRequestResult.Value)?.location,
            )
                .filter { !it.isPending() }
                .map { isAvailable ->
                    when (isAvailable) {
                        is DataState.Data -> eventVideoInfo.copy(
                            availability = if (isAvailable.value) {
                                EventVideoInfo.VideoAvailability.AVAILABLE
                            } else {
                                EventVideoInfo.VideoAvailability.UNAVAILABLE
                            },
                        )
                        else -> eventVideoInfo
                    }
                }
        } ?: just(eventVideoInfo)

    /***
     * Image url function
     */
    private fun getCountryFlagUrl(countryName: String?): String {
        // Flags are requested at 150x150. An unknown country or a missing configuration yields an
        // empty string.
        return countryName?.let { configuration?.getCountryByIdOrName(it) }?.getFlagUrl(150, 150).orEmpty()
    }

    /***
     * Player
     */
    override fun getPlayerImageUrl(player: Player) : String {
        return getPlayerImageUrl(player.seoIdentifier)
    }

    override fun getPlayerImageUrl(seoIdentifier: String): String {
        return imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(seoIdentifier, 150)
    }

    companion object
}
