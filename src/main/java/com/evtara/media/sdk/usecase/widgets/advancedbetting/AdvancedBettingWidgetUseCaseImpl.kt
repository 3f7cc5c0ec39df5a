package com.evtara.media.sdk.usecase.widgets.advancedbetting

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration.SportConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingInfoResponse
import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingButtonViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingSlipRowViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTextStyle
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class AdvancedBettingWidgetUseCaseImpl constructor(
    private val imageProviderUseCase: ImageProviderUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val i18N: I18N
) : AdvancedBettingWidgetUseCase {

    companion object {}

    /**
     * One side of the event as a row needs it; isTop records whether it came from the response's
     * top competitor fields.
     */
    private data class BettingCompetitor(
        val competitorId: Int,
        val competitorName: String,
        val competitorSeoId: String,
        val competitorShortName: String,
        val competitorLocation: String,
        val isTop: Boolean
    )

    override fun isContentValid(bettingInfoResponse: NextGenBettingInfoResponse?): Boolean {
        /**
         * A null response is never valid.
         */
        bettingInfoResponse ?: return false

        /**
         * The content is valid if at least one market map (spread, money line or over/under) has
         * an entry. A null map and an empty map are treated alike.
         */
        if (bettingInfoResponse.bettingSpread?.spread.isNullOrEmpty()) {
            return if (bettingInfoResponse.bettingMoneyLines?.moneyLine.isNullOrEmpty()) {
                return !bettingInfoResponse.bettingOverUnder?.overUnder.isNullOrEmpty()
            } else true
        }

        return true
    }

    override fun createAdvancedBettingWidgetViewData(
        selectedTabId: String?,
        selectedBets: Set<BetData>,
        bettingInfoResponse: DataState<NextGenBettingInfoResponse, Throwable>,
        leagueDatacrunchId: String,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        userBettingData: UserBettingData,
        logoType: LogoType,
        showBetSlipButton: Boolean
    ): AdvancedBettingWidgetViewData {
        // A Pending state that still holds a previous value keeps rendering that value, so a
        // refresh does not flash the loading state. Only a Pending state with no value shows
        // loading. An Error state is invalid even if a value was loaded earlier.
        return when (bettingInfoResponse) {
            is DataState.Data -> buildViewData(
                leagueDatacrunchId = leagueDatacrunchId,
                bettingInfoResponse = bettingInfoResponse.value,
                selectedTabId = selectedTabId,
                selectedBets = selectedBets,
                fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                userBettingData = userBettingData,
                logoType = logoType,
                showBetSlipButton = showBetSlipButton
            )
            is DataState.Pending -> {
                bettingInfoResponse.value?.let {
                    buildViewData(
                        leagueDatacrunchId = leagueDatacrunchId,
                        bettingInfoResponse = it,
                        selectedTabId = selectedTabId,
                        selectedBets = selectedBets,
                        fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                        userBettingData = userBettingData,
                        logoType = logoType,
                        showBetSlipButton = showBetSlipButton
                    )
                } ?: AdvancedBettingWidgetViewData.LOADING_VIEW_DATA
            }
            is DataState.Error -> AdvancedBettingWidgetViewData.INVALID_VIEW_DATA
        }
    }

    private fun buildViewData(
        leagueDatacrunchId: String,
        bettingInfoResponse: NextGenBettingInfoResponse?,
        selectedTabId: String?,
        selectedBets: Set<BetData>,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        userBettingData: UserBettingData,
        logoType: LogoType,
        showBetSlipButton: Boolean
    ): AdvancedBettingWidgetViewData {
        // An unknown league, a sport with no advanced betting configuration, a null response, a
        // missing configuration or a null sport all give the same invalid view data. No partial
        // widget is built.
        val mainLeague = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
            ?: return AdvancedBettingWidgetViewData.INVALID_VIEW_DATA

        val configuration = configurationUseCase.currentConfiguration
        val advancedBettingSportConfiguration = configurationUseCase.getAdvancedBettingSportConfiguration(mainLeague.sportType)
            ?: return AdvancedBettingWidgetViewData.INVALID_VIEW_DATA

        val sport = mainLeague.sportType

        if (bettingInfoResponse == null || configuration == null || sport == null) return AdvancedBettingWidgetViewData.INVALID_VIEW_DATA

        val eventStatusName = bettingInfoResponse.eventStatus
        // The status is matched case-insensitively against every key of every EventStatus. An
        // unknown or null status counts as not live.
        val isEventLive = EventStatus.values().firstOrNull { eventStatus ->
            eventStatus.keys.any { it.equals(eventStatusName, true) }
        }?.onGoing ?: false

        // Tab resolution order: first the tab whose id matches the caller's selection; then the
        // live tab if the event is ongoing, otherwise the current tab; then the first configured
        // tab. An unknown or null selectedTabId therefore never fails on its own.
        val selectedTab = advancedBettingSportConfiguration.tabs.firstOrNull { it.id == selectedTabId }
            ?: advancedBettingSportConfiguration.tabs.firstOrNull { tabButton ->
                tabButton.apiKey == if (isEventLive) SportConfiguration.Tab.ApiKey.LIVE else SportConfiguration.Tab.ApiKey.CURRENT
            } ?: advancedBettingSportConfiguration.tabs.firstOrNull()

        // This branch is reached only when the sport configuration has no tabs at all.
        if (selectedTab == null) return AdvancedBettingWidgetViewData.INVALID_VIEW_DATA

        val isBetSlipAvailable = configuration.betSlip.enabled

        // With the bet slip enabled, the bet slip button follows showBetSlipButton, the
        // add-to-slip action stays hidden, and the sponsor action is shown exactly when the bet
        // slip button is not. With the bet slip disabled, the bet slip button is always hidden,
        // add-to-slip shows once any bet is selected, and the sponsor action shows only while
        // nothing is selected.
        val isBetSlipButtonHidden = if (isBetSlipAvailable) !showBetSlipButton else true
        val isAddToBetSlipHidden = if (isBetSlipAvailable) true else selectedBets.isEmpty()
        val isSponsorActionHidden = if (isBetSlipAvailable) showBetSlipButton else !selectedBets.isEmpty()

        return AdvancedBettingWidgetViewData(
            buttonViewDataList = buildTabButtons(
                advancedBettingConfiguration = advancedBettingSportConfiguration,
                isEventLive = isEventLive,
                selectedTab = selectedTab,
                selectedBets = selectedBets,
                response = bettingInfoResponse
            ),
            bettingSlipRowViewDataList = buildRows(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                configuration = configuration,
                advancedBettingSportConfiguration = advancedBettingSportConfiguration,
                apiKey = selectedTab.apiKey,
                sport = sport,
                logoType = logoType,
                isEventLive = isEventLive
            ),
            addToBettingSlip = buildAddToSlipAction(
                userBettingData = userBettingData,
                fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                isHidden = isAddToBetSlipHidden
            ),
            seeMoreOdds = buildSponsorAction(
                bettingInfoResponse = bettingInfoResponse,
                fanDuelLinksConfiguration = fanDuelLinksConfiguration,
                isHidden = isSponsorActionHidden
            ),
            betSlipButton = AdvancedBettingWidgetViewData.ButtonAction(
                text = i18N.get(KWordTranslation.BET_SLIP_BUTTON).uppercase(),
                hidden = isBetSlipButtonHidden
            )
        )
    }

    private fun buildRows(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        configuration: Configuration,
        advancedBettingSportConfiguration: SportConfiguration,
        apiKey: SportConfiguration.Tab.ApiKey,
        sport: Sport,
        logoType: LogoType,
        isEventLive: Boolean
    ): List<BettingSlipRowViewData> {
        // Rows are built top competitor first, then bottom competitor, with the draw row added
        // last when the sport shows draws.
        return listOf(
            buildBettingSlipRow(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                apiKey = apiKey,
                configuration = configuration,
                sport = sport,
                competitor = bettingInfoResponse.createCompetitor(true),
                logoType = logoType,
                isEventLive = isEventLive
            ),
            buildBettingSlipRow(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                apiKey = apiKey,
                configuration = configuration,
                sport = sport,
                competitor = bettingInfoResponse.createCompetitor(false),
                logoType = logoType,
                isEventLive = isEventLive
            )
        ).addDrawRow(
            advancedBettingSportConfiguration = advancedBettingSportConfiguration,
            bettingInfoResponse = bettingInfoResponse,
            selectedBets = selectedBets,
            apiKey = apiKey
        )
    }

    private fun buildTabButtons(
        advancedBettingConfiguration: SportConfiguration,
        isEventLive: Boolean,
        selectedTab: SportConfiguration.Tab,
        selectedBets: Set<BetData>,
        response: NextGenBettingInfoResponse
    ): List<BettingButtonViewData> {
        // Live-only tabs are left out entirely while the event is not live.
        return advancedBettingConfiguration.tabs.filter { if (it.liveOnly) isEventLive else true }
            .map { tabButton ->
                val availableMoneyLineBetIds = response.bettingMoneyLines?.moneyLine?.filter { it.key == tabButton.rawApiKey }?.flatMap { moneyLine ->
                    val moneyLineMarketId = moneyLine.value.moneyLineMarketId
                    if (moneyLineMarketId != null) {
                        val topMoneyBetId = moneyLine.value.topMoneyBetId
                        val bottomMoneyBetId = moneyLine.value.bottomMoneyBetId
                        val drawMoneyBetId = moneyLine.value.drawMoneyBetId

                        listOfNotNull(topMoneyBetId, bottomMoneyBetId, drawMoneyBetId).map {
                            BetData(moneyLineMarketId, it)
                        }
                    } else {
                        emptyList()
                    }
                } ?: emptyList()

                val availableSpreadBetIds = response.bettingSpread?.spread?.filter { it.key == tabButton.rawApiKey }?.flatMap { spread ->
                    val spreadMarketId = spread.value.spreadMarketId
                    if (spreadMarketId != null) {
                        val drawMoneyBetId = spread.value.drawMoneyBetId
                        val favouriteMoneyBetId = spread.value.favouriteMoneyBetId
                        val underDogMoneyBetId = spread.value.underdogMoneyBetId

                        listOfNotNull(drawMoneyBetId, favouriteMoneyBetId, underDogMoneyBetId).map {
                            BetData(spreadMarketId, it)
                        }
                    } else {
                        emptyList()
                    }
                } ?: emptyList()

                val availableOverUnderBetIds = response.bettingOverUnder?.overUnder?.filter { it.key == tabButton.rawApiKey }?.flatMap { overUnder ->
                    val overUnderMarketId = overUnder.value.overUnderMarketId
                    if (overUnderMarketId != null) {
                        val overMoneyBetId = overUnder.value.overMoneyBetId
                        val underMoneyBetId  = overUnder.value.underMoneyBetId

                        listOfNotNull(overMoneyBetId, underMoneyBetId).map {
                            BetData(overUnderMarketId, it)
                        }
                    } else {
                        emptyList()
                    }
                } ?: emptyList()

                // This is the set of bet ids that can be placed from this tab. buildTabTitle uses
                // it to count how many of the user's selections belong to this tab.
                val availableBets = availableMoneyLineBetIds + availableSpreadBetIds + availableOverUnderBetIds
                val isSelected = tabButton.id == selectedTab.id

                BettingButtonViewData(
                    text = buildTabTitle(tabButton, selectedBets, availableBets.toSet(), isEventLive),
                    image =
                        if (tabButton.liveOnly) {
                            if (isSelected) ZenvaZoImageResources.LIVE_ICON_INACTIVE else ZenvaZoImageResources.LIVE_ICON_ACTIVE
                        } else {
                            null
                        },
                    style = tabButton.style.customKey?.let { textStyle -> BettingTextStyle.values().firstOrNull {
                        textStyle.equals(it.customKey, true)
                    } } ?: BettingTextStyle.DEFAULT,
                    isSelected = isSelected,
                    id = tabButton.id
                )
            }
    }

    private fun buildBettingSlipRow(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        apiKey: SportConfiguration.Tab.ApiKey,
        configuration: Configuration,
        sport: Sport,
        competitor: BettingCompetitor,
        logoType: LogoType,
        isEventLive: Boolean
    ): BettingSlipRowViewData {
        val name = competitor.competitorShortName
        // 150 is the requested logo size passed to the image provider.
        val url = imageProviderUseCase.getRemoteImageTeamUrl(competitor.competitorSeoId, 150, logoType)
        val betItems = buildOpeningItems(
            bettingInfoResponse = bettingInfoResponse,
            selectedBets = selectedBets,
            competitor = competitor,
            sport = sport
        ) + buildCompetitorBetItems(
            bettingInfoResponse = bettingInfoResponse,
            selectedBets = selectedBets,
            apiKey = apiKey,
            competitor = competitor,
            sport = sport,
            isEventLive = isEventLive
        )

        // The team is attached only when its main league has a team template id. Otherwise the row
        // carries no team.
        val team = configuration.getTeamByDatacrunchId(competitor.competitorSeoId)?.let {
            val mainLeague = configuration.getMainLeagueForTeamId(it.id)
            return@let if (mainLeague?.style?.teamTemplateId.isNullOrEmpty()) null else it
        }

        return BettingSlipRowViewData(
            name = name,
            logoUrl = url,
            itemList = betItems,
            id = competitor.competitorId.toString(),
            navigationTeamEntity = team
        )
    }

    private fun buildOpeningItems(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        competitor: BettingCompetitor,
        sport: Sport
    ) = when (sport) {
        // The first column always reads the opening market, and its items are never selectable.
        // Soccer, and any sport not listed, shows the opening money line on both rows. Basketball
        // and football show the spread on the top row and the over/under on the bottom row.
        // Baseball and hockey show the money line on the top row and the over/under on the bottom
        // row.
        Sport.SOCCER -> listOf(
            buildMoneyLineBetItem(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                i18n = i18N,
                apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                isTopCompetitor = competitor.isTop,
                enableSelection = false
            )
        )
        Sport.BASKETBALL, Sport.FOOTBALL -> listOf(
            if (competitor.isTop) {
                buildSpreadBetItem(
                    bettingInfoResponse = bettingInfoResponse,
                    selectedBets = selectedBets,
                    apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                    competitor = competitor,
                    enableSelection = false
                )
            } else {
                buildOverUnderBetItem(
                    bettingInfoResponse = bettingInfoResponse,
                    selectedBets = selectedBets,
                    apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                    isTopCompetitor = false,
                    enableSelection = false
                )
            }
        )
        Sport.BASEBALL, Sport.HOCKEY -> listOf(
            if (competitor.isTop) {
                buildMoneyLineBetItem(
                    bettingInfoResponse = bettingInfoResponse,
                    selectedBets = selectedBets,
                    i18n = i18N,
                    apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                    isTopCompetitor = true,
                    enableSelection = false
                )
            } else {
                buildOverUnderBetItem(
                    bettingInfoResponse = bettingInfoResponse,
                    selectedBets = selectedBets,
                    apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                    isTopCompetitor = false,
                    enableSelection = false
                )
            }
        )
        else -> listOf(
            buildMoneyLineBetItem(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                i18n = i18N,
                apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                isTopCompetitor = competitor.isTop,
                enableSelection = false
            )
        )
    }

    private fun buildCompetitorBetItems(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        apiKey: SportConfiguration.Tab.ApiKey,
        competitor: BettingCompetitor,
        sport: Sport,
        isEventLive: Boolean
    ): List<BetItem> {
        // Bets can be selected unless the event is live and the current tab is shown. Live or
        // other tabs stay selectable during the game.
        val isBettable = !isEventLive || apiKey != SportConfiguration.Tab.ApiKey.CURRENT
        // Soccer has no spread column, so its rows hold one item fewer than those of the other
        // sports.
        val spread = if (sport != Sport.SOCCER) {
            listOf(
                buildSpreadBetItem(
                    bettingInfoResponse = bettingInfoResponse,
                    selectedBets = selectedBets,
                    apiKey = apiKey,
                    competitor = competitor,
                    enableSelection = isBettable
                )
            )
        } else {
            emptyList()
        }

        // Column order is spread (when present), then money line, then over/under. The draw row
        // pads its own items with a blank to line up with these columns.
        return spread + listOf(
            buildMoneyLineBetItem(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                i18n = i18N,
                apiKey = apiKey,
                isTopCompetitor = competitor.isTop,
                enableSelection = isBettable
            ),
            buildOverUnderBetItem(
                bettingInfoResponse = bettingInfoResponse,
                selectedBets = selectedBets,
                apiKey = apiKey,
                isTopCompetitor = competitor.isTop,
                enableSelection = isBettable
            )
        )
    }

    private fun buildSpreadBetItem(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        apiKey: SportConfiguration.Tab.ApiKey,
        competitor: BettingCompetitor,
        enableSelection: Boolean
    ): BetItem {
        return bettingInfoResponse.bettingSpread?.let { bettingSpread ->
            bettingSpread.spread?.get(apiKey.customKey)?.let { bettingSpreadSnapshot ->
                val favouriteCompetitorId: Int? =
                    bettingSpreadSnapshot.favouriteCompetitorId ?: bettingSpread.favouriteCompetitorId
                if (favouriteCompetitorId != null) {
                    // The spread side is chosen by comparing with the favourite, not with the top
                    // competitor. If the bottom competitor is the favourite, the bottom row reads
                    // the favourite's points and money. The winning style, however, still uses the
                    // real top/bottom position further down.
                    val isTopCompetitor = competitor.competitorId == favouriteCompetitorId
                    bettingSpreadSnapshot.points(
                        isTopCompetitor = isTopCompetitor
                    )?.let { points ->
                        bettingSpreadSnapshot.money(
                            isTopCompetitor = isTopCompetitor
                        )?.let { money ->
                            val betId = bettingSpreadSnapshot.competitorBetId(
                                isTopCompetitor = isTopCompetitor
                            )
                            BetItem.Value(
                                first = points,
                                second = money,
                                betCategoryId = apiKey.customKey,
                                betData = betId,
                                selected = enableSelection && betId != null && selectedBets.contains(betId),
                                style = resolveBetTextStyle(
                                    betId = betId,
                                    result = bettingSpreadSnapshot.betResult,
                                    isTop = bettingInfoResponse.topCompetitorId == competitor.competitorId
                                ),
                                isSelectionEnabled = enableSelection
                            )
                        }
                    }
                } else null
            }
        } ?: BetItem.DEFAULT_VALUE
    }

    private fun buildMoneyLineBetItem(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        i18n: I18N,
        apiKey: SportConfiguration.Tab.ApiKey,
        isTopCompetitor: Boolean,
        enableSelection: Boolean
    ): BetItem {
        return bettingInfoResponse.bettingMoneyLines?.moneyLine?.get(apiKey.customKey)?.let { bettingMoneyLineSnapshot ->
            val topMoney: String? = bettingMoneyLineSnapshot.topMoney
            val bottomMoney: String? = bettingMoneyLineSnapshot.bottomMoney
            // Both prices must be present, even though only one of them is shown for this side. If
            // either is missing, the default item is used.
            if (topMoney != null && bottomMoney != null) {
                val betId = bettingMoneyLineSnapshot.betId(isTopCompetitor)

                BetItem.Value(
                    first = if (isTopCompetitor) topMoney else bottomMoney,
                    second = i18n.get(
                        KWordTranslation.WIDGET_ADVANCED_BETTING_MONEY_LINE_ABBREVIATION
                    ),
                    betCategoryId = apiKey.customKey,
                    betData = betId,
                    selected = enableSelection && betId != null && selectedBets.contains(betId),
                    style = resolveBetTextStyle(
                        betId = betId,
                        result = bettingMoneyLineSnapshot.betResult,
                        isTop = isTopCompetitor
                    ),
                    isSelectionEnabled = enableSelection
                )
            } else null
        } ?: BetItem.DEFAULT_VALUE
    }

    private fun buildOverUnderBetItem(
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        apiKey: SportConfiguration.Tab.ApiKey,
        isTopCompetitor: Boolean,
        enableSelection: Boolean
    ): BetItem {
        return bettingInfoResponse.bettingOverUnder?.overUnder?.get(apiKey.customKey)?.let { bettingOverUnderSnapshot ->
            buildOverUnderValueItem(
                bettingOverUnderSnapshot = bettingOverUnderSnapshot,
                selectedBets = selectedBets,
                isTopCompetitor = isTopCompetitor,
                apiKey = apiKey,
                enableSelection = enableSelection
            )
        } ?: BetItem.DEFAULT_VALUE
    }

    private fun buildOverUnderValueItem(
        bettingOverUnderSnapshot: NextGenBettingInfoResponse.OverUnder.Snapshot,
        selectedBets: Set<BetData>,
        isTopCompetitor: Boolean,
        apiKey: SportConfiguration.Tab.ApiKey,
        enableSelection: Boolean
    ): BetItem? {
        // If any of the total, over price or under price is missing, the whole item is dropped to
        // null, and the caller replaces it with the default value.
        val total: String = bettingOverUnderSnapshot.total ?: return null
        val overMoney: String = bettingOverUnderSnapshot.overMoney ?: return null
        val underMoney: String = bettingOverUnderSnapshot.underMoney ?: return null

        // On the top row the name is the away prefix and the total with the over price; on the
        // bottom row it is the home prefix and the total with the under price. For example, with a
        // total of 6.5 the top row reads "<away prefix> 6.5".
        return BetItem.Value(
            first =
                if (isTopCompetitor) {
                    "${i18N.get(
                        KWordTranslation.WIDGET_ADVANCED_BETTING_AWAY_OVER_UNDER_PREFIX
                    )} $total"
                } else {
                    "${i18N.get(
                        KWordTranslation.WIDGET_ADVANCED_BETTING_HOME_OVER_UNDER_PREFIX
                    )} $total"
                },
            second = if (isTopCompetitor) overMoney else underMoney,
            betCategoryId = apiKey.customKey,
            betData = bettingOverUnderSnapshot.betId(isTopCompetitor),
            selected = enableSelection && bettingOverUnderSnapshot.betId(isTopCompetitor)?.let { selectedBets.contains(it) } ?: false,
            style = resolveBetTextStyle(
                betId = bettingOverUnderSnapshot.betId(isTopCompetitor),
                result = bettingOverUnderSnapshot.betResult,
                isTop = isTopCompetitor
            ),
            isSelectionEnabled = enableSelection
        )
    }

    private fun buildTabTitle(
        tabButton: SportConfiguration.Tab,
        selectedBets: Set<BetData>,
        availableBets: Set<BetData>,
        isEventLive: Boolean
    ): String {
        val name = tabButton.title.uppercase()

        // The count covers selections that belong to this tab. For example, with 3 selected bets
        // of which 2 are in this tab's markets, the title becomes "NAME (2)". A count of zero adds
        // nothing, so the title is just the upper-cased name.
        val selectionCount = availableBets.intersect(selectedBets).size
        val countDisplay = when {
            // While the event is live, the current tab never shows a count, because its items are
            // not selectable then (see buildCompetitorBetItems).
            isEventLive -> if (selectionCount > 0 && tabButton.rawApiKey != SportConfiguration.Tab.ApiKey.CURRENT.customKey)
                        "($selectionCount)" else null
            else -> if (selectionCount > 0) "($selectionCount)" else null
        }
        return listOfNotNull(name, countDisplay).joinToString(" ")
    }

    private fun resolveBetTextStyle(
        betId: BetData?,
        result: NextGenBettingInfoResponse.Result?,
        isTop: Boolean
    ): BettingTileTextStyle {
        // Any non-null bet id wins over the result, so a tile that can still be bet on always
        // shows as selectable; the result only colours tiles that no longer carry a bet id.
        if (betId != null) return BettingTileTextStyle.SELECTABLE
        return when (result) {
            null -> BettingTileTextStyle.NOT_WINNING
            // Top and over outcomes are grouped, and bottom and under outcomes are grouped, so the
            // over/under tile of the top row and the money line or spread of the top competitor
            // share one rule. A draw marks every competitor tile as not winning, and a push keeps
            // its own style whatever the side.
            NextGenBettingInfoResponse.Result.TOP_WIN, NextGenBettingInfoResponse.Result.OVER_WIN ->
                if (isTop) BettingTileTextStyle.WIN else BettingTileTextStyle.NOT_WINNING
            NextGenBettingInfoResponse.Result.BOTTOM_WIN, NextGenBettingInfoResponse.Result.UNDER_WIN ->
                if (isTop) BettingTileTextStyle.NOT_WINNING else BettingTileTextStyle.WIN
            NextGenBettingInfoResponse.Result.DRAW -> BettingTileTextStyle.NOT_WINNING
            NextGenBettingInfoResponse.Result.PUSH -> BettingTileTextStyle.PUSH
        }
    }

    // A draw bet only wins when the result itself is a draw
    private fun resolveDrawBetTextStyle(
        betId: BetData?,
        result: NextGenBettingInfoResponse.Result?
    ) = when {
        // As in resolveBetTextStyle, a present bet id takes precedence over any result.
        betId != null -> BettingTileTextStyle.SELECTABLE
        result == NextGenBettingInfoResponse.Result.DRAW -> BettingTileTextStyle.WIN
        else -> BettingTileTextStyle.NOT_WINNING
    }

    /**
     * Copies the top or bottom competitor fields of the response into one shape, so each row can
     * be built the same way.
     */
    private fun NextGenBettingInfoResponse.createCompetitor(top: Boolean) =
        if (top) {
            BettingCompetitor(
                competitorId = topCompetitorId,
                competitorName = topCompetitorName,
                competitorSeoId = topCompetitorSeoId,
                competitorShortName = topCompetitorShortName,
                competitorLocation = topCompetitorLocation,
                isTop = top
            )
        } else {
            BettingCompetitor(
                competitorId = bottomCompetitorId,
                competitorName = bottomCompetitorName,
                competitorSeoId = bottomCompetitorSeoId,
                competitorShortName = bottomCompetitorShortName,
                competitorLocation = bottomCompetitorLocation,
                isTop = top
            )
        }

    private fun buildSponsorAction(
        bettingInfoResponse: NextGenBettingInfoResponse,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        isHidden: Boolean
    ): AdvancedBettingWidgetViewData.CallToAction {
        // The sponsor link is built without a content id. It is hidden only when the link is null,
        // not when it is empty.
        val url: String? = fanDuelLinksConfiguration.universalLinkUrl(deeplink = null)
        return AdvancedBettingWidgetViewData.CallToAction(
            text = i18N.get(
                KWordTranslation.WIDGET_ADVANCED_BETTING_EMPTY_SELECTION_CALL_TO_ACTION
            ).uppercase(),
            url = url,
            dialogType = BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR,
            hidden = isHidden || url == null
        )
    }

    private fun buildAddToSlipAction(
        userBettingData: UserBettingData,
        fanDuelLinksConfiguration: FanDuelLinksConfiguration,
        isHidden: Boolean
    ): AdvancedBettingWidgetViewData.CallToAction {
        // The add-to-slip action is hidden when the universal link is null or empty, whatever the
        // caller asked for.
        val url: String? = fanDuelLinksConfiguration.bettingSlipUniversalLinkUrl(userBettingData)
        return AdvancedBettingWidgetViewData.CallToAction(
            text = i18N.get(
                KWordTranslation.WIDGET_ADVANCED_BETTING_NON_EMPTY_SELECTION_CALL_TO_ACTION
            ).uppercase(),
            url = url,
            dialogType = BettingConfirmationDialogConfiguration.Type.ADD_TO_BETTING_SLIP,
            hidden = isHidden || url.isNullOrEmpty()
        )
    }

    private fun List<BettingSlipRowViewData>.addDrawRow(
        advancedBettingSportConfiguration: SportConfiguration,
        bettingInfoResponse: NextGenBettingInfoResponse,
        selectedBets: Set<BetData>,
        apiKey: SportConfiguration.Tab.ApiKey
    ): List<BettingSlipRowViewData> {
        // The draw row's first item always uses the opening money line with selection off, and its
        // second item uses the selected tab. The fixed id "draw" keeps it apart from the
        // competitor rows, whose ids are numeric.
        return if (advancedBettingSportConfiguration.showDraw) this + listOf(
            BettingSlipRowViewData(
                name = i18N.get(KWordTranslation.WIDGET_ADVANCED_BETTING_DRAW),
                logoUrl = null,
                itemList = listOf(
                    buildDrawBetItem(
                        bettingInfoResponse = bettingInfoResponse,
                        i18n = i18N,
                        apiKey = SportConfiguration.Tab.ApiKey.OPENING,
                        selectedBets = selectedBets,
                        enableSelection = false
                    ),
                    buildDrawBetItem(
                        bettingInfoResponse = bettingInfoResponse,
                        i18n = i18N,
                        apiKey = apiKey,
                        selectedBets = selectedBets,
                        enableSelection = true
                    ),
                    BetItem.Blank
                ),
                id = "draw"
            )
        ) else this
    }

    private fun buildDrawBetItem(
        bettingInfoResponse: NextGenBettingInfoResponse,
        i18n: I18N,
        apiKey: SportConfiguration.Tab.ApiKey,
        selectedBets: Set<BetData>,
        enableSelection: Boolean
    ) = bettingInfoResponse.bettingMoneyLines?.moneyLine?.get(apiKey.customKey)?.let { bettingMoneyLineSnapshot ->
        bettingMoneyLineSnapshot.drawMoney?.let {
            // The draw bet id comes from the money line's own market id and draw bet id. If either
            // is missing, the draw item has no bet id and cannot be counted as selected.
            val betId = bettingMoneyLineSnapshot.resolveBetId()
            BetItem.Value(
                first = it,
                second = i18n.get(KWordTranslation.WIDGET_ADVANCED_BETTING_MONEY_LINE_ABBREVIATION),
                betCategoryId = apiKey.customKey,
                betData = betId,
                selected = enableSelection && betId != null && selectedBets.contains(betId),
                style = resolveDrawBetTextStyle(
                    betId = betId,
                    result = bettingMoneyLineSnapshot.betResult
                ),
                isSelectionEnabled = enableSelection
            )
        }
    } ?: BetItem.DEFAULT_VALUE

    private fun NextGenBettingInfoResponse.MoneyLine.Snapshot.resolveBetId(): BetData? {
        val marketId = moneyLineMarketId ?: return null
        val betDataId = drawMoneyBetId ?: return null
        return BetData(marketId, betDataId)
    }
}
