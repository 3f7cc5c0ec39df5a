package com.evtara.media.sdk.viewmodel.playerdetails

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderPlayerData
import com.evtara.media.sdk.usecase.PlayerDetailsHeaderUseCase
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.PickerViewModel
import com.dralanor.trikot.viewmodels.mutable.MutablePickerItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutablePickerViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import org.reactivestreams.Publisher

/**
 * Header for a player details screen, with a picker that switches to another player of the same
 * list.
 */
internal class PlayerDetailsHeaderViewModelImpl(
    viewModelFactory: ViewModelFactory,
    private val navigationData: PlayerDetailsNavigationData,
    playerDetailsHeaderUseCase: PlayerDetailsHeaderUseCase,
    private val cancellableManager: CancellableManager,
    colorAccent: Publisher<Color>,
    listener: PlayerDetailsHeaderListener,
    themeProvider: ThemeProvider
) : MutableViewModel(), PlayerDetailsHeaderViewModel {

    companion object {
        /**
         * Index returned by indexOfFirst when the current player is not in the loaded list.
         */
        private const val NOT_FOUND = -1
    }

    /**
     * Held weakly so this view model does not keep the listener alive.
     */
    private var listener: PlayerDetailsHeaderListener? by weakAtomicReference()

    init {
        this.listener = listener
    }

    override val info =
        viewModelFactory.createPlayerDetailsHeaderInfoViewModel(navigationData, colorAccent, themeProvider)

    /**
     * Shared so the index, elements, enabled and hidden streams all use one request for the player
     * list.
     */
    private val players = playerDetailsHeaderUseCase.getPlayers(navigationData.player, true).shared()

    /**
     * Emits NOT_FOUND at once, then the position of the current player in the first list with
     * data, e.g. 2 if it is the third entry.
     */
    private val startIndex = players
        .filterValue()
        .map { playerList ->
            playerList.indexOfFirst { player ->
                player.playerId == navigationData.player.playerId
            }
        }
        .first()
        .startWith(NOT_FOUND)

    override val playerPicker: PickerViewModel<PlayerDetailsHeaderPlayerData> =
        object : MutablePickerViewModel<PlayerDetailsHeaderPlayerData>() {
            init {
                // Starts with no selection until the player list arrives.
                selectedElementIndex.value = null
            }
        }.apply {
            elements = players.filterValue().map { it.toPickerItems() }
            // The picker stays disabled until the list has data and is hidden when loading fails.
            enabled = players.map { it.hasData() }
            hidden = players.map { it.isError() }
        }

    override fun onReady() {
        startIndex.subscribe(cancellableManager) { index ->
            if (index != NOT_FOUND) {
                // Without a match the picker keeps no selection rather than pointing at the wrong
                // player.
                playerPicker.setSelectedElementIndex(index)
            }
        }

        // The first value is the current selection; only later changes navigate
        playerPicker.selectedElementIndex
            .distinctUntilChanged()
            .skip(1)
            .subscribe(cancellableManager) { selectedPlayerIndex ->
                listener?.navigateToPlayerDetails(
                    PlayerDetailsNavigationData(
                        player = playerPicker.elements
                            .getOrNull()
                            ?.getOrNull(selectedPlayerIndex)
                            ?.data
                            ?.let { data ->
                                PlayerIdentifier(
                                    playerId = data.playerId,
                                    playerSeoId = data.playerSeoIdentifier,
                                    competitorId = navigationData.player.competitorId,
                                    leagueAbbreviation = navigationData.player.leagueAbbreviation
                                )
                            } ?: return@subscribe
                    )
                )
            }
    }

    /**
     * Each item shows the display name and carries the full player data for navigation.
     */
    private fun List<PlayerDetailsHeaderPlayerData>.toPickerItems() = map { player ->
        MutablePickerItemViewModel(player.displayName, player)
    }
}
