package com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.widgets.advancedbetting.AdvancedBettingWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetSelectionListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import korlibs.time.DateTimeTz
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdvancedBettingWidgetContentViewModelHolder(
    league: String,
    private val gameId: String,
    isDark: Flow<Boolean>,
    coroutineScope: CoroutineScope,
    listener: BettingWidgetNavigationListener,

    ) : AdvancedBettingWidgetSelectionListener, KoinComponent {
    companion object {
        const val WIDGET_ID = "widgets-bms-betting-info"
    }

    private val configurationUseCase: ConfigurationUseCase by inject()
    private val userPreferencesUseCase: UserPreferencesUseCase by inject()
    private val advancedBettingWidgetUseCase: AdvancedBettingWidgetUseCase by inject()
    private val advancedBettingViewModelFactory: AdvancedBettingViewModelFactory by inject()
    private val widgetsRepositoryMapper: WidgetsRepositoryMapper by inject()

    /**
     * Stays null until a tab is picked in onSelectedTabChanged; combine still emits with the null
     * value.
     */
    private val selectedTabFlow = MutableStateFlow<String?>(null)

    private val selectedBetsFlow: StateFlow<Set<BetData>> =
        userPreferencesUseCase
            .getUserBettingDataFlow().map {
                // A game with no stored slip yields an empty set, so the selection is never null.
                it.gameBettingSlips[gameId]?.bets.orEmpty()
            }.stateIn(coroutineScope, SharingStarted.Lazily, emptySet())

    /**
     * The league string is used as both parts of the identifier; a null result falls back to an
     * empty sport and to the raw league string as datacrunchId.
     */
    private val league: TeamEntity.League? =
        configurationUseCase.getLeague(LeagueIdentifier(league, league))

    private val configuration: AdvancedBettingConfiguration =
        configurationUseCase.advancedBettingConfiguration

    private val sport: Sport = this.league?.sportType.orEmpty()
    private val datacrunchId: String = this.league?.datacrunchId.orDefault(league)

    // Emits the current time every 30 seconds to refresh the betting info
    private val tickerFlow =
        tickerFlow(30.toDuration(DurationUnit.SECONDS)) { currentDateTime() }.stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                DateTimeTz.nowLocal()
            )

    /**
     * transformLatest cancels the in-flight betting info request whenever the ticker emits, so a
     * slow response never overlaps the next 30-second refresh.
     */
    private val bettingInfoFlow =
        tickerFlow.transformLatest {
            emitAll(
                widgetsRepositoryMapper.getBettingInfo(
                    configuration.gameBettingUrl,
                    sport,
                    datacrunchId,
                    gameId
                ).asFlow()
            )
        }

    /**
     * Nothing is emitted until all five sources have produced a value; until then, and before the
     * first collector under Lazily, subscribers see LOADING_VIEW_DATA.
     */
    private val viewDataFlow: StateFlow<AdvancedBettingWidgetViewData> =
        combine(
            bettingInfoFlow,
            selectedBetsFlow,
            userPreferencesUseCase.getUserBettingDataFlow(),
            selectedTabFlow,
            isDark
        ) { bettingInfo, selectedBetsData, userBettingData, selectedTab, isDark ->
            advancedBettingWidgetUseCase.createAdvancedBettingWidgetViewData(
                selectedTabId = selectedTab,
                selectedBets = selectedBetsData,
                bettingInfoResponse = bettingInfo,
                leagueDatacrunchId = datacrunchId,
                fanDuelLinksConfiguration = configuration.fanDuelLinksConfiguration,
                userBettingData = userBettingData,
                logoType = if (isDark) LogoType.HIGH_CONTRAST else LogoType.REGULAR
            )
        }.stateIn(
            coroutineScope,
            SharingStarted.Lazily,
            AdvancedBettingWidgetViewData.LOADING_VIEW_DATA
        )

    /**
     * Declaration order matters here: viewModelFactory is a getter over an injected delegate, so
     * it resolves on first use, and every flow passed in must already be initialized above this
     * line or it would be null during construction.
     */
    private val viewModel: AdvancedBettingWidgetContentViewModel =
        viewModelFactory.createAdvancedBettingWidgetContentViewModel(
            configuration,
            viewDataFlow,
            selectedBetsFlow,
            this,
            listener,
            gameId,
            coroutineScope
        )

    private val viewModelFactory: AdvancedBettingViewModelFactory
        get() = advancedBettingViewModelFactory

    private fun currentDateTime(): DateTimeTz = DateTimeTz.nowLocal()

    override fun clearBettingSelection() {
        userPreferencesUseCase.clearBettingSelection()
    }

    val advancedBettingWidgetContentViewModel: AdvancedBettingWidgetContentViewModel
        get() = viewModel

    /**
     * The third argument is the inverse of isBetSlipEnabled, and the FanDuel FAB is shown after
     * every selection change, including one to an empty set.
     */
    override fun onBetSelectionChanged(selectedBetsData: Set<BetData>) {
        userPreferencesUseCase.setBettingSelection(
            gameId,
            selectedBetsData,
            !configurationUseCase.isBetSlipEnabled
        )
        userPreferencesUseCase.setFanDuelBetSlipFABVisibility(true)
    }

    /**
     * widgetId is ignored: this holder tracks a single tab selection regardless of which widget
     * reports it.
     */
    override fun onSelectedTabChanged(
        widgetId: String,
        selectedTab: String
    ) {
        this.selectedTabFlow.value = selectedTab
    }
}
