package com.evtara.media.sdk.usecase.impl.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.filterValuesNotNull
import com.evtara.media.sdk.extensions.mapOfNotNull
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.extensions.toLocalizedOrdinalString
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.BaseballGameStatusUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single

@Single
internal class BaseballGameStatusUseCaseImpl(
    videoPlaybackRepository: VideoPlaybackRepository,
    configurationUseCase: ConfigurationUseCase,
    sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    imageProviderUseCase: ImageProviderUseCase,
    highlightsUseCase: HighlightsUseCase,
    environmentUseCase: EnvironmentUseCase,
    brand: Brand,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    dateFormatterFactory: DateFormatterFactory,
    i18N: I18N
) : GenericTeamGameStatusUseCaseImpl(
    videoPlaybackRepository,
    configurationUseCase,
    sportEventsRepositoryMapper,
    imageProviderUseCase,
    highlightsUseCase,
    environmentUseCase,
    brand,
    timezoneOffsetProvider,
    dateFormatterFactory,
    i18N
),
    BaseballGameStatusUseCase {
    /**
     * A base with a runner id is drawn red, an empty base grey.
     */
    override fun getBaseColor(playerId: String?) =
        when {
            playerId != null -> {
                ZenvaZoColorResource.BASEBALL_DIAMOND_RED
            }
            else -> {
                ZenvaZoColorResource.BASEBALL_DIAMOND_GREY
            }
        }

    override fun getCenterText(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): RichText {
        // Only a GameStatusEvent with event data gets the two-part text; every other case falls
        // through to the status-only text below.
        when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> {
                val eventSpecificData = gameStatusEvent.eventSpecificData
                if (eventSpecificData != null) {
                    // Missing outs count as 0, which takes the singular label; only 2 or more take
                    // the plural, so 0 shows as "0 out".
                    val outs = eventSpecificData.outs ?: 0
                    val totalStartingRouteNumber =
                        when {
                            outs > 1 -> i18N[KWordTranslation.BASEBALL_OUTS]
                            else -> i18N[KWordTranslation.BASEBALL_OUT]
                        }
                    val status = gameStatusEvent.localizedGameStatus.getTranslatedValue(brand.locale)
                    // A non-breaking space keeps the count and its label on one line, e.g. "2
                    // outs".
                    val routNumber = "$outs\u00A0$totalStartingRouteNumber"
                    val text = "$status $routNumber"
                    // Styles are applied by looking up each piece in the text; if the status text
                    // also held the outs text, the range found may not be the intended one.
                    return RichText(
                        text,
                        listOf(
                            RichTextRange(
                                text.rangeOf(status),
                                TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_BASEBALL_TITLE_FIRST_HALF)
                            ),
                            RichTextRange(
                                text.rangeOf(routNumber),
                                TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_BASEBALL_TITLE_SECOND_HALF)
                            )
                        )
                    )
                }
            }
            is SealedGameEventStatus.NextGenGameStatus -> Unit
        }
        // Fallback on status
        return richText(gameStatusEvent.localizedGameStatus.getTranslatedValue(brand.locale),
            TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.GAME_STATUS_BASEBALL_TITLE_FIRST_HALF))
    }

    override fun shouldDisplayDiamonds(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean =
        gameStatusEvent.status.inProgress

    override fun sportsSpecificAccessibility(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity
    ): String? {
        // Runner accessibility is given only while the game is in progress, matching when the
        // diamonds are displayed.
        return if (shouldDisplayDiamonds(gameStatusEvent)) {
            when (gameStatusEvent) {
                is SealedGameEventStatus.GameStatusEvent ->
                    BaseballDiamond.fromNullableIds(
                        firstBaseId = gameStatusEvent.eventSpecificData?.playerIdFirstBase,
                        secondBaseId = gameStatusEvent.eventSpecificData?.playerIdSecondBase,
                        thirdBaseId = gameStatusEvent.eventSpecificData?.playerIdThirdBase
                    ).accessibilityText(brand, i18N)

                is SealedGameEventStatus.NextGenGameStatus -> null
            }
        } else {
            null
        }
    }

    /**
     * If we're in the middle of the game, the game status means the game event specific data. If we're in another state, use
     * the default accessibility
     */
    override fun statusAccessibility(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String? {
        return when {
            // The order matters: while game time is shown, the full center text including outs is
            // read out; the plain status is used only when game time is not shown.
            shouldDisplayGameTime(gameStatusEvent) && gameStatusEvent.localizedGameStatus.get(brand).isNotEmpty() -> {
                getCenterText(gameStatusEvent).text
            }
            shouldDisplayGameStatus(gameStatusEvent) && gameStatusEvent.localizedGameStatus.get(brand).isNotEmpty() -> {
                gameStatusEvent.localizedGameStatus.get(brand)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Holds the runner ids on each base. The constructor is private, so instances come only from
     * fromNullableIds.
     */
    @ConsistentCopyVisibility
    private data class BaseballDiamond private constructor(
        private val first: String?,
        private val second: String?,
        private val third: String?
    ) {
        /**
         * Bases are kept in ascending order, so the first entry is the lowest occupied base. For
         * example, runners on second and third give [2, 3] and a count of 2.
         */
        private val occupiedBases get() = listOfNotNull(first?.let { 1 }, second?.let { 2 }, third?.let { 3 })
        private val runnerCount get() = occupiedBases.size

        companion object {
            fun fromNullableIds(firstBaseId: String?, secondBaseId: String?, thirdBaseId: String?) =
                BaseballDiamond(firstBaseId, secondBaseId, thirdBaseId)
        }

        fun accessibilityText(brand: Brand, i18N: I18N): String {
            // Only the two lowest occupied bases are named. With three runners, the third base is
            // reflected only in the count. Keys with no base are dropped, so no runners passes
            // just the count.
            return i18N.t(
                KWordTranslation.BASEBALL_DIAMOND_RUNNER_ACCESSIBILITY,
                runnerCount,
                *mapOfNotNull(
                    "first_base_number" to occupiedBases.firstOrNull()?.toLocalizedOrdinalString(brand),
                    "second_base_number" to occupiedBases.drop(1).firstOrNull()?.toLocalizedOrdinalString(brand)
                ).filterValuesNotNull().entries.map { it.toPair() }.toTypedArray()
            )
        }
    }
}
