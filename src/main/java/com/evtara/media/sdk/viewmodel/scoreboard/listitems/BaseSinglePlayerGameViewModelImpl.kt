package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.scoreboard.SinglePlayerGameUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.labelRichTextHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.scoreboardImageResource
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardLabelViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelImpl
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelParams
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Shared base for scoreboard items showing a single-player event; the status is wrapped in a
 * one-shot publisher, so every field is fixed at construction.
 */
abstract class BaseSinglePlayerGameViewModelImpl(
    params: BaseGameViewModelParams,
    singlePlayerGameUseCase: SinglePlayerGameUseCase,
    configurationUseCase: ConfigurationUseCase,
    gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
    action: ViewModelAction?,
    displayProjectedCutDivider: Boolean,
    override val shouldHideMetadata: Boolean,
    identifier: String
) : BaseGameViewModelImpl<SealedGameEventStatus.SealedPlayerEventStatus>(
    params,
    singlePlayerGameUseCase,
    just(gameStatusEvent.dataStateValue),
    true,
    action,
    false
), SinglePlayerGameViewModel {

    override val gameStatusEventValue: SealedGameEventStatus.SealedPlayerEventStatus = gameStatusEvent

    /**
     * Combines event, identifier and league so the same event shown in two places still gets
     * distinct ids, e.g. "42-main-7".
     */
    private var _comparableId: String = "${params.eventId}-$identifier-${params.leagueDatacrunchId}"

    override val eventTitle: LabelViewModel =
        MutableScoreboardLabelViewModel().apply {
            // Drops a null prefix and an empty translated title, so the result is the prefix
            // alone, the title alone, or "prefix - title", never a dangling separator.
            text = just(
                listOfNotNull(
                    params.titlePrefix,
                    gameStatusEvent.localizedEventTitle
                        .getTranslatedValue(localeIdentifier = brand.locale)
                        .ifEmpty { null }
                )
                    .joinToString(" - ")
            )
            hidden = just(
                singlePlayerGameUseCase.headerSize(gameStatusEvent) == HeaderSize.Small || shouldHideMetadata
            )
            // A small header hides the title permanently, while shouldHideMetadata only sets the
            // current hidden state.
            isAlwaysHidden = singlePlayerGameUseCase.headerSize(gameStatusEvent) == HeaderSize.Small
        }

    override val watchLiveButton: ButtonViewModel = button {
        text = just(i18N.get(KWordTranslation.AR_EVENT_HEADER_BUTTON))
        hidden = just(
            !singlePlayerGameUseCase.isInlineStreamLive(gameStatusEvent, params.brand) || shouldHideMetadata
        )
        // Qualified this is required: inside the button builder, a bare action would refer to the
        // button's own action.
        this.action = this@BaseSinglePlayerGameViewModelImpl.action
    }

    override val playerListHeader =
        PlayerListHeaderViewModelImpl(
            singlePlayerGameUseCase,
            gameStatusEvent
        )

    /**
     * Exhaustive over the two player-status subtypes; a new subtype stops compilation here until
     * counted.
     */
    final override val numberOfPlayers: Int =
        when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.playerEventStatsList.size
            is SealedGameEventStatus.NextGenTournament -> gameStatusEvent.playersStats.size
        }
    override val headerSize: HeaderSize = singlePlayerGameUseCase.headerSize(gameStatusEvent)
    override val date: LabelViewModel =
        labelRichTextHiddenWhenEmpty(
            value = singlePlayerGameUseCase.getTopLeftDate(
                gameStatusEvent = gameStatusEvent,
                brand = brand,
                timezoneOffsetProvider = timezoneOffsetProvider,
                useLightContrast = useLightContrastResource,
            )
        ).apply {
            hidden = just(shouldHideMetadata)
        }

    /**
     * Recomputed on every configuration emission, so a change to nbPlayersToDisplay rebuilds the
     * list.
     */
    override val playerList: ListViewModel<ListItemViewModel> = list {
        elements =
            configurationUseCase.configuration.map { configuration ->
                singlePlayerGameUseCase.getPlayerList(
                    gameStatusEvent = gameStatusEvent,
                    brand = brand,
                    nbPlayersToDisplay = configuration.scoreboard.nbPlayersToDisplay,
                    timezoneOffsetProvider = timezoneOffsetProvider,
                    displayProjectedCutDivider = displayProjectedCutDivider,
                    dataColumn1Type = dataColumn1Type,
                    dataColumn2Type = dataColumn2Type
                )
            }
    }

    override val hasProjectedCutDivider: Boolean = false

    // Falls back to 10 players when no configuration is loaded yet
    override val hasNotableDivider =
        numberOfPlayers >
                (configurationUseCase.currentConfiguration?.scoreboard?.nbPlayersToDisplay ?: 10)

    override val topLeftAdditionalInfo1 =
        labelRichTextHiddenWhenEmpty(
            value = singlePlayerGameUseCase.topLeftAdditionalInfo1(gameStatusEvent, useLightContrastResource)
        ).apply {
            hidden = just(shouldHideMetadata)
        }

    override val topLeftAdditionalInfo2 =
        labelRichTextHiddenWhenEmpty(
            singlePlayerGameUseCase.topLeftAdditionalInfo2(gameStatusEvent, useLightContrastResource)
        ).apply {
            hidden = just(shouldHideMetadata)
        }

    override val topRightAdditionalInfo: MutableLabelViewModel =
        singlePlayerGameUseCase.getTopRightInfoText(
            gameStatusEvent = gameStatusEvent,
            brand = brand,
            timezoneOffsetProvider = timezoneOffsetProvider,
            useLightContrast = useLightContrastResource,
        ).let { richTextPublisher ->
            labelRichTextHiddenWhenEmpty(richTextPublisher)
                .apply {
                    // Unlike the other labels, hidden follows the text stream, so an empty text
                    // also hides it.
                    hidden = richTextPublisher.map { it.text.isEmpty() || shouldHideMetadata }
                }
        }

    override val brandLogo: MutableScoreboardImageViewModel = scoreboardImageResource(
        singlePlayerGameUseCase.getBroadcasterImageResource(gameStatusEvent, brand)
    ) {
        // The logo shows only when a broadcaster should display and the header is not small; both
        // conditions set hidden and alwaysHidden alike.
        val shouldDisplayBroadcaster = singlePlayerGameUseCase.shouldDisplayBroadcaster(
            gameStatusEvent,
            brand
        )
        hidden = just(
            !shouldDisplayBroadcaster || singlePlayerGameUseCase.headerSize(gameStatusEvent) == HeaderSize.Small
        )
        isAlwaysHidden =
            !shouldDisplayBroadcaster || singlePlayerGameUseCase.headerSize(gameStatusEvent) == HeaderSize.Small
    }

    /**
     * Mutable so list containers can reassign the id after construction, replacing the generated
     * value.
     */
    override var comparableId: String
        get() = _comparableId
        set(value) {
            _comparableId = value
        }
}
