package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface PlayerDetailsHeaderUseCase {
    /**
     * sorted defaults to false, so list order is whatever the source yields unless asked.
     */
    fun getPlayers(
        player: PlayerIdentifier,
        sorted: Boolean = false
    ): Publisher<DataState<List<PlayerDetailsHeaderPlayerData>, Throwable>>

    fun getData(player: PlayerIdentifier, themeProvider: ThemeProvider): Publisher<DataState<PlayerDetailsHeaderData, Throwable>>

    /**
     * Pass the same sorted flag as getPlayers when the two results are compared.
     */
    fun getTeamCompetitorId(player: PlayerIdentifier, sorted: Boolean = false): Publisher<DataState<Int, Throwable>>
}
