package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.lazilyStateIn
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.BettingFuturesResults
import com.evtara.media.sdk.usecase.BettingFuturesUseCase
import com.evtara.media.sdk.usecase.BettingFuturesViewData
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContentFactory
import com.evtara.media.sdk.viewmodel.components.pilot.content.TextLocalImageContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotRemoteImage
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.viewmodel.viewModelScope
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class BettingFuturesViewModelImpl(
    private val i18N: I18N,
    internal val bettingFuturesUseCase: BettingFuturesUseCase,
    internal val navigationData: BettingFuturesNavigationData,
    private val errorContentFactory: ErrorContentFactory,
    val userPreferencesUseCase: UserPreferencesUseCase,
    private val userPreferencesRepository: UserPreferencesRepository
) : BettingFuturesViewModel() {

    override val selectedTabIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Holds one picker pair (key, label) per section, in section order, so each tab keeps its own
     * choice. An entry is null when that section has no initial future type.
     */
    private val selectedPickerItems = MutableStateFlow(
        navigationData.sections.orEmpty().map { section ->
            when (section) {
                is FuturesPage.Section.TeamSection -> section.initialFutureType
                is FuturesPage.Section.PlayerSection -> section.initialFutureType
            }?.let {
                it.key to it.label
            }
        }
    )

    /**
     * Resolves the picker pair for the current tab. An index outside the list, or a section
     * without an initial future type, falls back to the empty pair, so consumers always get a
     * non-null value.
     */
    val selectedPickerItem: StateFlow<Pair<String, String>> =
        selectedPickerItems.combine(selectedTabIndex) { pickers, index ->
            pickers.getOrElse(index) { null } ?: emptyPickerPair
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyPickerPair)

    private val userBettingSelections = userPreferencesUseCase.getUserBettingDataFlow()
        .map { data -> data?.userSelections.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * flatMapLatest cancels the previous tab's futures flow whenever the tab changes, so results
     * from an old tab never reach the content. Changing the picker alone only re-pairs the latest
     * results with the new picker.
     */
    private val combinedItems = combine(
        selectedTabIndex.flatMapLatest { index ->
            val sectionData = navigationData.sections.orEmpty().getOrElse(index) { null }
                ?: return@flatMapLatest flowOf(BettingFuturesResults.Loading)
            bettingFuturesUseCase.getFutures(
                section = sectionData,
                category = selectedPickerItem.value.first,
                sport = navigationData.sportType.orEmpty(),
                leagueDatacrunchId = navigationData.leagueDatacrunchId.orEmpty(),
                themeProvider = this@BettingFuturesViewModelImpl,
                fanDuelLinksConfiguration = navigationData.fanDuelLinksConfiguration
            )
        },
        selectedPickerItem
    ) { bettingFuturesResults, selectedPickerItem ->
        bettingFuturesResults to selectedPickerItem
    }

    override val content = combinedItems
        .map { (bettingFuturesResults, selectedPickerItem) ->
            createContent(bettingFuturesResults, selectedPickerItem)
        }.stateIn(viewModelScope, SharingStarted.Lazily, createLoadingContent())

    override fun updateSelectedPickerItem(item: Pair<String, String>) {
        val index = selectedTabIndex.value
        val futurePairs = selectedPickerItems.value.toMutableList()

        // Guards against a tab index with no matching picker slot, for example when there are no
        // sections. The update is then dropped.
        if (index < 0 || index >= futurePairs.size) return

        futurePairs[index] = item
        // A new list is assigned instead of mutating in place, so the StateFlow sees a different
        // value and emits.
        selectedPickerItems.value = futurePairs
    }

    override fun updateSelectedTabIndex(index: Int) {
        selectedTabIndex.value = index
    }

    override fun toggleBetSelection(betItem: BetItem.Value) {
        // Toggle rule: if the bet is already selected it is removed, otherwise it is added. A bet
        // with no bet data is never added.
        val userBettingData = userBettingSelections.value.toMutableSet()
        if (!userBettingData.remove(betItem.betData)) {
            betItem.betData?.let { userBettingData.add(it) }
        }

        // Without a league Datacrunch id the new selection is not persisted, and the bet slip
        // button stays unchanged.
        navigationData.leagueDatacrunchId?.let { leagueId ->
            userPreferencesUseCase.setBettingSelection(leagueId, userBettingData, false)
            userPreferencesUseCase.setFanDuelBetSlipFABVisibility(true)
        }
    }

    /**
     * Loading content mirrors the configured sections, so headers and pickers show before any data
     * arrives. No sections give empty content.
     */
    private fun createLoadingContent(): FuturesContent {
        val sectionsData = navigationData.sections.orEmpty()
        return FuturesContent(
            sections = sectionsData.map { sectionData -> createSectionData(sectionData) }
        )
    }

    private fun createSectionData(sectionPage: FuturesPage.Section): FuturesSectionContent.Data {
        return FuturesSectionContent.Data(
            id = sectionPage.section.key,
            sectionTitle = sectionPage.section.label.uppercase(),
            selectedPickerItem = selectedPickerItem,
            pickerItems = when (sectionPage) {
                is FuturesPage.Section.TeamSection -> sectionPage.futureType
                is FuturesPage.Section.PlayerSection -> listOf(sectionPage.initialFutureType)
            }.map { it.key to it.label },
            pickerIcon = PilotLocalImageContent(imageResource = ZenvaZoImageResources.DROPDOWN_ARROW),
            columns = listOf(
                i18N.get(KWordTranslation.FUTURES_COLUMN_NAME).uppercase(),
                i18N.get(KWordTranslation.FUTURES_COLUMN_OPENING).uppercase(),
                i18N.get(KWordTranslation.FUTURES_COLUMN_CURRENT).uppercase(),
            ),
            items = mapOf(
                "id" to FuturesItemContent(
                    groupingKey = "id",
                    id = "id",
                    items = List(DEFAULT_LOADING_PLACEHOLDER_ROWS) {
                        // Placeholder rows, DEFAULT_LOADING_PLACEHOLDER_ROWS of them, are keyed by
                        // their index so the keys stay unique within the group.
                        FuturesItemContent.FuturesItem.Team(
                            id = it.toString(),
                            teamLogo = MutableStateFlow(
                                PilotRemoteImage(
                                    url = "Placeholder",
                                    placeholderImageResource = ZenvaZoImageResources.TEAM_PLACEHOLDER
                                )
                            ),
                            teamName = "Placeholder",
                            openingLine = null,
                            bet = MutableStateFlow(BetItem.DEFAULT_VALUE),
                            isLoading = true,
                            tapAction = { }
                        )
                    }
                )
            ),
            isLoading = true
        )
    }

    internal fun createContent(
        bettingFuturesResults: BettingFuturesResults,
        selectedPickerItem: Pair<String, String>
    ): FuturesContent {
        return when (bettingFuturesResults) {
            is BettingFuturesResults.Loading -> createLoadingContent()

            is BettingFuturesResults.Error -> {
                createErrorContent()
            }

            is BettingFuturesResults.Results -> {
                // The tab index is read at mapping time. Every other tab is rebuilt as loading
                // placeholders, so only the selected tab shows real rows.
                val selectedTabIndex = selectedTabIndex.value
                val sectionContent = navigationData.sections?.mapIndexed { index, sectionData ->
                    if (selectedTabIndex != index) {
                        createSectionData(sectionData)
                    } else when (sectionData) {
                        is FuturesPage.Section.TeamSection -> {
                            // The result list can mix teams and players, so only the kind this
                            // section renders is kept.
                            val teams = bettingFuturesResults.viewData.items
                                .filterIsInstance<BettingFuturesViewData.ItemViewData.Team>()
                            val groupedItems = groupItemsBySection(
                                sectionData = sectionData,
                                itemsForSection = teams,
                                selectedPickerItem = selectedPickerItem.second
                            )

                            FuturesSectionContent.Data(
                                id = sectionData.section.key,
                                sectionTitle = sectionData.section.label.uppercase(),
                                selectedPickerItem = this.selectedPickerItem,
                                pickerItems = bettingFuturesResults.viewData.pickers,
                                pickerIcon = PilotLocalImageContent(imageResource = ZenvaZoImageResources.DROPDOWN_ARROW),
                                columns = bettingFuturesResults.viewData.columns,
                                items = mapGroupedItemsToContent(
                                    groupedItems,
                                    selectedPickerItem = selectedPickerItem.second
                                ),
                                seeMore = createSeeMoreOddsButton(bettingFuturesResults),
                                isLoading = false
                            )
                        }

                        is FuturesPage.Section.PlayerSection -> {
                            val players = bettingFuturesResults.viewData.items
                                .filterIsInstance<BettingFuturesViewData.ItemViewData.Player>()
                            val flattenedPlayers = mapGroupedPlayersToContent(players)

                            FuturesSectionContent.Data(
                                id = sectionData.section.key,
                                sectionTitle = sectionData.section.label.uppercase(),
                                selectedPickerItem = this.selectedPickerItem,
                                pickerItems = bettingFuturesResults.viewData.pickers,
                                pickerIcon = PilotLocalImageContent(imageResource = ZenvaZoImageResources.DROPDOWN_ARROW),
                                columns = bettingFuturesResults.viewData.columns,
                                items = mapOf(
                                    "" to FuturesItemContent(
                                        groupingKey = selectedPickerItem.first,
                                        id = "",
                                        items = flattenedPlayers
                                    )
                                ),
                                seeMore = createSeeMoreOddsButton(bettingFuturesResults),
                                isLoading = false
                            )
                        }
                    }
                }

                FuturesContent(sectionContent.orEmpty())
            }
        }
    }

    /**
     * Each section gets its own error state, and retry re-fetches only the selected tab through
     * refreshFutures.
     */
    private fun createErrorContent(): FuturesContent {
        return FuturesContent(
            navigationData.sections.orEmpty().map {
                FuturesSectionContent.Error(
                    id = it.section.key,
                    sectionTitle = it.section.label.uppercase(),
                    selectedPickerItem = selectedPickerItem,
                    pickerItems = when (it) {
                        is FuturesPage.Section.PlayerSection -> listOf(it.initialFutureType)
                        is FuturesPage.Section.TeamSection -> it.futureType
                    }.map { type ->
                        type.key to type.label
                    },
                    pickerIcon = PilotLocalImageContent(imageResource = ZenvaZoImageResources.DROPDOWN_ARROW),
                    error = errorContentFactory.build(retryAction = ::refreshFutures)
                )
            }
        )
    }

    override fun clearBettingSelection() {
        userPreferencesRepository.clearBettingSelection()
    }

    private fun groupItemsBySection(
        sectionData: FuturesPage.Section,
        itemsForSection: List<BettingFuturesViewData.ItemViewData.Team>,
        selectedPickerItem: String
    ): Map<String?, List<BettingFuturesViewData.ItemViewData.Team>> {
        return when (sectionData) {
            is FuturesPage.Section.TeamSection -> {
                // Matches on label because the picker value passed in is the label. With no match
                // the section shows no groups.
                val sectionSubsection = sectionData
                    .futureType
                    .firstOrNull { it.label == selectedPickerItem }

                // No matching future type means nothing to show for this picker
                sectionSubsection?.let {
                    when (it.groupingField) {
                        // Without a grouping field all teams fall into one group under a null key.
                        null -> mapOf(null to itemsForSection)
                        // Teams without a conference or division name are grouped together under a
                        // null key.
                        FuturesPage.Section.FutureType.GroupingField.CONFERENCE -> itemsForSection.groupBy { team -> team.conferenceName }
                        FuturesPage.Section.FutureType.GroupingField.DIVISION -> itemsForSection.groupBy { team -> team.divisionName }
                    }
                } ?: emptyMap()
            }

            is FuturesPage.Section.PlayerSection -> mapOf(null to itemsForSection)
        }
    }

    private fun mapGroupedItemsToContent(
        groupedItems: Map<String?, List<BettingFuturesViewData.ItemViewData.Team>>,
        selectedPickerItem: String
    ): Map<String, FuturesItemContent> {
        // The group name doubles as the item key, and a null name becomes an empty key.
        return groupedItems.mapKeys { (key, _) -> key.orEmpty() }.mapValues { (key, items) ->
            FuturesItemContent(
                groupingKey = key,
                id = key,
                items = items
                    .map {
                        FuturesItemContent.FuturesItem.Team(
                            id = it.id,
                            teamLogo = it.teamLogoUrl
                                .map { url ->
                                    PilotRemoteImage(url = url, placeholderImageResource = ZenvaZoImageResources.TEAM_PLACEHOLDER)
                                }
                                .lazilyStateIn(
                                    viewModelScope,
                                    PilotRemoteImage(url = null, placeholderImageResource = ZenvaZoImageResources.TEAM_PLACEHOLDER)
                                ),
                            teamName = it.teamName,
                            openingLine = it.openingLineMap[selectedPickerItem],
                            bet = userBettingSelections
                                .map { selections ->
                                    when (val betItem = it.betMap[selectedPickerItem]) {
                                        is BetItem.Value -> betItem.copy(selected = betItem.betData in selections)
                                        else -> betItem ?: BetItem.Blank
                                    }
                                }
                                .lazilyStateIn(viewModelScope, it.betMap[selectedPickerItem] ?: BetItem.Blank),
                            isLoading = it.isLoading,
                            tapAction = {
                                (it.sportIdentifier)?.let { sportIdentifier ->
                                    navigationDelegate?.navigateToSportsTemplate(sportIdentifier)
                                }
                            }
                        )
                    }.sortedWith(compareBy(nullsLast()) { it.openingLine })
            )
        }
    }

    private fun mapGroupedPlayersToContent(
        players: List<BettingFuturesViewData.ItemViewData.Player>
    ): List<FuturesItemContent.FuturesItem> {
        return players.map {
            FuturesItemContent.FuturesItem.Player(
                id = it.id,
                playerLogo = PilotRemoteImage(
                    url = it.playerLogoUrl,
                    placeholderImageResource = ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER
                ),
                teamLogo = it.teamLogoUrl
                    .map { url ->
                        PilotRemoteImage(url = url, placeholderImageResource = ZenvaZoImageResources.TEAM_PLACEHOLDER)
                    }
                    .lazilyStateIn(
                        viewModelScope,
                        PilotRemoteImage(url = null, placeholderImageResource = ZenvaZoImageResources.TEAM_PLACEHOLDER)
                    ),
                playerName = it.playerName,
                openingLine = it.openingLine,
                bet = userBettingSelections
                    .map { selections ->
                        when (val betItem = it.betItem) {
                            is BetItem.Value -> betItem.copy(selected = betItem.betData in selections)
                            else -> betItem
                        }
                    }
                    .lazilyStateIn(viewModelScope, it.betItem),
                isLoading = it.isLoading,
                playerTapAction = {
                    it.playerSportIdentifier
                        ?.takeUnless { _ -> it.isLoading }
                        ?.let { sportIdentifier ->
                            navigationDelegate?.navigateToSportsTemplate(sportIdentifier)
                        }
                },
                teamTapAction = {
                    it.teamSportIdentifier
                        ?.takeUnless { _ -> it.isLoading }
                        ?.let { sportIdentifier ->
                            navigationDelegate?.navigateToSportsTemplate(sportIdentifier)
                        }
                }
            )
        }
    }

    private fun createSeeMoreOddsButton(results: BettingFuturesResults.Results) = PilotButton(
        content = MutableStateFlow(
            TextLocalImageContent(
                text = results.viewData.seeMoreOdds.text,
                image = PilotLocalImageContent(ZenvaZoImageResources.EXTERNAL_APP)
            )
        ),
        action = {
            openSeeMoreOdds(results)
        }
    )

    private fun openSeeMoreOdds(bettingFuturesResults: BettingFuturesResults.Results) {
        // When the warning is disabled, the link opens directly, and a missing URL does nothing.
        // Otherwise the confirmation dialog opens with an empty URL when none is set, and with the
        // empty dialog configuration when the page has no sponsor dialog.
        val isWarningDisabled = userPreferencesUseCase.isFanDuelNavigationWarningDisabled()

        if (isWarningDisabled) {
            bettingFuturesResults.viewData.seeMoreOdds.url?.let { url ->
                navigationDelegate?.navigateToUniversalLink(
                    universalLink = url,
                    packageName = navigationData.fanDuelLinksConfiguration?.packageName
                )
            }
        } else {
            navigationDelegate?.navigateToBettingConfirmationDialog(
                BettingConfirmationDialogNavigationData(
                    dialogConfiguration = navigationData.sponsorDialog ?: BettingConfirmationDialogConfiguration.EMPTY,
                    continueUrl = bettingFuturesResults.viewData.seeMoreOdds.url.orEmpty(),
                    continuePackageName = navigationData.fanDuelLinksConfiguration?.packageName
                )
            )
        }
    }

    /**
     * Refreshes only the selected tab, using the key of its picker (first). An index with no
     * section does nothing.
     */
    internal fun refreshFutures() {
        viewModelScope.launch {
            val selectedTabIndex = selectedTabIndex.value
            val selectedFutureType = selectedPickerItem.value

            bettingFuturesUseCase.refreshFutures(
                section = navigationData.sections
                    ?.getOrNull(selectedTabIndex) ?: return@launch,
                category = selectedFutureType.first,
                sport = navigationData.sportType.orEmpty(),
                leagueDatacrunchId = navigationData.leagueDatacrunchId.orEmpty(),
                logoType = LogoType.REGULAR,
                fanDuelLinksConfiguration = navigationData.fanDuelLinksConfiguration
            )
        }
    }

    companion object {
        /**
         * Shown when no picker applies to the current tab.
         */
        internal val emptyPickerPair = "" to ""
        private const val DEFAULT_LOADING_PLACEHOLDER_ROWS = 12
    }
}
