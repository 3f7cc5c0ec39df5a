package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.widgets.playerprops.PlayerPropsWidgetUseCase
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.PlayerProsWidgetListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropsWidgetViewData

import korlibs.time.DateTimeTz

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.reactive.asFlow

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A holder class for [PlayerPropsWidgetContentViewModel] that bootstraps the data it needs.
 */
internal class PlayerPropsWidgetContentViewModelHolder(
    league: String,
    private val gameId: String,
    isDark: Flow<Boolean>,
    coroutineScope: CoroutineScope,
    listener: PlayerPropsListener,
) : KoinComponent, PlayerProsWidgetListener {

    /**
     * Our lazily injected [ConfigurationUseCase] dependency.
     */
    private val configurationUseCase: ConfigurationUseCase by inject()

    /**
     * Our lazily injected [UserPreferencesUseCase] dependency.
     */
    private val userPreferencesUseCase: UserPreferencesUseCase by inject()

    /**
     * Our lazily injected [PlayerPropsViewModelFactory] dependency.
     */
    private val viewModelFactory: PlayerPropsViewModelFactory by inject()

    /**
     * Our lazily injected [PlayerPropsWidgetUseCase] dependency.
     */
    private val widgetUseCase: PlayerPropsWidgetUseCase by inject()

    /**
     * Our lazily injected [WidgetsRepositoryMapper] dependency.
     */
    private val widgetsRepositoryMapper: WidgetsRepositoryMapper by inject()

    /**
     * The current user bets for this game, taken from the user betting data.
     */
    private val selectedBets: StateFlow<Set<BetData>> = userPreferencesUseCase.getUserBettingDataFlow()
        .map { it.gameBettingSlips[gameId]?.bets ?: setOf() }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Lazily,
            initialValue = setOf(),
        )

    /**
     * The league entity for this widget.
     */
    private val league = configurationUseCase.getLeague(LeagueIdentifier(league, league))

    /**
     * The [Sport] associated to the [league].
     */
    private val sport = this.league?.sportType.orEmpty()

    /**
     * The datacrunch identifier of this widget, which falls back to the league.
     */
    private val datacrunchId = this.league?.datacrunchId.orDefault(league)

    /**
     * Our Betting Configuration specific for Player Props.
     */
    private val playerPropsConfiguration = configurationUseCase.playerPropsConfiguration
    /**
     * Resolved once from the sport of the league; when the league is unknown this uses the empty
     * sport.
     */
    private val sportConfiguration: PlayerPropsConfiguration.SportConfiguration =
        configurationUseCase.getPlayerPropsSportConfiguration(sport)
    /**
     * Seeded with the first configured category so the first fetch is already filtered; falls back
     * to an empty filter when the sport configuration has no categories. The "PlayerProps" key
     * must match selectedFilterPickerGroupsId and the lookup in the fetch.
     */
    private val selectedPickerItems =
        MutableStateFlow(mapOf("PlayerProps" to (sportConfiguration.categories.firstOrNull()?.value ?: "")))
    /**
     * Starts on the first page; only changed through onSelectedPageIndexChanged, and part of the
     * combined view data so a page change re-renders without refetching.
     */
    private val selectedPageIndex = MutableStateFlow(0)

    /**
     * The current time, refreshed every 30 seconds.
     */
    private val tickerTime = tickerFlow(30.seconds) { DateTimeTz.nowLocal() }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = DateTimeTz.nowLocal(),
    )

    /**
     * The player props data, reloaded on every tick and whenever the selected picker items change.
     */
    private val bettingInfoDataState = tickerTime.flatMapLatest {
        // Nested inside the ticker so each tick refetches with the current filter; flatMapLatest
        // cancels an in-flight request when a newer tick or picker change arrives, so stale
        // results are never emitted.
        selectedPickerItems.flatMapLatest {
            // The filter is read under the "PlayerProps" key; a missing key yields an empty filter
            // rather than failing.
            widgetsRepositoryMapper.getPlayerProps(
                url = playerPropsConfiguration.gameBettingUrl,
                sportType = sport,
                leagueDatacrunchId = datacrunchId,
                eventId = gameId,
                category = it["PlayerProps"].orEmpty(),
            ).asFlow()
        }
    }

    /**
     * The view data used to render the widget.
     */
    private val viewData = combine(
        bettingInfoDataState,
        selectedBets,
        selectedPickerItems,
        isDark,
        selectedPageIndex,
    ) { dataState, bets, pickerItems, isDarkMode, selectedIndex ->
        widgetUseCase.createPlayerPropsWidgetViewData(
            playerPropsResponse = dataState,
            selectedPickerItem = pickerItems,
            leagueDatacrunchId = datacrunchId,
            playerPropsConfiguration = playerPropsConfiguration,
            selectedBetIds = bets,
            logoType = LogoType.REGULAR.takeIf { !isDarkMode } ?: LogoType.HIGH_CONTRAST,
            selectedIndex,
            true,
        )
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.Lazily,
        initialValue = PlayerPropsWidgetViewData.invalidViewData(
            maxPlayerPerPage = playerPropsConfiguration.maxPlayersPerPage,
            true,
        ),
    )

    /**
     * Our View Model for this widget.
     */
    private val contentViewModel = viewModelFactory.createPlayerPropsWidgetContentViewModel(
        configuration = playerPropsConfiguration,
        viewData = viewData,
        selectedBetIds = selectedBets,
        internalListener = this,
        widgetsListener = listener,
        widgetId = WIDGET_ID,
        widgetType = "PlayerProps",
        coroutineScope = coroutineScope,
    )

    /**
     * Get the view model
     */
    val playerPropsWidgetContentViewModel: PlayerPropsWidgetContentViewModel
        get() = contentViewModel

    /**
     * Stores the selected bets for this game and shows the bet slip button.
     */
    override fun onBetSelectionChanged(selectedBetIds: Set<BetData>) {
        // Syncing is requested only when the bet slip is disabled; the stored selection feeds back
        // into selectedBets and so into the view data.
        userPreferencesUseCase.setBettingSelection(
            key = gameId,
            value = selectedBetIds,
            clearOtherBettingSlips = configurationUseCase.isBetSlipEnabled.not(),
        )
        // Shown after every selection change, including when the selection becomes empty.
        userPreferencesUseCase.setFanDuelBetSlipFABVisibility(visible = true)
    }

    /**
     * Updates the selected page index.
     *
     * @param widgetId  PlayerPropsWidgetContentViewModel WIDGET_ID
     * @param selectedPageIndex  Changed page index
     */
    override fun onSelectedPageIndexChanged(widgetId: String, selectedPageIndex: Int) {
        // The widget id is not checked, so any caller's index replaces the current one.
        this.selectedPageIndex.value = selectedPageIndex
    }

    /**
     * Updates the selected picker items.
     */
    override fun onSelectedPickerItemChanged(widgetId: String, selectedPickerItem: Map<String, String>) {
        // Replacing the whole map restarts the props fetch for the new filter and re-renders the
        // pickers.
        this.selectedPickerItems.value = selectedPickerItem
    }

    /**
     * Shared identifier passed to the content view model and echoed back in listener callbacks.
     */
    companion object {

        const val WIDGET_ID = "widgets-bms-player-props"
    }
}
