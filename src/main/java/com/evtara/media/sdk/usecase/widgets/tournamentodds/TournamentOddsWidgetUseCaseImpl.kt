package com.evtara.media.sdk.usecase.widgets.tournamentodds

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.PlayerItemViewData
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.TournamentOddsWidgetViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
class TournamentOddsWidgetUseCaseImpl(
    private val imageProviderUseCase: ImageProviderUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val translations: I18N
) : TournamentOddsWidgetUseCase {

    override fun createTournamentOddsWidgetViewData(
        tournamentOddsConfiguration: TournamentOddsConfiguration,
        tournamentsOddsResponse: DataState<NextGenBettingTournamentOddsResponse, Throwable>,
        selectedPageIndex: Int,
        selectedBetIds: Set<BetData>,
        showBetSlipButton: Boolean
    ): TournamentOddsWidgetViewData {
        return when (tournamentsOddsResponse) {
            is DataState.Data -> {
                createLoadedViewData(
                    tournamentOddsConfiguration,
                    tournamentsOddsResponse.value,
                    selectedPageIndex,
                    selectedBetIds,
                    showBetSlipButton
                )
            }
            is DataState.Pending -> {
                // A pending refresh that still holds the previous value renders it as loaded.
                // Placeholder rows appear only before any data has arrived.
                tournamentsOddsResponse.value?.let {
                    createLoadedViewData(
                        tournamentOddsConfiguration,
                        it,
                        selectedPageIndex,
                        selectedBetIds,
                        showBetSlipButton
                    )
                } ?: createLoadingViewData(tournamentOddsConfiguration, selectedPageIndex, showBetSlipButton)
            }
            is DataState.Error -> {
                // The page size here comes from configurationUseCase, not from the
                // tournamentOddsConfiguration argument.
                TournamentOddsWidgetViewData.invalidViewData(
                    maxPlayersPerPage = configurationUseCase.tournamentOddsWidgetConfiguration.maxPlayersPerPage,
                    withPlayers = false
                )
            }
        }
    }

    /**
     * Fills exactly one page with placeholder rows, e.g. maxPlayersPerPage 10 gives 10
     * LOADING_VIEW_DATA items. The call to action is empty but not hidden.
     */
    private fun createLoadingViewData(
        tournamentOddsConfiguration: TournamentOddsConfiguration,
        selectedPageIndex: Int,
        showBetSlipButton: Boolean
    ) = TournamentOddsWidgetViewData(
        columns = createColumnHeaders(),
        players = List(tournamentOddsConfiguration.maxPlayersPerPage) { PlayerItemViewData.LOADING_VIEW_DATA },
        maxPlayersPerPage = tournamentOddsConfiguration.maxPlayersPerPage,
        selectedPageIndex = selectedPageIndex,
        bettingButtonTitle = createBetSlipButtonText(showBetSlipButton),
        isLoading = true,
        seeMoreOdds = TournamentOddsWidgetViewData.CallToAction(
            text = "",
            url = "",
            dialogType = BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR,
            hidden = false
        )
    )

    private fun createLoadedViewData(
        tournamentOddsConfiguration: TournamentOddsConfiguration,
        tournamentsOddsResponse: NextGenBettingTournamentOddsResponse,
        selectedPageIndex: Int,
        selectedBetIds: Set<BetData>,
        showBetSlipButton: Boolean
    ): TournamentOddsWidgetViewData {
        val config = configurationUseCase.currentConfiguration
        // Without a current configuration the bet slip setting cannot be read, so even loaded data
        // yields invalid view data.
        return if (config != null) {
            // Bets stay selectable unless the status says ended; a missing status or a null ended
            // flag both allow selection.
            val allowSelectingBets = tournamentsOddsResponse.status?.ended != true
            TournamentOddsWidgetViewData(
                columns = createColumnHeaders(),
                players = createPlayerItems(
                    players = tournamentsOddsResponse.playerOdds,
                    selectedBets = selectedBetIds,
                    canAddBets = allowSelectingBets,
                    betsCategory = tournamentsOddsResponse.oddsLineType
                ),
                maxPlayersPerPage = tournamentOddsConfiguration.maxPlayersPerPage,
                selectedPageIndex = selectedPageIndex,
                bettingButtonTitle = createBetSlipButtonText(showBetSlipButton),
                seeMoreOdds = createCallToAction(
                    fanDuelLinksConfiguration = tournamentOddsConfiguration.fanDuelLinksConfiguration,
                    hidden = !config.betSlip.enabled
                ),
                isLoading = false
            )
        } else {
            TournamentOddsWidgetViewData.invalidViewData(
                maxPlayersPerPage = configurationUseCase.tournamentOddsWidgetConfiguration.maxPlayersPerPage,
                withPlayers = false
            )
        }
    }

    private fun createColumnHeaders() =
        listOfNotNull(
            translations[KWordTranslation.WIDGET_TOURNAMENT_ODDS_PLAYER_NAME].uppercase(),
            translations[KWordTranslation.WIDGET_TOURNAMENT_ODDS_TO_WIN].uppercase(),
            translations[KWordTranslation.WIDGET_TOURNAMENT_ODDS_TOP_10].uppercase(),
            translations[KWordTranslation.WIDGET_TOURNAMENT_ODDS_TOP_20].uppercase()

        )

    /**
     * The only caller never passes isLoading, so items built here are always non-loading.
     */
    private fun createPlayerItems(
        players: List<NextGenBettingTournamentOddsResponse.PlayerOdds>,
        selectedBets: Set<BetData>,
        canAddBets: Boolean,
        isLoading: Boolean = false,
        betsCategory: String?
    ) =
        players.map { player ->
            PlayerItemViewData(
                id = player.seoIdentifier,
                name = abbreviatePlayerName(player.displayName),
                countryLogoUrl = "",
                playerImageUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(player.seoIdentifier, 150),
                betMap = createBetItemMap(
                    player = player,
                    selectedBetIds = selectedBets,
                    canAddBets = canAddBets,
                    betsCategory = betsCategory
                ),
                isLoading = isLoading
            )
        }

    /**
     * Abbreviates player names from "First Last" format to "F. Last" format
     * Examples:
     * - "First Last" -> "F. Last"
     * - "First-Second Last" -> "F.-S. Last"
     */
    private fun abbreviatePlayerName(fullName: String): String {
        // Find the first space to separate first name from last name
        val firstSpaceIndex = fullName.indexOf(' ')
        // A name without a space, including an empty one, is returned unchanged, e.g. "Name" ->
        // "Name".
        if (firstSpaceIndex == -1) {
            return fullName // No space found, return original name
        }

        // Only the first space splits, so "First Middle Last" -> "F. Middle Last". The name must
        // not start with a space, or firstName is empty and firstName[0] throws.
        val firstName = fullName.substring(0, firstSpaceIndex)
        val lastName = fullName.substring(firstSpaceIndex + 1)

        // Check if first name has hyphenated parts
        val hyphenIndex = firstName.indexOf('-')

        // Only the first hyphen counts, so "A-B-C Last" -> "A.-B. Last". A hyphen must be followed
        // by a character, or firstName[hyphenIndex + 1] throws.
        return if (hyphenIndex == -1) {
            "${firstName[0]}. $lastName"
        } else {
            // Hyphenated first name: "First-Second" -> "F.-S."
            "${firstName[0]}.-${firstName[hyphenIndex + 1]}. $lastName"
        }
    }


    /**
     * Null rather than empty text when the button should not show.
     */
    private fun createBetSlipButtonText(showBetSlipButton: Boolean) =
        translations[KWordTranslation.BET_SLIP_BUTTON].uppercase().takeIf { showBetSlipButton }

    private fun createCallToAction(
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        hidden: Boolean
    ): TournamentOddsWidgetViewData.CallToAction =
        with(fanDuelLinksConfiguration.universalLinkUrl(deeplink = null)) {
            // No event id is passed. A null link hides the call to action even when the bet slip
            // is enabled.
            TournamentOddsWidgetViewData.CallToAction(
                text = translations[KWordTranslation.WIDGET_TOURNAMENT_CALL_TO_ACTION].uppercase(),
                url = this,
                hidden = hidden || this == null,
                dialogType = BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR
            )
        }

    override fun isContentValid(tournamentsOddsResponse: NextGenBettingTournamentOddsResponse?): Boolean {
        return !tournamentsOddsResponse?.playerOdds.isNullOrEmpty()
    }

    private fun createBetItemMap(
        player: NextGenBettingTournamentOddsResponse.PlayerOdds,
        selectedBetIds: Set<BetData>,
        canAddBets: Boolean,
        betsCategory: String?
    ) = NextGenBettingTournamentOddsResponse.PlayerOdds.BetType.entries.associateWith {
        createBetItem(
            betName = it.getLocalized(player),
            betData = it.getBetData(player),
            selectedBetIds = selectedBetIds,
            canAddBets = canAddBets,
            betsCategory = betsCategory
        )
    }

    private fun createBetItem(
        betName: String?,
        betData: BetData?,
        selectedBetIds: Set<BetData>,
        canAddBets: Boolean,
        betsCategory: String?
    ) = if (!betName.isNullOrEmpty() && betData != null) {
        // Once the tournament has ended, betData is null so the tile cannot add bets. selected
        // still compares the real betData, so earlier picks stay highlighted.
        BetItem.Value(
            first = betName,
            second = "",
            betData = if (canAddBets) betData else null,
            selected = selectedBetIds.contains(betData),
            betCategoryId = betsCategory.orEmpty(),
            style = BettingTileTextStyle.SELECTABLE
        )
    } else {
        // Used when the label is null or empty, or when there is no bet data.
        BetItem.Blank
    }
}
