package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.NextGenGameStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedTennisEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.components.scoreboardImageResource
import com.evtara.media.sdk.viewmodel.components.scoreboardLabelRichTextHiddenWhenEmpty
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.reactivestreams.Publisher

internal class TennisGameViewModelImpl(
    private val params: BaseGameViewModelParams,
    genericGameStatusUseCase: GenericTeamGameStatusUseCase,
    gameStatusEvent: SealedTennisEventStatus,
    action: ViewModelAction?,
    private val dateFormatterFactory: DateFormatterFactory
) : TennisGameViewModel, BaseGameViewModelImpl<SealedTennisEventStatus>(params, genericGameStatusUseCase, just(gameStatusEvent.dataStateValue), false, action, false) {

    /**
     * Appends the match id so two tennis games built from the same params still compare as
     * different items.
     */
    override var comparableId: String = super.comparableId + "-" + gameStatusEvent.matchId

    override val gameStatusEventValue = gameStatusEvent

    /**
     * A NextGenGameStatus carries no per-player result, so both players fall back to
     * NoTennisPlayerResult.
     */
    private val firstPlayerResult: SealedTennisPlayerResult = when (gameStatusEvent) {
        is GameStatusEvent -> gameStatusEvent.sealedPlayer1Result
        is NextGenGameStatus -> SealedTennisPlayerResult.NoTennisPlayerResult
    }

    private val secondPlayerResult: SealedTennisPlayerResult = when (gameStatusEvent) {
        is GameStatusEvent -> gameStatusEvent.sealedPlayer2Result
        is NextGenGameStatus -> SealedTennisPlayerResult.NoTennisPlayerResult
    }

    override val liveLogo: MutableScoreboardImageViewModel = scoreboardImageResource(ZenvaZoImageResources.LIVE_ICON_ACTIVE, ::bindLiveLogo).also {
        it.isAlwaysHidden = !isGameLive(gameStatusEvent)
    }

    /**
     * Hidden only when both the round or event title and the title prefix are empty; if either has
     * text, the label shows.
     */
    override val eventTitle: MutableScoreboardLabelViewModel = scoreboardLabelRichTextHiddenWhenEmpty(
        eventTitleRichText,
        alwaysHidden = when (gameStatusEvent) {
            is GameStatusEvent -> gameStatusEvent.localizedRoundTitle
            is NextGenGameStatus -> gameStatusEvent.localizedEventTitle
        }.getTranslatedValue(brand.locale).isEmpty() && params.titlePrefix.isNullOrEmpty(),
    )

    /**
     * The hidden flag is computed once from the initial event, so later status changes cannot
     * unhide an empty label.
     */
    override val gameStatus: MutableScoreboardLabelViewModel = scoreboardLabelRichTextHiddenWhenEmpty(
        just(buildGameStatusText(gameStatusEventValue)),
        buildGameStatusText(gameStatusEvent).text.isEmpty(),
    )

    private val gameStatusText = when (gameStatusEvent) {
        is GameStatusEvent -> gameStatusEvent.localizedGameStatus
        is NextGenGameStatus -> gameStatusEvent.event.localizeFormattedTime
    }.getTranslatedValue(brand.locale)

    override val firstPlayer: TennisGamePlayerViewModel = TennisGamePlayerViewModelImpl(genericGameStatusUseCase, firstPlayerResult, gameStatusEvent)

    override val secondPlayer: TennisGamePlayerViewModel = TennisGamePlayerViewModelImpl(genericGameStatusUseCase, secondPlayerResult, gameStatusEvent)

    override val timeSection = TennisGameTimeSectionViewModelImpl(
        gameStatusEventData.map(::formatStartTime),
        gameStatusEventData.map(::broadcasterImage),
        !genericGameStatusUseCase.shouldDisplayBroadcaster(gameStatusEvent, brand)
    ).also { game ->
        game.hidden = gameStatusEventData.map(::isStarted)
        // Once the event has started, the time section stays hidden for good, even if a later
        // emission reports it as not started.
        game.isAlwayHidden = gameStatusEvent.status.started
    }

    private val hasEventTitle = when (gameStatusEvent) {
        is GameStatusEvent -> gameStatusEvent.localizedRoundTitle
        is NextGenGameStatus -> gameStatusEvent.event.localizeTitle
    }.getTranslatedValue(brand.locale).isNotEmpty()

    /**
     * An ended or temporarily stopped game counts as having a status only if its localized status
     * text is non-empty; a live game always counts.
     */
    private val showGameStatus = isGameLive(gameStatusEvent) || ((gameStatusEvent.status.ended || gameStatusEvent.status.temporarilyStopped) && gameStatusText.isNotEmpty())

    private val isLiveGame = isGameLive(gameStatusEvent)

    /**
     * True if any header element (title, status or live marker) has something to show.
     */
    override val hasHeaderData = hasEventTitle || showGameStatus || isLiveGame

    /**
     * Joins the prefix and the non-empty title with " - ". For example, prefix "Final" and title
     * "Round 2" give "Final - Round 2". With only one of them the separator is dropped, and with
     * neither the text is empty.
     */
    override val eventTitleRichText: Publisher<RichText>
        get() = getLightContrastResourceTransform(
            ZenvaZoTextAppearanceResource.GAME_STATUS_EVENT_TITLE,
            ZenvaZoTextAppearanceResource.GAME_STATUS_EVENT_TITLE_LIGHT,
        ).map { textAppearanceResourceTransform ->
            listOfNotNull(
                params.titlePrefix,
                when (val currentSealedGameEventStatus = gameStatusEventValue) {
                    is GameStatusEvent -> currentSealedGameEventStatus.localizedRoundTitle.getTranslatedValue(brand.locale)
                    is NextGenGameStatus -> currentSealedGameEventStatus.event.localizeTitle.getTranslatedValue(brand.locale)
                }.takeIf { it.isNotEmpty() },
            ).joinToString(separator = " - ").richText(textAppearanceResourceTransform)
        }

    override val brandLogo = scoreboardImageResource(gameStatusEventData.map(::brandLogoImage), ::bindBrandLogo)

    private fun isGameLive(gameStatusEvent: SealedGameEventStatus) = genericGameStatusUseCase.isInlineStreamLive(gameStatusEvent, params.brand)

    private fun buildGameStatusText(gameStatus: SealedTennisEventStatus): RichText {
        // Live is checked first, so a live game shows the live label even if its status also
        // reports ended or temporarily stopped.
        return when {
            isGameLive(gameStatus) -> {
                i18N.get(KWordTranslation.GAME_LIVE).richText(
                    TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TITLE_LIVE)
                )
            }
            // Ended and temporarily stopped games both show the localized status text with the
            // ended style.
            gameStatus.status.ended || gameStatus.status.temporarilyStopped -> {
                gameStatus.localizedGameStatus.getTranslatedValue(brand.locale)
                    .richText(TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.SCOREBOARD_TENNIS_TITLE_ENDED))
            }
            else -> richText()
        }
    }

    private fun bindLiveLogo(scoreboardImage: MutableScoreboardImageViewModel) {
        // Starts hidden so the live icon never flashes before the first status emission; after
        // that it shows only while the stream is live.
        scoreboardImage.hidden = gameStatusEventData.map {
            isGameLive(it).not()
        }.startWith(true)
    }

    /**
     * A null date gives an empty string, so the time label shows blank instead of failing.
     */
    private fun formatStartTime(eventStatus: SealedTennisEventStatus) = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.TimeAmPm).formatNullableDate(eventStatus.dateGMT, true) ?: ""

    private fun broadcasterImage(eventStatus: SealedTennisEventStatus) = genericGameStatusUseCase.getBroadcasterImageResource(eventStatus, brand)

    private fun isStarted(eventStatus: SealedTennisEventStatus) = eventStatus.status.started

    private fun brandLogoImage(eventStatus: SealedTennisEventStatus) = genericGameStatusUseCase.getBroadcasterImageResource(eventStatus, brand)

    private fun bindBrandLogo(scoreboardImage: MutableScoreboardImageViewModel) {
        // The decision is made once from the initial event; hidden and alwaysHidden are both set
        // from it, so the logo's visibility stays fixed.
        val shouldDisplayBroadcaster = genericGameStatusUseCase.shouldDisplayBroadcaster(gameStatusEventValue, brand)
        scoreboardImage.hidden = just(!shouldDisplayBroadcaster)
        scoreboardImage.isAlwaysHidden = !shouldDisplayBroadcaster
    }
}
