package com.evtara.media.sdk.usecase.widgets.playerprops

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.toPlayerIdentifier
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerProp
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerPropsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropViewData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class PlayerPropsWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val i18N: I18N
) : PlayerPropsWidgetUseCase {
    override fun createPlayerPropsWidgetViewData(
        playerPropsResponse: DataState<NextGenPlayerPropsResponse, Throwable>,
        selectedPickerItem: Map<String, String>?,
        leagueDatacrunchId: String,
        playerPropsConfiguration: PlayerPropsConfiguration,
        selectedBetIds: Set<BetData>,
        logoType: LogoType,
        selectedPageIndex: Int,
        showBetSlipButton: Boolean
    ): PlayerPropsWidgetViewData {
        // Without a current configuration, league or picker selection there is nothing to render,
        // so an invalid view data is returned with the configured page size.
        val configuration = configurationUseCase.currentConfiguration ?: return PlayerPropsWidgetViewData.invalidViewData(
            maxPlayerPerPage = playerPropsConfiguration.maxPlayersPerPage,
            withPlayers = false
        )
        val league = configuration.getLeagueByDatacrunchId(leagueDatacrunchId) ?: return PlayerPropsWidgetViewData.invalidViewData(
            maxPlayerPerPage = playerPropsConfiguration.maxPlayersPerPage,
            withPlayers = false
        )
        // Only the first picker entry's value is used as the selected props type; a null or empty
        // map yields invalid view data.
        val playerPropsType = selectedPickerItem?.entries?.firstOrNull()?.value ?: return PlayerPropsWidgetViewData.invalidViewData(
            maxPlayerPerPage = playerPropsConfiguration.maxPlayersPerPage,
            withPlayers = false
        )
        val sportPlayerPropsConfiguration =
            configurationUseCase.getPlayerPropsSportConfiguration(league.sportType)
        return when (playerPropsResponse) {
            is DataState.Pending -> {
                // A pending state that still carries a previous value keeps showing that value;
                // with no value, a full page of loading rows is shown instead.
                playerPropsResponse.value
                    ?.let {
                        createWidgetViewDataForResponse(
                            playerPropsType,
                            it,
                            sportPlayerPropsConfiguration,
                            playerPropsConfiguration.maxPlayersPerPage,
                            selectedBetIds,
                            logoType,
                            selectedPageIndex,
                            showBetSlipButton
                        )
                    }
                    ?: createLoadingViewData(
                        playerPropsType,
                        sportPlayerPropsConfiguration,
                        playerPropsConfiguration.maxPlayersPerPage,
                        selectedPageIndex
                    )
            }
            is DataState.Data -> {
                createWidgetViewDataForResponse(
                    playerPropsType,
                    playerPropsResponse.value,
                    sportPlayerPropsConfiguration,
                    playerPropsConfiguration.maxPlayersPerPage,
                    selectedBetIds,
                    logoType,
                    selectedPageIndex,
                    showBetSlipButton
                )
            }
            is DataState.Error -> {
                // On error the list is empty and the page size is zero, so no rows and no bet slip
                // button are shown, while the picker and categories stay.
                PlayerPropsWidgetViewData(
                    playerPropsType,
                    sportPlayerPropsConfiguration.categories,
                    emptyList(),
                    0,
                    selectedPageIndex,
                    null
                )
            }
        }
    }

    /**
     * Returns null when the button is hidden, so callers treat null as "no button".
     */
    private fun betSlipButtonText(showBetSlipButton: Boolean): String? = when (showBetSlipButton) {
        true -> i18N.get(com.evtara.media.localization.KWordTranslation.BET_SLIP_BUTTON).uppercase()
        else -> null
    }

    private fun createLoadingViewData(
        selectedPickerValue: String,
        sportPlayerPropsConfiguration: PlayerPropsConfiguration.SportConfiguration,
        maxPlayersPerPage: Int,
        selectedPageIndex: Int
    ): PlayerPropsWidgetViewData =
        PlayerPropsWidgetViewData(
            selectedPickerValue = selectedPickerValue,
            allPickerItems = sportPlayerPropsConfiguration.categories,
            players =
            List(maxPlayersPerPage) {
                // The loading list always holds exactly maxPlayersPerPage placeholder rows, e.g. 5
                // rows for a page size of 5.
                PlayerPropViewData.LOADING_VIEW_DATA
            },
            maxPlayerPerPage = maxPlayersPerPage,
            selectedPageIndex = selectedPageIndex,
            bettingButtonTitle = null
        )

    private fun createWidgetViewDataForResponse(
        selectedPickerValue: String,
        playerPropsResponse: NextGenPlayerPropsResponse,
        sportPlayerPropsConfiguration: PlayerPropsConfiguration.SportConfiguration,
        maxPlayersPerPage: Int,
        selectedBetIds: Set<BetData>,
        logoType: LogoType,
        selectedPageIndex: Int,
        showBetSlipButton: Boolean
    ) =
        // A response whose type differs from the selected picker value is shown as loading
        if (selectedPickerValue != playerPropsResponse.type) {
            // This covers a picker change whose new request has not yet returned, where the stale
            // response would otherwise show the wrong category.
            createLoadingViewData(
                selectedPickerValue,
                sportPlayerPropsConfiguration,
                maxPlayersPerPage,
                selectedPageIndex
            )
        } else {
            // Bets can be selected unless the response status reports the event as ended; a
            // missing status counts as not ended.
            PlayerPropsWidgetViewData(
                selectedPickerValue = selectedPickerValue,
                allPickerItems = sportPlayerPropsConfiguration.categories,
                players = createPlayerPropViewDataList(
                    playerPropsResponse.playerProps,
                    playerPropsResponse.type,
                    selectedBetIds,
                    logoType,
                    isLoading = false,
                    betsSelectable = (playerPropsResponse.status?.ended != true)
                ),
                maxPlayerPerPage = maxPlayersPerPage,
                selectedPageIndex = selectedPageIndex,
                bettingButtonTitle = betSlipButtonText(showBetSlipButton)
            )
        }

    private fun createPlayerPropViewDataList(
        players: List<NextGenPlayerProp>,
        betCategory: String,
        selectedBetIds: Set<BetData>,
        logoType: LogoType,
        isLoading: Boolean,
        betsSelectable: Boolean
    ): List<PlayerPropViewData> =
        players.map {
            // The display name is the uppercased first initial plus the last name, e.g. "john" and
            // "Doe" give "J. Doe"; an empty first name gives ". Doe".
            PlayerPropViewData(
                id = it.betId.toString(),
                name = "${(it.player.firstName.firstOrNull()?.toString() ?: "").uppercase()}. ${it.player.lastName}",
                teamLogoUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                    it.player.teamSeoIdentifier,
                    null,
                    150,
                    logoType
                ),
                playerImageUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(
                    seoId = it.player.seoIdentifier,
                    size = 150
                ),
                betList = createBetItems(
                    player = it,
                    betCategory = betCategory,
                    selectedBetIds = selectedBetIds,
                    enabled = betsSelectable
                ),
                isLoading = isLoading,
                navigationPlayerIdentifier = configurationUseCase.currentConfiguration?.run {
                    // The player identifier is set only when the team's main league has a
                    // non-empty player template id; otherwise, or with no configuration, it is
                    // null.
                    val leagueForTeam = getMainLeagueForTeamSeoId(it.player.teamSeoIdentifier)
                    if (leagueForTeam != null && leagueForTeam.style?.playerTemplateId?.isNotEmpty() == true) {
                        it.player.toPlayerIdentifier(leagueForTeam.abbreviation)
                    } else {
                        null
                    }
                }
            )
        }

    /**
     * Props with a total give three tiles (total, over, under); props without one give two blanks
     * followed by a single line tile, so every row has three tiles.
     */
    private fun createBetItems(
        player: NextGenPlayerProp,
        betCategory: String,
        selectedBetIds: Set<BetData>,
        enabled: Boolean
    ): List<BetItem> =
        player.total?.let {
            // The total tile carries no bet data and is never selected; only the over and under
            // tiles can be selected.
            listOf(
                BetItem.Value(
                    first = it.toString(),
                    second = "",
                    betCategoryId = betCategory,
                    betData = null,
                    selected = false,
                    style = BettingTileTextStyle.DEFAULT
                ),
                BetItem.Value(
                    first = (player.overBettingLine ?: ""),
                    second = i18N.get(
                        com.evtara.media.localization.KWordTranslation.WIDGET_ADVANCED_BETTING_AWAY_OVER_UNDER_PREFIX
                    ),
                    betCategoryId = betCategory,
                    betData = player.overBetData()?.takeIf { enabled },
                    selected = selectedBetIds.contains(player.overBetData()),
                    style = BettingTileTextStyle.SELECTABLE
                ),
                BetItem.Value(
                    first = (player.underBettingLine ?: ""),
                    second = i18N.get(
                        com.evtara.media.localization.KWordTranslation.WIDGET_ADVANCED_BETTING_HOME_OVER_UNDER_PREFIX
                    ),
                    betCategoryId = betCategory,
                    betData = player.underBetData()?.takeIf { enabled },
                    selected = selectedBetIds.contains(player.underBetData()),
                    style = BettingTileTextStyle.SELECTABLE
                )
            )
        } ?: listOf(
            BetItem.Blank,
            BetItem.Blank,
            BetItem.Value(
                first = (player.bettingLine ?: ""),
                second = "",
                betCategoryId = betCategory,
                betData = player.betData()?.takeIf { enabled },
                selected = selectedBetIds.contains(player.betData()),
                style = BettingTileTextStyle.SELECTABLE
            )
        )
}
