package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.richText
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedTeamEventStatus
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.resource.ColorResourceProvider
import com.evtara.media.sdk.usecase.gamestatus.BaseballGameStatusUseCase
import com.evtara.media.sdk.viewmodel.components.labelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.mutable.MutableBaseballDiamondsViewModel
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform

/**
 * Baseball variant of the team game view model: adds base diamonds colored by occupied bases and a
 * center label chosen from time or status.
 */
internal class BaseballGameViewModelImpl(
    private val gameStatusUseCase: BaseballGameStatusUseCase,
    private val brand: Brand,
    colorResourceProvider: ColorResourceProvider,
    baseImplementation: BaseTeamGameViewModelImpl,
    gameStatusEventValue: SealedTeamEventStatus?
) : GenericGameStatusViewModelImpl(
    baseImplementation
) {

    override val gameStatus: LabelViewModel = labelRichTextHiddenWhenEmpty(
        teamGameStatusEventData.map { buildCenterText(baseImplementation, it) })

    override val baseballDiamondsContainer = MutableBaseballDiamondsViewModel(
        colorResourceProvider,
        teamGameStatusEventData.map {
            calculateFirstBaseColor(it)
        },
        teamGameStatusEventData.map {
            calculateSecondBaseColor(it)
        },
        teamGameStatusEventData.map {
            calculateThirdBaseColor(it)
        }
    ).apply {
        // Diamonds start hidden and stay hidden until the first event arrives and
        // shouldDisplayDiamonds approves it, so nothing flashes before data exists.
        hidden = teamGameStatusEventData.map { isDiamondsHidden(it) }.startWith(true)
        // Fixed at construction from the initial event only; with no initial event this is false
        // and visibility depends only on the streamed hidden value.
        isAlwaysHidden = if (gameStatusEventValue != null) {
            !gameStatusUseCase.shouldDisplayDiamonds(gameStatusEventValue)
        } else {
            false
        }
    }

    /**
     * NextGenGameStatus carries no per-base runner ids, so every base gets the color getBaseColor
     * gives for null.
     */
    private fun calculateFirstBaseColor(gameStatusEvent: SealedTeamEventStatus) =
        when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusUseCase.getBaseColor(gameStatusEvent.eventSpecificData?.playerIdFirstBase)
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusUseCase.getBaseColor(null)
        }

    private fun calculateSecondBaseColor(gameStatusEvent: SealedTeamEventStatus) =
        when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusUseCase.getBaseColor(gameStatusEvent.eventSpecificData?.playerIdSecondBase)
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusUseCase.getBaseColor(null)
        }

    private fun calculateThirdBaseColor(gameStatusEvent: SealedTeamEventStatus) =
        when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusUseCase.getBaseColor(gameStatusEvent.eventSpecificData?.playerIdThirdBase)
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusUseCase.getBaseColor(null)
        }

    private fun isDiamondsHidden(gameStatusEvent: SealedTeamEventStatus) =
        !gameStatusUseCase.shouldDisplayDiamonds(gameStatusEvent)

    /**
     * Precedence: game time wins over game status; if neither applies, an empty rich text is
     * returned, which hides the label.
     */
    private fun buildCenterText(
        baseImplementation: BaseTeamGameViewModelImpl,
        gameStatusEvent: SealedTeamEventStatus
    ) = if (baseImplementation.isGameTimeDisplayed(gameStatusEvent)) {
        gameStatusUseCase.getCenterText(gameStatusEvent)
    } else if (baseImplementation.isGameStatusDisplayed(gameStatusEvent)) {
        // Status text is translated to the brand locale and uppercased, then styled with the
        // ended-game appearance.
        richText(text = gameStatusEvent.localizedGameStatus.getTranslatedValue(brand.locale).uppercase(),
            transform = TextAppearanceResourceTransform(
                ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_ENDED
            )
        )
    } else {
        richText()
    }
}
